package com.eltelio.dictionary;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Maps each group id to a sorted list of the text before the first dash of every "num" inside it;
 * "num" tags outside a group are ignored.
 */
public final class CardinalNumberParser 
{
	private HashMap 	groupToWords = new HashMap(); 		// The HashMap to return after parsing the XML
	private String[] 	parts;								// The string array to store the lemma and form from the parsed XML
	private String 		groupId;							// To store the group id
	private ArrayList 	currentWords = null;						// To hold words of every group
	private boolean 	inGroup = false;						// To know if parser is in the group tag

	public final HashMap parse (XmlPullParser parser) throws IOException, XmlPullParserException
	{
		int eventType = parser.getEventType ();

		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			if (eventType == XmlPullParser.START_TAG)
			{
				if (parser.getName ().equals ("group"))
				{
					// A fresh list per group, so stored lists are never shared.
					currentWords = new ArrayList();
					groupId = parser.getAttributeValue(null, "id");
					inGroup = true;
				}
				else if (inGroup)
				{
					if (parser.getName ().equals ("num"))
					{
						eventType = parser.next ();
						parts = parser.getText ().split ("-");
						
						currentWords.add (parts [0]);
					}
				}
			}
			else if (eventType == XmlPullParser.END_TAG)
			{
				if (inGroup)
				{
					if (parser.getName ().equals ("group"))
					{
						inGroup = false;
						// Natural String order, case-sensitive; a repeated group id replaces the
						// earlier list.
						Collections.sort (currentWords);
						groupToWords.put (groupId, currentWords);
					}
				}
			}

			eventType = parser.next ();
		}
		
		return groupToWords;
	}
}
