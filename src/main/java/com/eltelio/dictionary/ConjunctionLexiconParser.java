/*
 * Reads c elements inside conjunctions into a LexiconData, splitting each text at '-' into key and
 * value. The list keeps keys in document order, repeats included, while the map keeps the last
 * value for each key; parsing stops at the closing conjunctions tag.
 */
package com.eltelio.dictionary;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ConjunctionLexiconParser {
  private LexiconData data = new LexiconData();
  
  private boolean inConjunctions = false;
  
  private String[] parts;
  
  public final LexiconData parse(XmlPullParser parser) throws IOException, XmlPullParserException {
    for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
      if (eventType == XmlPullParser.START_TAG) {
        if (parser.getName().equals("conjunctions")) {
          this.inConjunctions = true;
          continue;
        } 
        if (this.inConjunctions && parser.getName().equals("c")) {
          parser.next();
          // Parts past the second are ignored, and text with no '-' has no parts[1], so the map
          // put throws after the key was already added to the list.
          this.parts = parser.getText().split("-");
          this.data.list.add(this.parts[0]);
          this.data.map.put(this.parts[0], this.parts[1]);
          continue;
        } 
        continue;
      } 
      if (eventType == XmlPullParser.END_TAG && this.inConjunctions && parser.getName().equals("conjunctions"))
        break; 
    } 
    return this.data;
  }
}
