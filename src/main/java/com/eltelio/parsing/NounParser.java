package com.eltelio.parsing;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*
 * Reads the nouns ("nm" and "nf") of one group of nouns.xml, each as "word: meaning"
 */
public final class NounParser implements WordParser {

	public final ArrayList parse(final XmlPullParser parser, String groupId)
			throws XmlPullParserException, IOException {

		ArrayList words = new ArrayList();
		boolean inGroup = false;
		int parserEvent = parser.getEventType();

		while (parserEvent != XmlPullParser.END_DOCUMENT) {
			if (parserEvent == XmlPullParser.START_TAG) {
				// group ids are shown upper-cased, so they are matched ignoring case
				if (parser.getName().equalsIgnoreCase("group")) {
					inGroup = groupId.equalsIgnoreCase(parser.getAttributeValue(null, "id"));
				} else if (inGroup && (parser.getName().equals("nm") || parser.getName().equals("nf"))) {
					parser.next();
					words.add(parser.getText().replace("-", ": "));
				}
			} else if (parserEvent == XmlPullParser.END_TAG && parser.getName().equalsIgnoreCase("group")) {
				inGroup = false;
			}
			parserEvent = parser.next();
		}
		return words;
	}
}
