package com.eltelio.parsing;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*
 * Reads the words of one group of a dictionary xml file, each as "word: meaning"
 */
public abstract class WordParser {

	/*
	 * Whether an element of this name inside a group holds one of the words
	 */
	abstract boolean isWord(String name);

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
				} else if (inGroup && isWord(parser.getName())) {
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
