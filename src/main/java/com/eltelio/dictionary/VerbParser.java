package com.eltelio.dictionary;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Maps each "inf" text's infinitive (the text before the first '-') to the rest after that dash,
 * so "hablar-to speak" stores hablar as "to speak".
 */
public final class VerbParser {
  private HashMap map = new HashMap();
  private String text;
  
  public final HashMap parse(XmlPullParser parser) throws IOException, XmlPullParserException {
    for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
      if (eventType == XmlPullParser.START_TAG && parser.getName().equals("inf")) {
        parser.next();
        this.text = parser.getText();
        int dash = this.text.indexOf('-');
        this.map.put(this.text.substring(0, dash), this.text.substring(dash + 1));
      } 
    } 
    return this.map;
  }
}
