/*
 * Reads every a element and records which group it appeared under: the text before the first '-'
 * is the key and the id attribute of the latest group start tag is the value. Storing waits for
 * the a end tag; a key seen in several groups keeps the last.
 */
package com.eltelio.dictionary;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class GroupIdReader {
  private String groupId;
  
  private HashMap map = new HashMap();
  
  private String key;
  
  private String[] parts;
  
  public final HashMap parse(XmlPullParser parser) throws IOException, XmlPullParserException {
    for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
      if (eventType == XmlPullParser.START_TAG) {
        if (parser.getName().equals("group")) {
          this.groupId = parser.getAttributeValue(null, "id");
          continue;
        } 
        if (parser.getName().equals("a")) {
          parser.next();
          // Text without '-' leaves a single part, so the whole text becomes the key.
          this.parts = parser.getText().split("-");
          this.key = this.parts[0];
          continue;
        } 
        continue;
      } 
      // The key was set from this element's text.
      if (eventType == XmlPullParser.END_TAG && parser.getName().equals("a")) {
        this.map.put(this.key, this.groupId);
      } 
    } 
    return this.map;
  }
}
