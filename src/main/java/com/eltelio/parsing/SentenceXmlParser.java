/*
 * Scans the whole document and copies the text of each "title" and "description" element into one
 * PackInfo; a field stays null when its element is absent.
 */
package com.eltelio.parsing;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a pack's title and description (its "title" and "description" elements).
 */
public final class SentenceXmlParser
{
	public final PackInfo parse(XmlPullParser parser) throws XmlPullParserException, IOException
	{
		PackInfo info = new PackInfo();
		// The loop does not stop at a match, so a repeated element leaves its last text in the
		// field.
		for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next())
		{
			if (eventType == XmlPullParser.START_TAG)
			{
				if (parser.getName().equals("title"))
				{
					info.title = parser.nextText();
				}
				else if (parser.getName().equals("description"))
				{
					info.englishText = parser.nextText();
				}
			}
		}
		return info;
	}
}
