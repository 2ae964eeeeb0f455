/*
 * Holds keys in insertion order alongside a key-to-value map.
 */
package com.eltelio.dictionary;

import java.util.ArrayList;
import java.util.HashMap;

public final class LexiconData {
  public ArrayList list = new ArrayList();
  
  public HashMap map = new HashMap();
}
