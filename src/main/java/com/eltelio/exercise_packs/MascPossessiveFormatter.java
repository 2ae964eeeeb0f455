/*
 * Expands a stressed Spanish possessive into its four gender and number forms. It strips the
 * ending to get a stem, finds the pattern in getForms that contains that stem, and splits that
 * pattern into endings.
 */
package com.eltelio.exercise_packs;

import java.util.ArrayList;
import java.util.StringTokenizer;

public final class MascPossessiveFormatter {
  
  
  /**
   * These lists are reused and cleared at the start of each call, so a list returned by one call
   * is overwritten by the next.
   */
  private ArrayList forms = new ArrayList(), tokens = new ArrayList();
	private ArrayList results = new ArrayList();

  private StringTokenizer tokenizer;
  private String stem;
	private String match;
  
  public final ArrayList getForms() {
    forms.clear();
    forms.add("mí(o/a/os/as)");
    forms.add("tuy(o/a/os/as)");
    forms.add("suy(o/a/os/as)");
    forms.add("nuestr(o/a/os/as)");

    return forms;
  }


  /**
   * Expands a stressed possessive into four forms. "tuyas" strips to "tuy", giving tuyo, tuya,
   * tuyos and tuyas. possessive is expected to end in o, a, os or as.
   */
  public final ArrayList getMascPossessiveAnswers(final String possessive) {
    System.out.println("pa is " + possessive);
		getForms();
		tokens.clear();
		results.clear();
			// An o or a ending is tested first; a word ending in os or as ends in s, so it reaches
			// the second test instead.
			if(possessive.endsWith("o") || possessive.endsWith("a")){
				stem = possessive.substring(0, possessive.length()-1);
			}else if(possessive.endsWith("os") || possessive.endsWith("as")){
				stem = possessive.substring(0, possessive.length()-2);	
			}
  
    for (int i=0; i<forms.size(); i++){
			// contains matches the stem anywhere in the pattern, and the first pattern that
			// matches wins.
			if(( (String) forms.get(i)).contains(stem)){
				match = (String) forms.get(i);
				break;
        }
      }
			// Using (, / and ) as delimiters turns "mí(o/a/os/as)" into mí, o, a, os, as.
			tokenizer = new StringTokenizer(match, "(/)");
			while(tokenizer.hasMoreElements()){
			  	tokens.add(tokenizer.nextElement().toString());
			}
			for (int j=0; j<tokens.size(); j++){
				System.out.println("the elements in holdsTokenizedelements are " + tokens.get(j));
				if(!tokens.get(j).equals("mí") && !tokens.get(j).equals("tuy") && !tokens.get(j).equals("suy") && !tokens.get(j).equals("nuestr")){
					results.add(stem+ tokens.get(j));
				}
			}	
			for (int k=0; k<=results.size()-1; k++){
				System.out.println(" the elements in tempAnswer are " + results.get(k));
				}	
		
      return results;
    }
  }
