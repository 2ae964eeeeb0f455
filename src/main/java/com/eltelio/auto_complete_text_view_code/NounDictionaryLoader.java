/*
 * Loads the noun list from the asset dictionaries_xml/nouns.xml: the asset stream feeds a
 * namespace-aware pull parser, which NounListParser turns into the returned list. Failures are
 * printed, not thrown, so a caller gets an empty list when the asset cannot be opened or parsing
 * throws.
 */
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

	public final ArrayList loadNouns (Context context)
	{
		XmlPullParser parser = null;
		InputStream nounStream = null;
		// start every load with an empty list
		entries = new ArrayList ();
		
		NounListParser nounListParser = new NounListParser ();
		
		try 
		{
			try
			{
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance ();
				factory.setNamespaceAware (true);
				parser = factory.newPullParser ();
				
				nounStream = context.getAssets ().open ("dictionaries_xml/nouns.xml");
				// A null encoding lets the parser work the encoding out from the XML itself.
				parser.setInput (nounStream, null);
			}
			catch (XmlPullParserException xppe)
			{
				xppe.printStackTrace ();
			}
			
			try 
			{
				entries = nounListParser.parse (parser);
			} 
			catch (XmlPullParserException xppe)
			{
				xppe.printStackTrace ();
			}
			finally
			{
				// Closes the stream whether parsing finished or threw; a failing close ends in the
				// IOException handler below.
				if (nounStream != null) nounStream.close ();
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
