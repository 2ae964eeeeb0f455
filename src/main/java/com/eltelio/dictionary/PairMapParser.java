/*
 * Maps each a element anywhere in the document by splitting its text at '-': the first part is the
 * key and the later parts, rejoined with '-', are the value. A repeated key keeps its last value.
 */
package com.eltelio.dictionary;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PairMapParser {
  private HashMap map = new HashMap();
  private String[] parts;
  private String suffix = "";
  
  public final HashMap parse(XmlPullParser parser) throws IOException, XmlPullParserException {
    // next() moves to the element's text.
    for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
      if (eventType == XmlPullParser.START_TAG && parser.getName().equals("a")) {
        parser.next();
        this.parts = parser.getText().split("-");
        if (this.parts.length > 2) {
          // the value itself contained '-', so join the remaining parts back
          for (int j = 2; j < this.parts.length; j++) {
            this.suffix += "-" + this.parts[j];
          } 
          this.map.put(this.parts[0], this.parts[1] + this.suffix);
        } else {
          // Exactly two parts: 'x-y' maps x to y; a single part throws on parts[1].
          this.map.put(this.parts[0], this.parts[1]);
        } 
        // Clearing the shared suffix field keeps one entry's tail out of the next.
        this.suffix = "";
      } 
    } 
    return this.map;
  }
}
