package com.eltelio.auto_complete_text_view_code;

import android.content.Context;
import android.content.res.Resources;

import com.eltelio.parsing.NounListParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class NounDictionaryLoader 
{
	private ArrayList entries;

	/**
	 * Loads the nouns from the app assets; errors are only logged, so the caller gets an empty
	 * list when the file cannot be opened or read.
	 */
	public final ArrayList loadNouns (Context context)
	{
		XmlPullParser parser = null;
		InputStream verbStream = null;
		// start every load with an empty list
		entries = new ArrayList ();
		
		NounListParser npn = new NounListParser ();
		
		try 
		{
			try
			{
				XmlPullParserFactory spf = XmlPullParserFactory.newInstance ();
				spf.setNamespaceAware (true);
				parser = spf.newPullParser ();
				
				String fileName = "dictionaries_xml/" + "nouns.xml";
				
				verbStream = context.getAssets ().open (fileName);
				// A null encoding lets the parser detect it from the document.
				parser.setInput (verbStream, null);
			}
			catch (XmlPullParserException xppe)
			{
				xppe.printStackTrace ();
			}
			
			try 
			{
				entries = npn.parse (parser);
			} 
			catch (XmlPullParserException xppe)
			{
				xppe.printStackTrace ();
			}
			finally
			{
				if (verbStream != null) verbStream.close ();
			}
		}
		catch (Resources.NotFoundException nfe) 
		{
			nfe.printStackTrace();
		} 
		catch (IOException ioe) 
		{
			ioe.printStackTrace();
		}
		
		return entries;
	}

}
