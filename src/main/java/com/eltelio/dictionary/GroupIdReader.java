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
  
  /**
   * Each "a" key (text before '-') gets the id of the last "group" start seen, or null before any
   * group. A repeated key keeps the later id.
   */
  public final HashMap parse(XmlPullParser parser) throws IOException, XmlPullParserException {
    for (int i = parser.getEventType(); i != 1; i = parser.next()) {
      if (i == 2) {
        if (parser.getName().equals("group")) {
          this.groupId = parser.getAttributeValue(null, "id");
          continue;
        } 
        if (parser.getName().equals("a")) {
          parser.next();
          this.parts = parser.getText().split("-");
          this.key = this.parts[0];
          continue;
        } 
        continue;
      } 
      // Event 3 is END_TAG; the key was set from this element's text.
      if (i == 3 && parser.getName().equals("a")) {
        this.map.put(this.key, this.groupId);
      } 
    } 
    return this.map;
  }
}
