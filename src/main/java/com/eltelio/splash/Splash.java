/*
 * Launch screen that shows the app version, reads the in-app product list, starts LoadDataTask to
 * fill the static dictionary tables and, when online and not yet done, starts a purchase restore
 * through iabHelper with a PurchaseSetupListener. When offline it shows a notice instead. The
 * static HashMap and ArrayList fields are the dictionary tables other code reads; they start empty
 * and LoadDataTask replaces them. The waiting flag, cleared by a touch, and the dialogs are read
 * by SplashTimerThread, which closes this screen and opens the home screen.
 */
package com.eltelio.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltelio.content_store.ContentUnlocker;
import com.eltelio.dictionary.CardinalNumberParser;
import com.eltelio.dictionary.ConjunctionLexiconParser;
import com.eltelio.dictionary.ConjunctionParser;
import com.eltelio.dictionary.ConflictListParser;
import com.eltelio.dictionary.ExampleGroupIdParser;
import com.eltelio.dictionary.ExampleGroupParser;
import com.eltelio.dictionary.ExamplePairParser;
import com.eltelio.dictionary.GenderParser;
import com.eltelio.dictionary.GroupEntry;
import com.eltelio.dictionary.GroupIdParser;
import com.eltelio.dictionary.GroupIdReader;
import com.eltelio.dictionary.GroupIndexParser;
import com.eltelio.dictionary.GroupListParser;
import com.eltelio.dictionary.GroupListReader;
import com.eltelio.dictionary.LexiconData;
import com.eltelio.dictionary.NotPluralParser;
import com.eltelio.dictionary.NounMapParser;
import com.eltelio.dictionary.NumberFormParser;
import com.eltelio.dictionary.NumberGroupParser;
import com.eltelio.dictionary.PairMapParser;
import com.eltelio.dictionary.PairMapReader;
import com.eltelio.dictionary.PrepositionLexiconParser;
import com.eltelio.dictionary.PrepositionParser;
import com.eltelio.dictionary.RelativePronounParser;
import com.eltelio.dictionary.VerbParser;
import com.crashlytics.android.Crashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Splash extends Activity 
{	    

	private ExerciseStatsPreferences exerciseStatsPrefs;   
	private TextView           versionView;
	
    /**
     * Working state for the noun group walk in LoadDataTask; its map becomes Splash.nounGroups.
     */
    GroupEntry                 nounGroupEntry    = new GroupEntry();
    /**
     * One parser object per table; LoadDataTask uses each of them exactly once on the shared
     * xmlParser.
     */
    NounMapParser              nounMeaningParser = new NounMapParser();
    GenderParser               nounGenderParser  = new GenderParser();
    GroupIndexParser           nounGroupIdParser = new GroupIndexParser();
    ConflictListParser         conflictParser    = new ConflictListParser();
    NotPluralParser            notPluralParser   = new NotPluralParser();
    VerbParser                 verbParser        = new VerbParser();
    GroupListParser            adverbParser      = new GroupListParser();
    PairMapReader              adverbMeaningParser = new PairMapReader();
    GroupIdReader              adverbGroupIdParser = new GroupIdReader();
    CardinalNumberParser       cardinalParser    = new CardinalNumberParser();
    NumberFormParser           numberMeaningParser = new NumberFormParser();
    NumberGroupParser          numberGroupIdParser = new NumberGroupParser();
    ExampleGroupParser         expressionGroupParser = new ExampleGroupParser();
    ExamplePairParser          expressionMeaningParser = new ExamplePairParser();
    ExampleGroupIdParser       expressionGroupIdParser = new ExampleGroupIdParser();
    GroupListReader            adjectiveGroupParser = new GroupListReader();
    PairMapParser              adjectiveMeaningParser = new PairMapParser();
    GroupIdParser              adjectiveGroupIdParser = new GroupIdParser();
    PrepositionParser          prepositionParser   = new PrepositionParser();
    ConjunctionParser          conjunctionParser   = new ConjunctionParser();
    ConjunctionLexiconParser   conjunctionListParser  = new ConjunctionLexiconParser();
    PrepositionLexiconParser   prepositionListParser  = new PrepositionLexiconParser();
    RelativePronounParser      relativePronounParser  = new RelativePronounParser();
    /**
     * Replaced by LoadDataTask with parse results whose list and map are then copied into the
     * static fields.
     */
    LexiconData                conjunctionResult      = new LexiconData();
    LexiconData                prepositionResult      = new LexiconData();
    LexiconData                relativePronounResult  = new LexiconData();   
        
    /**
     * Each static table starts as an empty collection until LoadDataTask assigns it, so code that
     * reads it before loading finishes, or after a failed parse, sees an empty one.
     */
    public static HashMap      nounGroups        = new HashMap();  //noun groups parsed from 'nouns.xml'
    public static HashMap      nounMeanings      = new HashMap();  //parsed from 'nouns.xml'
    public static HashMap      nounGenders       = new HashMap();  //parsed from 'nouns.xml'
    public static HashMap      nounGroupIds      = new HashMap();  //parsed from 'nouns.xml'  
    public static ArrayList    conflicts         = new ArrayList();//parsed from 'misc.xml'
    public static ArrayList    notPluralWords    = new ArrayList();//parsed from 'misc.xml'
    public static HashMap      prepositions      = new HashMap();  //parsed from 'preps.xml'
    public static HashMap      conjunctions      = new HashMap();  //parsed from 'conjunctions.xml'
    public static HashMap      verbs             = new HashMap();  //parsed from 'verbs.xml'
    public static HashMap      adverbs           = new HashMap();  //parsed from 'adverbs.xml'
    public static HashMap      adverbMeanings    = new HashMap();  //parsed from 'adverbs.xml'
    public static HashMap      adverbGroupIds    = new HashMap();  //parsed from 'adverbs.xml'
    public static HashMap      cardinalNumbers   = new HashMap();  //parsed from 'numbers.xml'
    public static HashMap      numberMeanings    = new HashMap();  //parsed from 'numbers.xml'
    public static HashMap      numberGroupIds    = new HashMap();  //parsed from 'numbers.xml'
    public static HashMap      expressionGroups  = new HashMap();  //parsed from 'expressions.xml'
    public static HashMap      expressionMeanings = new HashMap();  //parsed from 'expressions.xml'
    public static HashMap      expressionGroupIds = new HashMap();  //parsed from 'expressions.xml'
    public static HashMap      adjectiveGroups   = new HashMap();  //parsed from 'adjectives.xml'
    public static HashMap      adjectiveMeanings = new HashMap();  //parsed from 'adjectives.xml'
    public static HashMap      adjectiveGroupIds = new HashMap();  //parsed from 'adjectives.xml'
    /**
     * Each Meanings/List pair holds the map and the list from one combined parse result.
     */
    public static HashMap      conjunctionMeanings = new HashMap();    
    public static ArrayList    conjunctionList   = new ArrayList();
    public static HashMap      relativePronounMeanings = new HashMap();
    public static ArrayList    relativePronounList = new ArrayList();    
    public static HashMap      prepositionMeanings = new HashMap();
    public static ArrayList    prepositionList   = new ArrayList();
    /**
     * The four pronoun and interrogative tables below each come from a fresh PairMapReader.
     */
    public static HashMap      interrogatives    = new HashMap();  //parsed from 'interrogatives.xml'
    public static HashMap      subjectPronouns   = new HashMap();  //parsed from 'subjpronouns.xml'
    public static HashMap      possessivePronouns= new HashMap();  //parsed from 'pospronouns.xml'
    public static HashMap      demonstrativePronouns = new HashMap();  //parsed from 'dempronouns.xml'
    

    /**
     * Created in onCreate and reused for the product file and every dictionary file; each use
     * begins with setInput.
     */
    XmlPullParser              xmlParser;
    AssetManager               assets;
    
    /**
     * Cleared by onTouchEvent; SplashTimerThread keeps the splash up only while this stays true.
     */
    boolean                    waiting = true;
    /**
     * Set by PurchaseSetupListener once its result's a() is true.
     */
    boolean                    setupDone = false;
    
    /**
     * Created only when offline; SplashTimerThread dismisses it if it is non-null.
     */
    AlertDialog                noInternetDialog;
    /**
     * Created in LoadDataTask.onPreExecute and dismissed in onPostExecute.
     */
    ProgressDialog             progressDialog;
    
    com.c.a.a.a.c              iabHelper;
    private Context            appContext;
    ArrayList                  purchasedProducts = new ArrayList();//products returned by the billing helper    
    /**
     * Filled in document order; passed whole to contentStore.unlockProducts for each entry of
     * purchasedProducts.
     */
    ArrayList                  productIds    = new ArrayList();            //product ids listed in 'in_app_product_details.xml'
    /**
     * Filled in document order from shared_preference_name elements of the same product file, then
     * passed along with productIds.
     */
    ArrayList                  sharedPreferenceNames = new ArrayList();    
    ContentUnlocker            contentStore;
    RestorePreferences         restorePrefs;
    LockPreferences            lockPrefs;
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The title and fullscreen setup comes before setContentView, as a window feature must be
        // requested before content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        super.onCreate(savedInstanceState);
        Crashlytics.start(this);
        setContentView(R.layout.splash);

        versionView = (TextView)findViewById(R.id.version_name);        
        exerciseStatsPrefs = new ExerciseStatsPreferences(this);
        lockPrefs   = new LockPreferences(this);
        restorePrefs= new RestorePreferences(this);
             
        try 
        {
			// Prefixes the manifest versionName with V; on NameNotFoundException the view keeps
			// its layout text.
			versionView.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} 
        catch (PackageManager.NameNotFoundException e) 
		{		
			e.printStackTrace();
		}
        
		try
        {			           
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			// Namespace-aware parser; this one instance serves the product file here and every
			// dictionary file in LoadDataTask.
			factory.setNamespaceAware(true);
    		xmlParser = factory.newPullParser();
            assets    = this.getAssets();
        } 
        catch (XmlPullParserException e)
        {            
            e.printStackTrace();
        }   
                
        contentStore  = new ContentUnlocker(this);
        
        try
        {        	
			// Collects the text of product_id and shared_preference_name elements in document
			// order; names match without regard to case.
			xmlParser.setInput(assets.open("in_apps/in_app_product_details.xml"), null);        	
			
	    	int eventType = xmlParser.getEventType();
	    	
	    	while (eventType != XmlPullParser.END_DOCUMENT)
	    	{
	    		if (eventType == XmlPullParser.START_TAG)
	    		{	    			
	    			if (xmlParser.getName().equalsIgnoreCase("product_id"))
	    			{
	    				// Steps once onto the element's text, so each such element must hold its
	    				// text directly.
	    				xmlParser.next();
	    				productIds.add(xmlParser.getText());
	    				System.out.println("product id " + productIds);	    				
	    			}	    			
	    			else if (xmlParser.getName().equalsIgnoreCase("shared_preference_name"))
	    			{
	    				xmlParser.next();
	    				sharedPreferenceNames.add(xmlParser.getText());
	    				System.out.println("shared preference name " + sharedPreferenceNames);	    				
	    			}	    				    			
	    		}
	    		    		
	    		// Advances after every event, including after the text step above, so the loop
	    		// ends at END_DOCUMENT.
	    		eventType = xmlParser.next();
	    	}       	
		} 
        catch (XmlPullParserException e)
		{
			e.printStackTrace();
		} 
        catch (IOException e)
		{			
			e.printStackTrace();
		} 
        
		// The load runs alongside the rest of onCreate; the network check and dialog below do not
		// wait for it.
		new LoadDataTask(this).execute(0);
		

		
        appContext    = this.getApplicationContext();     
		// Built from the application context and the content_store_key string resource.
		iabHelper     = new com.c.a.a.a.c(appContext, 
				                 appContext.getString(R.string.content_store_key));                      
        
		ConnectivityManager connectivity = (ConnectivityManager) 
				           this.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		NetworkInfo activeNetwork     = connectivity.getActiveNetworkInfo();
				
		// A null active network counts as offline, as does one that is not connected.
		boolean isConnected           = (activeNetwork != null && activeNetwork.isConnected());
		
		if (isConnected) 
		{		
			//purchases are restored only once
			restorePrefs.prefs = restorePrefs.context.getSharedPreferences("SpanishTTSharedPreferencesRestoreValue", 0);
			// restorationValue defaults to false, so the restore runs on each online launch until
			// PurchaseSetupListener stores true.
			if (!restorePrefs.prefs.getBoolean("restorationValue", false))						
				iabHelper.a(new PurchaseSetupListener(this));			
		} 
		else 
		{		    
		    AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    
		    builder.setMessage("Please restart this app at a later time when you have an internet connection in order to unlock any purchased content.");
		    			
		    // The OK listener does nothing, so OK only closes the notice.
		    builder.setPositiveButton("OK", new NoNetworkDialogListener(this));
		    // Kept in a field so SplashTimerThread can dismiss it when leaving the splash.
		    noInternetDialog              = builder.create();			
			noInternetDialog.show();			
		}		
		
    } 	    
    
    @Override
    public boolean onTouchEvent(MotionEvent event) 
    {
        // A down touch ends the wait; if it comes during loading, SplashTimerThread skips its loop
        // and goes straight to the home screen.
        if (event.getAction() == MotionEvent.ACTION_DOWN) 
        	waiting = false;
        
        // Returns true for every event, so all touches are treated as consumed.
        return true;  
    }  

    /**
     * Empty and without a super call, so Back does nothing while the splash is up.
     */
    @Override
    public void onBackPressed() 
    {
      //no back button closing during splash  
    }    
}
