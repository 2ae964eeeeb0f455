package com.eltelio.dictionary;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Maps the text before the first dash of each "num" entry to the id of the group around it; a
 * repeated word keeps the last group.
 */
public final class NumberGroupParser 
{
	private HashMap 	wordToGroup = new HashMap(); 		// The HashMap to return after parsing the XML
	private String[] 	parts;								// The string array to store the lemma and form from the parsed XML
	private String 		currentGroup;						// To store the group id of the current group being parsed
	private String 		currentWord;						// word to be mapped to the group id

	public final HashMap parse (XmlPullParser parser) throws IOException, XmlPullParserException
	{
		int eventType = parser.getEventType ();

		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			if (eventType == XmlPullParser.START_TAG)
			{
				if (parser.getName ().equals ("group"))
				{
					// Kept after the group closes, so a later "num" still gets this id.
					currentGroup = parser.getAttributeValue(null, "id");
				}

				else if (parser.getName ().equals ("num"))
				{
					eventType = parser.next ();
					parts = parser.getText ().split ("-");

					currentWord = parts [0];
				}
			}
			else if (eventType == XmlPullParser.END_TAG)
			{
				if (parser.getName ().equals ("num"))
				{
					wordToGroup.put (currentWord, currentGroup);
				}
			}

			eventType = parser.next ();
		}
		
		return wordToGroup;
	}
}
