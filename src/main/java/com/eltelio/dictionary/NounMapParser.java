/*
 * Reads nm and nf elements anywhere in the document into one map: the text before the first '-' is
 * the key and the remaining parts, rejoined with '-', are the value. Both tags share the map, so a
 * key in both keeps whichever came last. The braceless START_TAG test governs the whole nm/nf
 * chain.
 */
package com.eltelio.dictionary;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class NounMapParser {
  private HashMap map = new HashMap();
  
  private String[] parts;
  
  private String suffix = "";
  
  public final HashMap parse(XmlPullParser parser) throws IOException, XmlPullParserException {
    for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
      if (eventType == XmlPullParser.START_TAG)
        if (parser.getName().equals("nm")) {
          parser.next();
          this.parts = parser.getText().split("-");
          if (this.parts.length > 2) {
            // the value itself contained '-', so join the remaining parts back
            for (int j = 2; j < this.parts.length; j++) {
              this.suffix += "-" + this.parts[j];
            } 
            this.map.put(this.parts[0], this.parts[1] + this.suffix);
          } else {
            this.map.put(this.parts[0], this.parts[1]);
          } 
          // suffix is reset so the next entry starts without this tail.
          this.suffix = "";
        } else if (parser.getName().equals("nf")) {
          parser.next();
          // Same splitting as nm: 'x-y-z' maps x to 'y-z', and text with no '-' throws on
          // parts[1].
          this.parts = parser.getText().split("-");
          if (this.parts.length > 2) {
            for (int j = 2; j < this.parts.length; j++) {
              this.suffix += "-" + this.parts[j];
            } 
            this.map.put(this.parts[0], this.parts[1] + this.suffix);
          } else {
            this.map.put(this.parts[0], this.parts[1]);
          } 
          this.suffix = "";
        }  
    } 
    return this.map;
  }
}
