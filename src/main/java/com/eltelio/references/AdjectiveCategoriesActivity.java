/*
 * Shows the adjective groups from the bundled asset dictionaries_xml/adjectives.xml as an
 * accordion list, with the search controls of the shared layout hidden. onCreate parses the asset
 * with GroupIdParser through a namespace-aware pull parser, then hands the resulting list to an
 * AccordionAdapter keyed "adjectives".
 */
package com.eltelio.references;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableLayout;

import com.eltelio.parsing.GroupIdParser;
import com.eltelio.splash.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AdjectiveCategoriesActivity extends Activity {
	
	private Button homeButton, verbSearchButton;
	private XmlPullParser xmlParser;
	private AssetManager assetManager;
	private GroupIdParser groupIdParser;
	private ListView categoriesList;
	/**
	 * Filled from the XML in onCreate; if parsing fails it stays empty.
	 */
	private ArrayList adjectiveGroups;
	private AccordionAdapter adapter;
	private TableLayout searchLayout;
	
	public AdjectiveCategoriesActivity() {
		super();
		adjectiveGroups = new ArrayList();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
      	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adjective_categories);
	
		// The shared layout has search controls, but this screen hides both the button and the
		// bar, leaving only the list and the home button.
		verbSearchButton = (Button) findViewById(R.id.verbReferenceSearchButton);
		searchLayout = (TableLayout) findViewById(R.id.searchLayout);
		categoriesList = (ListView) findViewById(R.id.adjectiveCategoriesList);
		homeButton = (Button) findViewById(R.id.homeButton);
		// Home clicks go to a separate listener given this activity, not to the activity itself.
		homeButton.setOnClickListener(new AdjectiveCategoriesClickListener(this));
		verbSearchButton.setVisibility(View.GONE);
		searchLayout.setVisibility(View.GONE);
		
		groupIdParser = new GroupIdParser();
		
		// Parse or asset failures are only logged. adjectiveGroups then stays the empty list made in
		// the constructor, and the screen shows no rows.
		try {
			
			XmlPullParserFactory xmlParserFactory = XmlPullParserFactory.newInstance();
		    xmlParserFactory.setNamespaceAware(true);
		    xmlParser = xmlParserFactory.newPullParser();
		    assetManager = getAssets();
		    InputStream xmlStream = assetManager.open("dictionaries_xml/adjectives.xml");
		    // A null encoding lets the parser detect the encoding from the stream itself.
		    xmlParser.setInput(xmlStream, null);
		    adjectiveGroups = groupIdParser.parseGroupIds(xmlParser);
		    xmlStream.close();
		    
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The "adjectives" key goes to the adapter with the groups; an empty list gives an empty
		// accordion.
		adapter = new AccordionAdapter(this, adjectiveGroups, "adjectives");
		categoriesList.setAdapter(adapter);
	}

	
}
