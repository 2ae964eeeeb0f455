/*
 * Groups the keys of a elements by the id attribute of their enclosing group, each key being the
 * text before the first '-'. A new list starts at each group start tag and inGroup keeps a
 * elements outside groups out. The returned map and the state are fields, so reusing one instance
 * adds to the same map.
 */
package com.eltelio.dictionary;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class GroupListReader {
  private HashMap groups = new HashMap();
  
  private String groupId;
  
  private boolean inGroup = false;
  
  private ArrayList members = null;
  
  private String[] parts;
  
  public final HashMap parse(XmlPullParser parser) throws IOException, XmlPullParserException {
    for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
      if (eventType == XmlPullParser.START_TAG) {
        if (parser.getName().equals("group")) {
          this.members = new ArrayList();
          this.groupId = parser.getAttributeValue(null, "id");
          this.inGroup = true;
          continue;
        } 
        if (this.inGroup && parser.getName().equals("a")) {
          parser.next();
          this.parts = parser.getText().split("-");
          // Text without '-' yields one part, so the whole text is the key.
          this.members.add(this.parts[0]);
          continue;
        } 
        continue;
      } 
      // The list is sorted and stored only when its group closes.
      if (eventType == XmlPullParser.END_TAG && this.inGroup && parser.getName().equals("group")) {
        this.inGroup = false;
        Collections.sort(this.members);
        this.groups.put(this.groupId, this.members);
      } 
    } 
    return this.groups;
  }
}
