package com.eltelio.dictionary;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Maps the text before the first dash of each "nm" or "nf" entry to its group id; a repeated word
 * keeps the last group.
 */
public final class GroupIndexParser 
{
	private HashMap 	wordToGroup = new HashMap(); 		// The HashMap to return after parsing the XML
	private String[] 	parts;								// The string array to store the lemma and form from the parsed XML
	private String 		currentGroup;						// To store the group id of the current group being parsed
	private String 		currentWord;						// To store the current word to be mapped with the group id

	public final HashMap parse (XmlPullParser parser) throws IOException, XmlPullParserException
	{
		int eventType = parser.getEventType ();

		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			if (eventType == XmlPullParser.START_TAG)
			{
				if (parser.getName ().equals ("group"))
				{
					// Kept after the group closes, so a later entry gets the last id seen.
					currentGroup = parser.getAttributeValue(null, "id");
				}
				else if (parser.getName ().equals ("nm"))
				{
					eventType = parser.next ();
					parts = parser.getText ().split ("-");

					currentWord = parts [0];
				}
				else if (parser.getName ().equals ("nf"))
				{
					eventType = parser.next ();
					parts = parser.getText ().split ("-");

					currentWord = parts [0];
				}
			}
			else if (eventType == XmlPullParser.END_TAG)
			{
				// The start branch stepped onto the text, so this end tag closes the entry just
				// read.
				if (parser.getName ().equals ("nm"))
				{
					wordToGroup.put (currentWord, currentGroup);
				}

				if (parser.getName ().equals ("nf"))
				{
					wordToGroup.put (currentWord, currentGroup);
				}
			}

			eventType = parser.next ();
		}

		return wordToGroup;
	}
}
