package com.eltelio.parsing;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*
 * 
 * This class finds the conflict entry of misc.xml that holds a word:
 * <conflicts><c>pez,peces,pescado</c></conflicts>
 * 
 */
public final class SentenceLoader {

	/*
	 * Returns the comma-separated words of the first conflict entry that holds the word, or null
	 * when none does
	 */
	public final ArrayList load(final XmlPullParser parser, String word)
			throws IOException, XmlPullParserException {

		for (int parserEvent = parser.getEventType(); parserEvent != XmlPullParser.END_DOCUMENT; parserEvent = parser.next()) {
			if (parserEvent == XmlPullParser.START_TAG && parser.getName().equals("c")) {
				parser.next();
				ArrayList tokens = new ArrayList();
				for (String token : parser.getText().split(",")) {
					tokens.add(token.trim());
				}
				if (tokens.contains(word)) {
					return tokens;
				}
			}
		}
		return null;
	}

}
