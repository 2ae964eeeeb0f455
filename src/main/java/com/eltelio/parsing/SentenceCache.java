package com.eltelio.parsing;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*
 * 
 * This class reads the entries of one sentence of an exercise pack. Each entry is an element
 * <w t="tag">word</w> inside the <frase> whose <eng> text equals the title, e.g.
 * <w t="sp">yo</w> or <w t="v">hablar-py</w>; <eng> comes before the entries.
 * 
 */
public final class SentenceCache {

	/*
	 * Returns the {tag, word} pairs of the sentence in document order
	 */
	public final ArrayList<String[]> parseSentences(final XmlPullParser parser, String engTitle)
			throws IOException, XmlPullParserException {

		ArrayList<String[]> entries = new ArrayList<>();
		boolean found = false;

		for (int parserEvent = parser.getEventType(); parserEvent != XmlPullParser.END_DOCUMENT; parserEvent = parser.next()) {
			if (parserEvent == XmlPullParser.START_TAG) {
				if (parser.getName().equals("eng")) {
					parser.next();
					found = parser.getText().equals(engTitle);
				} else if (found && parser.getName().equals("w")) {
					String tag = parser.getAttributeValue(null, "t");
					parser.next();
					entries.add(new String[] { tag, parser.getText() });
				}
			} else if (parserEvent == XmlPullParser.END_TAG && found && parser.getName().equals("frase")) {
				// the matching sentence is complete
				break;
			}
		}
		return entries;
	}

}
