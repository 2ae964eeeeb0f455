package com.eltelio.exercise_packs;

import java.util.ArrayList;
import java.util.StringTokenizer;

public final class MascPossessiveFormatter {
  
  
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
   * tuyos and tuyas. paAnswer is expected to end in o, a, os or as.
   */
  public final ArrayList getMascPossessiveAnswers(final String paAnswer) {
    System.out.println("pa is " + paAnswer);
		getForms();
		tokens.clear();
		results.clear();
			if(paAnswer.endsWith("o") || paAnswer.endsWith("a")){
				stem = paAnswer.substring(0, paAnswer.length()-1);
			}else if(paAnswer.endsWith("os") || paAnswer.endsWith("as")){
				stem = paAnswer.substring(0, paAnswer.length()-2);	
			}
  
    for (int i=0; i<forms.size(); i++){
			if(( (String) forms.get(i)).contains(stem)){
				match = (String) forms.get(i);
				break;
        }
      }
			tokenizer = new StringTokenizer(match, "(/)");
			while(tokenizer.hasMoreElements()){
			  	String elem = tokenizer.nextElement().toString();
			  	tokens.add(elem);
			}
			for (int j=0; j<tokens.size(); j++){
				System.out.println("the elements in holdsTokenizedelements are " + (String) tokens.get(j));
				// The four stem tokens are excluded, so only the endings are joined to stem.
				if(!((String) tokens.get(j)).equals("mí") && !((String) tokens.get(j)).equals("tuy") && !((String) tokens.get(j)).equals("suy") && !((String) tokens.get(j)).equals("nuestr")){
					results.add(stem+ (String) tokens.get(j));
				}
			}	
			for (int k=0; k<=results.size()-1; k++){
				System.out.println(" the elements in tempAnswer are " + (String) results.get(k));
				}	
		
      return results;
    }
  }
