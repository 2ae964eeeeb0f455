/*
 * Builds a map from p elements inside preps, splitting each text at '-' into key and value and
 * ignoring parts past the second. Parsing ends at the closing preps tag; repeated keys keep their
 * last value, and p elements before preps are skipped.
 */
package com.eltelio.dictionary;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PrepositionParser {
  private boolean inPreps = false;
  
  private HashMap map = new HashMap();
  
  private String[] parts;
  
  public final HashMap parse(XmlPullParser parser) throws IOException, XmlPullParserException {
    for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
      if (eventType == XmlPullParser.START_TAG) {
        if (parser.getName().equals("preps")) {
          this.inPreps = true;
          continue;
        } 
        if (this.inPreps && parser.getName().equals("p")) {
          parser.next();
          // Text without '-' has no parts[1], so the put throws.
          this.parts = parser.getText().split("-");
          this.map.put(this.parts[0], this.parts[1]);
          continue;
        } 
        continue;
      } 
      if (eventType == XmlPullParser.END_TAG && this.inPreps && parser.getName().equals("preps"))
        break; 
    } 
    return this.map;
  }
}
