package com.eltelio.parsing;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*
 * 
 * This class reads the key of an exercise pack: the text of its <title> element
 * 
 */
public final class SentenceRecord {

	/*
	 * Returns the pack's title, or null when the pack has no title element
	 */
	public final String parse(final XmlPullParser parser)
			throws IOException, XmlPullParserException {

		for (int parserEvent = parser.getEventType(); parserEvent != XmlPullParser.END_DOCUMENT; parserEvent = parser.next()) {
			if (parserEvent == XmlPullParser.START_TAG && parser.getName().equals("title")) {
				parser.next();
				return parser.getText();
			}
		}
		return null;
	}

}
