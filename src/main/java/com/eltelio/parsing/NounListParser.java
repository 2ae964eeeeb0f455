package com.eltelio.parsing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class NounListParser {

	private ArrayList nouns = new ArrayList();

	/*
	 * This method parses each noun ("nm" and "nf") from the xml file, as "word: meaning"
	 */
	public final ArrayList parse(final XmlPullParser parser)
			throws IOException, XmlPullParserException {

		int parserEvent = parser.getEventType();

		while (parserEvent != XmlPullParser.END_DOCUMENT) {
			switch (parserEvent) {

			case XmlPullParser.START_TAG:
				if (parser.getName().equals("nm") || parser.getName().equals("nf")) {
					parser.next();
					nouns.add(parser.getText().replace("-", ": "));
				}
				break;
			case XmlPullParser.END_TAG:
				if (parser.getName().equalsIgnoreCase("nouns")) {
					// display the nouns in alphabetical order to the user
					Collections.sort(nouns);
				}
			}
			parserEvent = parser.next();
		}

		return nouns;
	}

}
