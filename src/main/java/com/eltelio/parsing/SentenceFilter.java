package com.eltelio.parsing;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*
 * 
 * This class collects the nouns of one group of nouns.xml:
 * <group id="ANIMALES"><nm>perro-dog</nm><nf>gata-cat</nf></group>. The text before the
 * first '-' is kept, so "perro-dog" gives "perro".
 * 
 */
public final class SentenceFilter {

	/*
	 * Returns the nouns of the group whose id is groupId, in document order
	 */
	public final ArrayList filter(final XmlPullParser parser, String groupId)
			throws IOException, XmlPullParserException {

		ArrayList nouns = new ArrayList();
		boolean inGroup = false;

		for (int parserEvent = parser.getEventType(); parserEvent != XmlPullParser.END_DOCUMENT; parserEvent = parser.next()) {
			if (parserEvent == XmlPullParser.START_TAG) {
				if (parser.getName().equals("group")) {
					inGroup = parser.getAttributeValue(null, "id").equals(groupId);
				} else if (inGroup && (parser.getName().equals("nm") || parser.getName().equals("nf"))) {
					parser.next();
					nouns.add(parser.getText().split("-")[0]);
				}
			} else if (parserEvent == XmlPullParser.END_TAG && inGroup && parser.getName().equals("group")) {
				break;
			}
		}
		return nouns;
	}

}
