/*
 * Public mutable fields holding a map, member list, split text, in-group flag and group id.
 */
package com.eltelio.dictionary;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupEntry {
  public HashMap map = new HashMap();
  
  public ArrayList members = null;
  
  public String[] parts;
  
  public boolean inGroup = false;
  
  public String groupId;
}
