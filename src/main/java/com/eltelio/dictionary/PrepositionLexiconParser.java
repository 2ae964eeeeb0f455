/*
 * Collects prepositions from a pull parser into one LexiconData: inside a preps element, each p
 * element's dash-separated text adds its first part to the list and maps it to its second part, so
 * "a-b" lists "a" and maps a to b.
 */
package com.eltelio.dictionary;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PrepositionLexiconParser 
{
	private LexiconData prepositions = new LexiconData (); // list of prepositions and their mapped values
	private String[] 	parts;								// The string array to store the lemma and form from the parsed XML
	private boolean		inPreps = false;

	public final LexiconData parse (XmlPullParser parser) throws IOException, XmlPullParserException
	{
		int eventType = parser.getEventType ();

		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			if (eventType == XmlPullParser.START_TAG)
			{
				if (parser.getName ().equals ("preps"))
				{
					inPreps = true;
				}
				else if (inPreps)
				{
					if (parser.getName ().equals ("p"))
					{
						eventType = parser.next ();
						parts = parser.getText ().split ("-");
						
						prepositions.list.add (parts [0]);
						prepositions.map.put (parts [0], parts [1]);
					}
				}
			}
			else if (eventType == XmlPullParser.END_TAG)
			{
				if (inPreps)
				{
					if (parser.getName ().equals ("preps"))
					{
						// Leaves the parser on the closing preps tag; anything after it stays
						// unread.
						break;
					}
				}
			}

			eventType = parser.next ();
		}

		return prepositions;
	}
}
