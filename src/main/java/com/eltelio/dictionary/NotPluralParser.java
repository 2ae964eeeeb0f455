/*
 * Collects the text of each n element inside notplural into a list in document order, stopping at
 * the closing notplural tag. The list is a field, so a second parse on one instance appends to the
 * list already returned.
 */
package com.eltelio.dictionary;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class NotPluralParser {
  private ArrayList words = new ArrayList();
  
  private boolean inNotPlural = false;
  
  public final ArrayList parse(XmlPullParser parser) throws IOException, XmlPullParserException {
    for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
      if (eventType == XmlPullParser.START_TAG) {
        if (parser.getName().equals("notplural")) {
          this.inNotPlural = true;
          continue;
        } 
        // n elements before notplural opens are skipped.
        if (this.inNotPlural && parser.getName().equals("n")) {
          parser.next();
          this.words.add(parser.getText());
          continue;
        } 
        continue;
      } 
      if (eventType == XmlPullParser.END_TAG && this.inNotPlural && parser.getName().equals("notplural"))
        break; 
    } 
    return this.words;
  }
}
