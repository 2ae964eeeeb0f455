/*
 * Builds a map from c elements inside conjunctions, splitting each text at '-' into key and value;
 * a repeated key keeps its last value, and parsing stops at the closing conjunctions tag.
 */
package com.eltelio.dictionary;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ConjunctionParser {
  private boolean inConjunctions = false;
  
  private HashMap map = new HashMap();
  
  private String[] parts;
  
  public final HashMap parse(XmlPullParser parser) throws IOException, XmlPullParserException {
    for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
      if (eventType == XmlPullParser.START_TAG) {
        if (parser.getName().equals("conjunctions")) {
          this.inConjunctions = true;
          continue;
        } 
        if (this.inConjunctions && parser.getName().equals("c")) {
          parser.next();
          // Only parts[0] and parts[1] are used, so 'a-b-c' maps a to b; text with no '-' throws
          // on parts[1].
          this.parts = parser.getText().split("-");
          this.map.put(this.parts[0], this.parts[1]);
          continue;
        } 
        continue;
      } 
      if (eventType == XmlPullParser.END_TAG && this.inConjunctions && parser.getName().equals("conjunctions"))
        break; 
    } 
    return this.map;
  }
}
