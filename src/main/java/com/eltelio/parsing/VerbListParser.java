package com.eltelio.parsing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class VerbListParser {

    /**
     * The list is a field, so repeated calls on one instance keep appending to the same list.
     */
    private ArrayList verbs = new ArrayList();

    /*
     * This method parses each verb from the xml file
     */
    public final ArrayList parseVerbs(final XmlPullParser parser)
                    throws IOException, XmlPullParserException {

            // Get the XmlPullParser event
            int parserEvent = parser.getEventType();

            while (parserEvent != XmlPullParser.END_DOCUMENT) {
                    switch (parserEvent) {

                    case XmlPullParser.START_TAG:
                            // Check to see if the String is a starting tag
                            if (parser.getName().equalsIgnoreCase("inf")) {
                                parser.next();
                                // Every hyphen becomes ": " for display, e.g. "abc-xyz" becomes
                                // "abc: xyz".
                                verbs.add(parser.getText().replace("-", ": "));
                            }

                            break;
                    // the end tag.
                    case XmlPullParser.END_TAG:
                            // Sorting happens only when the closing verbos tag is reached. Without
                            // one, the list stays in document order.
                            if (parser.getName().equalsIgnoreCase("verbos")) {
                                    // display the verbs in alphabetical order to the user
                                    Collections.sort(verbs);
                            }
                    }
                    parserEvent = parser.next();
            }

            return verbs;
    }

}
