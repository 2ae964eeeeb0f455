/*
 * Loads the verb list from the asset dictionaries_xml/verbs.xml by opening it as a stream,
 * attaching it to a namespace-aware pull parser and passing that parser to
 * VerbListParser.parseVerbs. Errors are printed and swallowed; when opening or parsing throws, the
 * method returns the empty list created at the start of the call.
 */
package com.eltelio.auto_complete_text_view_code;

import android.content.Context;
import android.content.res.Resources;

import com.eltelio.parsing.VerbListParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class VerbDictionaryLoader 
{
	/**
	 * Replaced with a new list on every call, so a list returned earlier is not changed by a later
	 * load.
	 */
	private ArrayList entries;

	public final ArrayList loadVerbs (Context context)
	{
		XmlPullParser parser = null;
		InputStream verbStream = null;
		// start every load with an empty list
		entries = new ArrayList ();
		
		VerbListParser verbListParser = new VerbListParser ();
		
		try 
		{
			try
			{
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance ();
				factory.setNamespaceAware (true);
				parser = factory.newPullParser ();
				
				verbStream = context.getAssets ().open ("dictionaries_xml/verbs.xml");
				parser.setInput (verbStream, null);
			}
			catch (XmlPullParserException xppe)
			{
				xppe.printStackTrace ();
			}
			
			try 
			{
				entries = verbListParser.parseVerbs (parser);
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
