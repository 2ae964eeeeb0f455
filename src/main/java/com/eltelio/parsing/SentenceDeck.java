/*
 * Walks the whole document once, remembering the latest "eng" text and storing the next "snd" text
 * under it when that English text is one of the given titles.
 */
package com.eltelio.parsing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Maps each sentence's English text ("eng") to its audio name ("snd").
 */
public final class SentenceDeck
{
	public final HashMap readSoundFileNames(XmlPullParser parser, ArrayList titles) throws XmlPullParserException, IOException
	{
		HashMap soundFileNames = new HashMap();
		// Null until the first "eng" is read, so a "snd" before any "eng" is kept only if titles
		// contains null.
		String eng = null;
		for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next())
		{
			if (eventType == XmlPullParser.START_TAG)
			{
				if (parser.getName().equals("eng"))
				{
					eng = parser.nextText();
				}
				else if (parser.getName().equals("snd") && titles.contains(eng))
				{
					// A later "snd" for the same English text replaces the earlier one; titles
					// never matched get no key.
					soundFileNames.put(eng, parser.nextText());
				}
			}
		}
		return soundFileNames;
	}
}
