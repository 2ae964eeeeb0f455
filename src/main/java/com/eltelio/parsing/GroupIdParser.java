package com.eltelio.parsing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*
 * 
 * This class parses the group ids of each noun/adjective agreements exercise
 * 
 * 
 */
public final class GroupIdParser {

	/**
	 * The list is a field and is never cleared, so a second parse on the same instance appends to
	 * the ids from the first.
	 */
	private ArrayList groupIds = new ArrayList();

	/*
	 * This method parses each group id from the xml file
	 */
	public final ArrayList parseGroupIds(final XmlPullParser parser)
			throws IOException, XmlPullParserException {

		// Get the XmlPullParser event
		int parserEvent = parser.getEventType();

		System.out.println("hie");

		while (parserEvent != XmlPullParser.END_DOCUMENT) {
			switch (parserEvent) {
			case XmlPullParser.START_TAG:
				// Check to see if the String is a starting tag
				if (parser.getName().equalsIgnoreCase("group")) {
					// Ids are upper-cased before storing, so sorting sees one case. A group tag
					// with no id attribute makes toUpperCase throw.
					groupIds.add(parser.getAttributeValue(null, "id")
							.toUpperCase());
				}

				break;
			// the end tag.
			case XmlPullParser.END_TAG:
				// The list is re-sorted at each closing nouns or adjectives tag. Ids added after
				// the last such tag stay in document order.
				if (parser.getName().equalsIgnoreCase("nouns")) {
					// sort group ids alphabetically
					Collections.sort(groupIds);
				} else if (parser.getName().equalsIgnoreCase("adjectives")) {
					Collections.sort(groupIds);
				}
				break;

			default:
				break;
			}
			parserEvent = parser.next();
		}

		for (int i = 0; i < groupIds.size(); i++) {
			System.out.println("items 089899" + groupIds.get(i));

		}
		return groupIds;
	}

}
