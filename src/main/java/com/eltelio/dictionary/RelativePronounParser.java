/*
 * Reads relative pronouns from a pull parser into one LexiconData: within a relprons element, each
 * rp element's text is split on dashes, its first part appended to the list and mapped to its
 * second; parts after the second are dropped.
 */
package com.eltelio.dictionary;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class RelativePronounParser 
{
	private LexiconData relativePronouns = new LexiconData (); // list of relative pronouns and their forms
	private String[] 	parts;								// The string array to store the lemma and form from the parsed XML
	private boolean		inRelprons = false;

	public final LexiconData parse (XmlPullParser parser) throws IOException, XmlPullParserException
	{
		int eventType = parser.getEventType ();

		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			if (eventType == XmlPullParser.START_TAG)
			{
				if (parser.getName ().equals ("relprons"))
				{
					inRelprons = true;
				}
				else if (inRelprons)
				{
					if (parser.getName ().equals ("rp"))
					{
						// The text must contain a dash, since its second part is read below.
						eventType = parser.next ();
						parts = parser.getText ().split ("-");
						
						relativePronouns.list.add (parts [0]);
						relativePronouns.map.put (parts [0], parts [1]);
					}
				}
			}
			else if (eventType == XmlPullParser.END_TAG)
			{
				if (inRelprons)
				{
					if (parser.getName ().equals ("relprons"))
					{
						// Stops at the closing relprons tag, leaving later elements unread.
						break;
					}
				}
			}

			eventType = parser.next ();
		}

		return relativePronouns;
	}
}
