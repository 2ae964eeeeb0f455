/*
 * Expands a Spanish possessive adjective into the answer forms to accept. Short forms give a
 * singular and an s-plural, while nuestro-type words give four endings on their stem. Both paths
 * strip the ending to get a stem, find the first getForms pattern containing it, and split that
 * pattern on its bracket characters.
 */
package com.eltelio.exercise_packs;

import java.util.ArrayList;
import java.util.StringTokenizer;

public final class PossessiveAdjectiveFormatter {
  
  
  /**
   * forms and tokens are shared across calls, but results is a new list on each call, so a
   * returned list is not altered by later calls.
   */
  private ArrayList forms = new ArrayList(), tokens = new ArrayList();
	private ArrayList results;

  private StringTokenizer tokenizer;
  private String stem;
  private String match;
  
  public final ArrayList getForms() {
    forms.clear();
    forms.add("mi(s)");
    forms.add("tu(s)");
    forms.add("su(s)");
    forms.add("nuestr(o/a/os/as)");
    return forms;
  }


	public final ArrayList getPossessiveAnswers(final String adjective) {
		System.out.println("pa is " + adjective);
		results = new ArrayList();
		// The test is by substring, so any adjective containing mi, tu or su anywhere takes the
		// short-form path.
		if(adjective.contains("mi") || adjective.contains("tu") || adjective.contains("su")){
			getForms();
			tokens.clear();
			if(adjective.endsWith("s")){
				// "mis" becomes "mi", while "mi" is kept whole as the stem.
				stem = adjective.substring(0, adjective.length()-1);
			}else{
				stem = adjective;
			}
			System.out.println("temmp answer " + stem);
			for (int i=0; i<forms.size(); i++){
					// A stem of "tu" matches "tu(s)", the first pattern containing it.
					if(( (String) forms.get(i)).contains(stem)){
						match = (String) forms.get(i);
						break;
					}
				}
			System.out.println("temp in pa   " + match);
				// Splitting "tu(s)" on the brackets alone gives the tokens tu and s.
				tokenizer = new StringTokenizer(match, "()");
				while(tokenizer.hasMoreElements()){
			  	tokens.add(tokenizer.nextElement().toString());
				}
		
				// For tu the answers become tu then tus: the bare token, then the same token plus
				// s.
				results.add( tokens.get(0));
				results.add( (String) tokens.get(0) + tokens.get(1));

			
				for (int j=0; j<tokens.size(); j++){
					System.out.println("the elements in holdsTokenizedelements are " + tokens.get(j));
				}	
				for (int k=0; k<=results.size()-1; k++){
					System.out.println(" the elements in tempAnswer are " + results.get(k));
				}	
		}else{
			// "nuestras" ends in s, not o or a, so the second test applies and strips two letters,
			// leaving "nuestr".
			if(adjective.endsWith("o") || adjective.endsWith("a")){
				stem = adjective.substring(0, adjective.length()-1);
			}else if(adjective.endsWith("os") || adjective.endsWith("as")){
				stem = adjective.substring(0, adjective.length()-2);	
			}
			forms.clear();
      getForms();
		for (int i=0; i<forms.size(); i++){
			if(( (String) forms.get(i)).contains(stem)){
				match = (String) forms.get(i);
				break;
				}
			}
		System.out.println("temp is " + match);
		System.out.println("pa list is  ++++++++++++++++++++++++++++++++++++++++++++++++++     " + forms);
			tokens = new ArrayList();
			// "nuestr(o/a/os/as)" splits into nuestr, o, a, os, as, which yields nuestro, nuestra,
			// nuestros and nuestras.
			tokenizer = new StringTokenizer(match, "(/)");
				while(tokenizer.hasMoreElements()){
			  	tokens.add(tokenizer.nextElement().toString());
				}
			for (int j=0; j<tokens.size(); j++){
				System.out.println("the elements in holdsTokenizedelements are " + tokens.get(j));
				// The stem token is skipped, and each ending is appended to stem.
				if(!tokens.get(j).equals("nuestr")){
					results.add(stem+ tokens.get(j));
				}
			}	
			for (int k=0; k<=results.size()-1; k++){
				System.out.println(" the elements in tempAnswer are " + results.get(k));
				}	
		}
    return results;
    }
	
}
