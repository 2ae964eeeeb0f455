/*
 * Maps the key of each e element, the text before its first '-', to the id attribute of the most
 * recent group start tag. The key is read at the start tag and stored at the end tag, which the
 * loop's own next() reaches after the text.
 */
package com.eltelio.dictionary;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ExampleGroupIdParser {
  private String groupId;
  
  private HashMap map = new HashMap();
  
  private String key;
  
  private String[] parts;
  
  public final HashMap parse(XmlPullParser parser) throws IOException, XmlPullParserException {
    for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
      if (eventType == XmlPullParser.START_TAG) {
        if (parser.getName().equals("group")) {
          // Nothing scopes e to a group: an e before any group maps to null, and a group without
          // an id attribute gives null.
          this.groupId = parser.getAttributeValue(null, "id");
          continue;
        } 
        if (parser.getName().equals("e")) {
          parser.next();
          this.parts = parser.getText().split("-");
          this.key = this.parts[0];
          continue;
        } 
        continue;
      } 
      if (eventType == XmlPullParser.END_TAG && parser.getName().equals("e")) {
        this.map.put(this.key, this.groupId);
      } 
    } 
    return this.map;
  }
}
