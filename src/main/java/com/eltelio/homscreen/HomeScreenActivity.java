/*
 * Builds the app's full-screen main menu. onCreate looks up the buttons and hands the search
 * widgets to a SearchController, which handles opening, shrinking and closing the search bar.
 * onClick serves all eleven registered buttons. It first plays the click sound when
 * SoundPreferences reports sound on. It then either starts one of six screens with an explicit
 * Intent or forwards the click to the SearchController. The click MediaPlayer is made once in
 * onCreate and released in onDestroy; pressing back ends the whole process instead.
 */
package com.eltelio.homscreen;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.eltelio.auto_complete_text_view_code.CustomAutoCompleteView;
import com.eltelio.auto_complete_text_view_code.SearchController;
import com.eltelio.auto_complete_text_view_code.SuggestionArrayAdapter;
import com.eltelio.connect.ConnectActivity;
import com.eltelio.content_store.ContentStoreActivity;
import com.eltelio.exercise_packs.ExercisePacksActivity;
import com.eltelio.instructions.InstructionsActivity;
import com.eltelio.references.ReferenceActivity;
import com.eltelio.settings.SettingsActivity;
import com.eltelio.splash.R;
import com.eltelio.splash.SoundPreferences;

import java.util.ArrayList;

public class HomeScreenActivity extends Activity implements OnClickListener {
	
	/**
	 * Starts empty and is handed to the SuggestionArrayAdapter in onCreate; nothing in this class
	 * adds to it.
	 */
	private ArrayList suggestions;
	private Button packsButton, contentStoreButton, referencesButton, instructionsButton, settingsButton, connectButton, verbSearchButton,
						nounSearchButton, closeButton, menuButton, shrinkSearchButton, navigationBarButton, homeButton;
	private MediaPlayer clickPlayer;
	private SoundPreferences soundSettings;
	private TableRow verbAndNounSearchRow;
	private TableLayout searchLayout;
	public CustomAutoCompleteView searchView;
	public SuggestionArrayAdapter searchAdapter;
	private Animation showAnimation, hideAnimation;
	private String searchText;
	private SearchController searchController;
	
	/**
	 * The list is made here so that it already exists when onCreate passes it to the adapter.
	 */
	public HomeScreenActivity() {
		super();
		suggestions = new ArrayList();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		// Android needs window features requested before any content is set, so this and the
		// fullscreen flag come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
      	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      	
          super.onCreate(savedInstanceState);
          setContentView(R.layout.home_screen);

          // A separate controller bound to the root layout id, used only for setUpLayout and then
          // dropped; the search buttons use the controller made below.
          SearchController backgroundController = new SearchController(this, this, R.id.homescreen_layout);
          backgroundController.setUpLayout();
          
          try {
          // MediaPlayer.create returns null when it cannot build a player. The resulting exception
          // is swallowed by the empty catch and clickPlayer stays null; onDestroy checks for that,
          // and onClick's own try/catch absorbs it.
          clickPlayer = MediaPlayer.create(this, R.raw.airy_push);
          if (clickPlayer.isPlaying()) {
          	clickPlayer.stop();
          	clickPlayer.release();
          }
          } catch (Exception e) { }
          soundSettings = new SoundPreferences(this);
          homeButton = (Button) findViewById(R.id.homeButton);
          navigationBarButton = (Button) findViewById(R.id.imgNavigationBar);
          packsButton = (Button) findViewById(R.id.btnExercisePacks);
          contentStoreButton = (Button) findViewById(R.id.btnContentStore);
          referencesButton = (Button) findViewById(R.id.btnReferences);
          instructionsButton = (Button) findViewById(R.id.btnInstructions);
          settingsButton = (Button) findViewById(R.id.btnSettings);
          connectButton = (Button) findViewById(R.id.btnConnect);
          menuButton = (Button) findViewById(R.id.menuButton);
          verbSearchButton = (Button) findViewById(R.id.verbSearchButton);
          nounSearchButton = (Button) findViewById(R.id.nounSearchButton);
          closeButton = (Button) findViewById(R.id.closeButton);
          verbAndNounSearchRow = (TableRow) findViewById(R.id.verbAndNounSearchLayout);
          shrinkSearchButton = (Button) findViewById(R.id.buttonThatShrinksSearchBar);
          searchLayout = (TableLayout) findViewById(R.id.searchLayout);
          searchView = (CustomAutoCompleteView) findViewById(R.id.verbReferenceSearchTextView);
          // The adapter gets the search field's text as it stands right after inflation, not text
          // typed later.
          searchAdapter = new SuggestionArrayAdapter(this, suggestions, searchView.getText().toString(), "HomeScreenActivity");
          // This controller is the one onClick forwards to for menu, verb, noun, shrink and close.
          searchController = new SearchController(this, searchView, searchLayout, menuButton, verbAndNounSearchRow, searchAdapter, "HomeScreenActivity", homeButton, navigationBarButton, verbSearchButton, nounSearchButton);
         
          packsButton.setOnClickListener(this);
          contentStoreButton.setOnClickListener(this);
          referencesButton.setOnClickListener(this);
          instructionsButton.setOnClickListener(this);
          settingsButton.setOnClickListener(this);
          connectButton.setOnClickListener(this);
          menuButton.setOnClickListener(this);
          shrinkSearchButton.setOnClickListener(this);
          closeButton.setOnClickListener(this);
          verbSearchButton.setOnClickListener(this);
          nounSearchButton.setOnClickListener(this);
          showAnimation = searchController.getShowAnimation();
          hideAnimation = searchController.getHideAnimation();
          // Already on the home screen, so the home button is removed and takes no layout space.
          homeButton.setVisibility(View.GONE);
          // The title is captured once, after the layout is set up, and passed to shrinkSearchBar
          // and closeSearch on every use.
          searchText = navigationBarButton.getText().toString();
          
      }
	
