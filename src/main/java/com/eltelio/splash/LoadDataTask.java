/*
 * Loads the dictionary data off the UI thread while Splash shows a progress dialog, then hands
 * over to SplashTimerThread. onPreExecute shows a non-cancelable dialog near the bottom of the
 * screen; doInBackground marks five content keys unlocked, then fills Splash's static tables by
 * reopening each asset XML file on the single shared xmlParser and passing it to one parser object
 * per table. onPostExecute dismisses the dialog and starts the timer thread. The parses run
 * strictly one after another because they share that one parser and each reads its stream through
 * to the end.
 */
package com.eltelio.splash;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.WindowManager;

import com.eltelio.dictionary.GroupEntry;
import com.eltelio.dictionary.PairMapReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class LoadDataTask extends AsyncTask<Integer, Void, Void>
{
	final Splash   splash;
	
	LoadDataTask(Splash act)
	{
		splash = act;
	}
	
	@Override
	protected final void onPreExecute() 
	{
		splash.progressDialog = new ProgressDialog(splash);
		// setLayout(10, 10) asks for a tiny window; the dialog is then pinned to the bottom edge
		// and layoutParams.y offsets it 100 pixels up from that edge.
		splash.progressDialog.getWindow().setLayout(10, 10);
		splash.progressDialog.getWindow().setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams layoutParams = splash.progressDialog.getWindow().getAttributes();
		layoutParams.y = 100;
		splash.progressDialog.getWindow().setAttributes(layoutParams);
		// Not cancelable, so the user cannot dismiss it before onPostExecute does.
		splash.progressDialog.setCancelable(false);    		
		splash.progressDialog.show();	
	};    	
	
	@Override
	protected final Void doInBackground(Integer... params)
	{						
		try
		{ 				
			// These five keys are written on every launch, before any parsing, so they are stored
			// even when a later parse fails.
			splash.lockPrefs.unlock("Included Advanced Sentences");
			splash.lockPrefs.unlock("Included Beginner Sentences");
			splash.lockPrefs.unlock("Quiz 1");
			splash.lockPrefs.unlock("Quiz 2");
			splash.lockPrefs.unlock("Quiz 3");
			        
			// setInput must come before each parse because every parse consumes the stream to
			// END_DOCUMENT; a file feeding several tables is therefore reopened once per table.
			splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/nouns.xml"), null);            
			
			//collect the sorted nouns of each group, keyed by group id
			GroupEntry    groups = splash.nounGroupEntry;
			XmlPullParser parser = splash.xmlParser;
			// Walks nouns.xml once, building one sorted list per group element; nm and nf elements
			// outside a group are ignored because inGroup is false there.
			for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next())
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					if (parser.getName().equals("group"))
					{
						// A fresh list for each group, since the previous list object is already
						// stored in the map and must not receive further entries.
						groups.members   = new ArrayList<>();
						groups.groupId = parser.getAttributeValue(null, "id");
						groups.inGroup = true;
					}
					else if (groups.inGroup && parser.getName().equals("nm"))
					{
						// Steps from the start tag onto its text, so each nm element must hold
						// text directly; only the part before the first '-' is kept, so text
						// "ab-cd" adds "ab" and text without '-' is added whole.
						parser.next();
						groups.parts = parser.getText().split("-");
						groups.members.add(groups.parts[0]);
					}
					else if (groups.inGroup && parser.getName().equals("nf"))
					{
						// nf entries are handled exactly like nm and go into the same list, so one
						// group's list mixes both.
						parser.next();
						groups.parts = parser.getText().split("-");
						groups.members.add(groups.parts[0]);
					}
				}
				else if (eventType == XmlPullParser.END_TAG && groups.inGroup && parser.getName().equals("group"))
				{
					groups.inGroup = false;
					// Sorted in natural String order when the group closes; a repeated group id
					// replaces the earlier list stored under that id.
					Collections.sort(groups.members);
					groups.map.put(groups.groupId, groups.members);
				}
			}
            // This assigns GroupEntry's own map object, so Splash.nounGroups and
            // nounGroupEntry.map refer to one map.
            Splash.nounGroups = groups.map;
                                            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/nouns.xml"), null);
            // nouns.xml is read three more times, once each for the meanings, genders and group id
            // tables.
            Splash.nounMeanings = splash.nounMeaningParser.parse(splash.xmlParser);
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/nouns.xml"), null);
            Splash.nounGenders = splash.nounGenderParser.parse(splash.xmlParser); 
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/nouns.xml"), null);
            Splash.nounGroupIds = splash.nounGroupIdParser.parse(splash.xmlParser);
                            
            // misc.xml is read twice, first for notPluralWords and then for conflicts.
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/misc.xml"), null);
            Splash.notPluralWords = splash.notPluralParser.parse(splash.xmlParser);
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/misc.xml"), null);
            Splash.conflicts  = splash.conflictParser.parse(splash.xmlParser);
            
            // Every remaining block follows the same reopen-then-parse pattern, one table per
            // parse, with the file named in each call.
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/verbs.xml"), null);
            Splash.verbs      = splash.verbParser.parse(splash.xmlParser);
                                            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/adverbs.xml"), null);
            Splash.adverbs    = splash.adverbParser.parse(splash.xmlParser);
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/adverbs.xml"), null);
            Splash.adverbMeanings      = splash.adverbMeaningParser.parse(splash.xmlParser);
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/adverbs.xml"), null);
            Splash.adverbGroupIds      = splash.adverbGroupIdParser.parse(splash.xmlParser);
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/numbers.xml"), null);
            Splash.cardinalNumbers     = splash.cardinalParser.parse(splash.xmlParser);
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/numbers.xml"), null);
            Splash.numberMeanings      = splash.numberMeaningParser.parse(splash.xmlParser);
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/numbers.xml"), null);
            Splash.numberGroupIds      = splash.numberGroupIdParser.parse(splash.xmlParser);
                            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/expressions.xml"), null);
            Splash.expressionGroups    = splash.expressionGroupParser.parse(splash.xmlParser);
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/expressions.xml"), null);
            Splash.expressionMeanings  = splash.expressionMeaningParser.parse(splash.xmlParser);
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/expressions.xml"), null);
            Splash.expressionGroupIds  = splash.expressionGroupIdParser.parse(splash.xmlParser);
                            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/adjectives.xml"), null);
            Splash.adjectiveGroups     = splash.adjectiveGroupParser.parse(splash.xmlParser);
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/adjectives.xml"), null);
            Splash.adjectiveMeanings   = splash.adjectiveMeaningParser.parse(splash.xmlParser);
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/adjectives.xml"), null);
            Splash.adjectiveGroupIds   = splash.adjectiveGroupIdParser.parse(splash.xmlParser);
                        
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/conjunctions.xml"), null);
            Splash.conjunctions        = splash.conjunctionParser.parse(splash.xmlParser);
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/conjunctions.xml"), null);
            // The list and map of one combined result feed the List and Meanings tables.
            splash.conjunctionResult   = splash.conjunctionListParser.parse(splash.xmlParser);
            Splash.conjunctionList     = splash.conjunctionResult.list;
            Splash.conjunctionMeanings = splash.conjunctionResult.map;
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/preps.xml"), null);
            Splash.prepositions        = splash.prepositionParser.parse(splash.xmlParser);
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/preps.xml"), null);
            splash.prepositionResult   = splash.prepositionListParser.parse(splash.xmlParser);
            Splash.prepositionList     = splash.prepositionResult.list;
            Splash.prepositionMeanings = splash.prepositionResult.map;
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/relpronouns.xml"), null);
            splash.relativePronounResult = splash.relativePronounParser.parse(splash.xmlParser);
            Splash.relativePronounList   = splash.relativePronounResult.list;
            Splash.relativePronounMeanings = splash.relativePronounResult.map;                                

            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/interrogatives.xml"), null);
            // A fresh PairMapReader per file here, unlike the parsers above, which are fields of
            // Splash.
            Splash.interrogatives        = new PairMapReader().parse(splash.xmlParser);
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/subjpronouns.xml"), null);
            Splash.subjectPronouns       = new PairMapReader().parse(splash.xmlParser);
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/pospronouns.xml"), null);
            Splash.possessivePronouns    = new PairMapReader().parse(splash.xmlParser);
            
            splash.xmlParser.setInput(splash.assets.open("dictionaries_xml/dempronouns.xml"), null);
            Splash.demonstrativePronouns = new PairMapReader().parse(splash.xmlParser);
        }	
        catch (Resources.NotFoundException e)
        {
        	// Only these three exception types are caught; a failure skips every later load, so
        	// tables not yet reached keep their empty initial collections, and the task still
        	// returns so onPostExecute runs.
        	e.printStackTrace();
        }            	
        catch (XmlPullParserException e)
        {
        	e.printStackTrace();
        }            	
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
	
	@Override
	protected final void onPostExecute(Void result) 
	{
		super.onPostExecute(result);
		
		// Runs on the UI thread after doInBackground returns, so the dialog is dismissed whether
		// or not every table loaded.
		splash.progressDialog.dismiss();
		
		// The splash wait starts only now, so the screen stays up at least as long as loading
		// takes.
		new SplashTimerThread(this).start(); 
	}		
}
