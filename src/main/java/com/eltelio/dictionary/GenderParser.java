package com.eltelio.dictionary;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Maps the text before the first dash of each "nm" entry to "m" and each "nf" entry to "f"; a word
 * in both keeps the later one.
 */
public final class GenderParser 
{
	private HashMap 	wordToGender = new HashMap(); 		// The HashMap to return after parsing the XML
	private String[] 	parts;								// The string array to store the lemma and form from the parsed XML

	public final HashMap parse (XmlPullParser parser) throws IOException, XmlPullParserException
	{
		int eventType = parser.getEventType ();

		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			if (eventType == XmlPullParser.START_TAG)
			{
				if (parser.getName ().equals ("nm"))
				{
					eventType = parser.next ();
					parts = parser.getText ().split ("-");
					
					wordToGender.put (parts [0], "m");
				}
				else if (parser.getName ().equals ("nf"))
				{
					eventType = parser.next ();
					parts = parser.getText ().split ("-");
					
					wordToGender.put (parts [0], "f");
				}
			}

			eventType = parser.next ();
		}

		return wordToGender;
	}
}