	// Leaving the home screen ends the whole app process.
	@Override
    public void onBackPressed() {
        finish();
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
        super.onDestroy();
    }

    @Override
    protected void onDestroy() {
        // The click sound's player is made in onCreate, so each destroyed screen releases its own.
        if (clickPlayer != null) {
        	clickPlayer.release();
        }
        super.onDestroy();
    }
	

    @Override
    public void onClick(View v) {
    	// The sound plays before the switch, so every registered button clicks, including those
    	// that only change the search bar. A failing start is printed, and the click is still
    	// handled.
    	if (soundSettings.isSoundOn()) {
	  		try {
	  			clickPlayer.start();
	  		} catch (Exception e) { 
	  			e.printStackTrace();
	  		}
	  	}
        // Only the listed ids do anything; any other view id falls through the switch silently.
        switch(v.getId()) {
        	// Shrinking gets the title saved at the end of onCreate.
        	case R.id.buttonThatShrinksSearchBar:
        		searchController.shrinkSearchBar(searchText);
        		break;
        	case R.id.btnExercisePacks:
                Intent packsIntent = new Intent(HomeScreenActivity.this,ExercisePacksActivity.class);
                startActivity(packsIntent);
                break;
            case R.id.btnContentStore:
                Intent contentStoreIntent = new Intent(HomeScreenActivity.this,ContentStoreActivity.class);
                startActivity(contentStoreIntent);
                break;
            case R.id.btnReferences:
                Intent referencesIntent = new Intent(HomeScreenActivity.this,ReferenceActivity.class);
                startActivity(referencesIntent);
                break;
            case R.id.btnSettings:
                Intent settingsIntent = new Intent(HomeScreenActivity.this,SettingsActivity.class);
                startActivity(settingsIntent);
                break;
            case R.id.btnInstructions:
                Intent instructionsIntent = new Intent(HomeScreenActivity.this,InstructionsActivity.class);
                startActivity(instructionsIntent);
                break;
            case R.id.btnConnect:
                Intent connectIntent = new Intent(HomeScreenActivity.this,ConnectActivity.class);
                startActivity(connectIntent);
                break;
            // The menu button opens the search row, which holds the verb and noun search buttons.
            case R.id.menuButton:
            	searchController.openMenu();
            	break;
            case R.id.verbSearchButton:
            	searchController.searchVerbs();
            	break;
            case R.id.nounSearchButton:
            	searchController.searchNouns();
            	break;
            case R.id.closeButton:
            	// Closing gets the same saved title as shrinking.
            	searchController.closeSearch(searchText);
            	break;
                
        }
    }
    
}
