package com.eltelio.dictionary;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class NotPluralParser {
  private ArrayList words = new ArrayList();
  
  private boolean inNotPlural = false;
  
  /**
   * Collects the raw "n" text inside "notplural" in document order, without splitting. Stops at
   * the closing "notplural" tag and leaves the parser there.
   */
  public final ArrayList parse(XmlPullParser parser) throws IOException, XmlPullParserException {
    for (int i = parser.getEventType(); i != 1; i = parser.next()) {
      if (i == 2) {
        if (parser.getName().equals("notplural")) {
          this.inNotPlural = true;
          continue;
        } 
        if (this.inNotPlural && parser.getName().equals("n")) {
          parser.next();
          this.words.add(parser.getText());
          continue;
        } 
        continue;
      } 
      if (i == 3 && this.inNotPlural && parser.getName().equals("notplural"))
        break; 
    } 
    return this.words;
  }
}
