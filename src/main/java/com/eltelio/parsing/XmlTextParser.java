package com.eltelio.parsing;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*
 * 
 * This class reads the level of an exercise pack: the text of its <level> element,
 * "beginner" or "advanced"
 * 
 */
public final class XmlTextParser {

	/*
	 * Returns the pack's level, or null when the pack has no level element
	 */
	public final String parse(final XmlPullParser parser)
			throws IOException, XmlPullParserException {

		for (int parserEvent = parser.getEventType(); parserEvent != XmlPullParser.END_DOCUMENT; parserEvent = parser.next()) {
			if (parserEvent == XmlPullParser.START_TAG && parser.getName().equals("level")) {
				parser.next();
				return parser.getText().trim();
			}
		}
		return null;
	}

}
