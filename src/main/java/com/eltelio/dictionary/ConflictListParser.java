/*
 * Collects, in document order, the text of each c element inside a conflicts element, and stops at
 * the closing conflicts tag. The list and the flag are fields, so a second parse on one instance
 * appends to the list already returned.
 */
package com.eltelio.dictionary;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ConflictListParser {
  private ArrayList conflicts = new ArrayList();
  
  private boolean inConflicts = false;
  
  public final ArrayList parse(XmlPullParser parser) throws IOException, XmlPullParserException {
    for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
      if (eventType == XmlPullParser.START_TAG) {
        if (parser.getName().equals("conflicts")) {
          this.inConflicts = true;
          continue;
        } 
        // next() moves to the text event; c elements before conflicts opens are ignored.
        if (this.inConflicts && parser.getName().equals("c")) {
          parser.next();
          this.conflicts.add(parser.getText());
          continue;
        } 
        continue;
      } 
      if (eventType == XmlPullParser.END_TAG && this.inConflicts && parser.getName().equals("conflicts"))
        break; 
    } 
    return this.conflicts;
  }
}
