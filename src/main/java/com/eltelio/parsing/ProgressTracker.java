package com.eltelio.parsing;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the answer of a quiz sentence: the word of the first "w" entry of the sentence whose
 * "eng" is engContent, or null when there is none.
 */
public final class ProgressTracker
{
	public final String readAnswer(XmlPullParser parser, String engContent) throws XmlPullParserException, IOException
	{
		boolean found = false;
		for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next())
		{
			if (eventType == XmlPullParser.START_TAG)
			{
				if (parser.getName().equals("eng"))
				{
					found = parser.nextText().equals(engContent);
				}
				else if (found && parser.getName().equals("w"))
				{
					return parser.nextText();
				}
			}
		}
		return null;
	}
}
