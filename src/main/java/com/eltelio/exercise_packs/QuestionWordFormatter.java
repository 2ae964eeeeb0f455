package com.eltelio.exercise_packs;

import java.util.ArrayList;
import java.util.StringTokenizer;

public final class QuestionWordFormatter {
  
  
  private ArrayList tokens = new ArrayList();
  private ArrayList answers = new ArrayList();
  private ArrayList questionWords = new ArrayList();

  private StringTokenizer tokenizer;
  private String tempAnswer;
  private String matchedEntry;
  
  // question words, with their variable endings in parentheses
  public final ArrayList getQuestionWords() {
    questionWords.clear();
    questionWords.add("qué");
    questionWords.add("quién(es)");
    questionWords.add("dónde");
    questionWords.add("cómo");
    questionWords.add("cuánt(o/a/os/as)");
    questionWords.add("cuál(es)");
    return questionWords;
  }

	/**
	 * Expands a question word into its accepted forms. "quiénes" gives "quién" and "quiénes";
	 * "cuántas" gives cuánto, cuánta, cuántos and cuántas.
	 */
	public final ArrayList getQuestionAnswers(final String ip) {
		System.out.println("ip is " + ip);
		getQuestionWords();
		tokens.clear();
		answers.clear();
		System.out.println("the ip List is " + questionWords.size());
		// quién and cuál vary only by a plural "es", so they take the two-form branch.
		if(ip.contains("quién") || ip.contains("cuál")){
			if(ip.endsWith("es")){
				tempAnswer = ip.substring(0, ip.length()-2);
			}else{
				tempAnswer = ip;
			}
			System.out.println("temp answer " + tempAnswer);
				for (int i=0; i<questionWords.size(); i++){
					if(( (String) questionWords.get(i)).contains(tempAnswer)){
						matchedEntry = (String) questionWords.get(i);
						break;
					}
				}
				// Splitting "cuál(es)" on the parentheses gives "cuál" and "es", used as the
				// singular and the plural.
				tokenizer = new StringTokenizer(matchedEntry, "()");
				while(tokenizer.hasMoreElements()){
			  	String eachData = tokenizer.nextElement().toString();
			  	tokens.add(eachData);
				}
				answers.add( (String) tokens.get(0));
				answers.add( (String) tokens.get(0) + (String) tokens.get(1));

			
				for (int j=0; j<tokens.size(); j++){
					System.out.println("the elements in holdsTokenizedelements are " + (String) tokens.get(j));
				}	
				for (int k=0; k<=answers.size()-1; k++){
					System.out.println(" the elements in tempAnswer are " + (String) answers.get(k));
				}	
		}else if(!ip.contains("cuánt")){
			// qué, dónde and cómo have no variable endings, so the word is its only form.
			answers.add(ip);
		}else{
			// The one-letter test comes first but never catches "os" or "as", since those end in
			// "s". "cuántos" strips to "cuánt".
			if(ip.endsWith("o") || ip.endsWith("a")){
				tempAnswer = ip.substring(0, ip.length()-1);
			}else if(ip.endsWith("os") || ip.endsWith("as")){
				tempAnswer = ip.substring(0, ip.length()-2);	
			}	
		System.out.println("temp Answer is " + tempAnswer);
			for (int i=0; i<questionWords.size(); i++){
				if(( (String) questionWords.get(i)).contains(tempAnswer)){
					matchedEntry = (String) questionWords.get(i);
					break;
					}
				}
			tokenizer = new StringTokenizer(matchedEntry, "(/)");
				while(tokenizer.hasMoreElements()){
			  	String eachData = tokenizer.nextElement().toString();
			  	tokens.add(eachData);
				}
			for (int j=0; j<tokens.size(); j++){
				System.out.println("the elements in holdsTokenizedelements are " + (String) tokens.get(j));
				// The stem token itself is skipped, so only the four endings become answers.
				if(!((String) tokens.get(j)).equals("cuánt")){
					answers.add(tempAnswer+ (String) tokens.get(j));
				}
			}	
			for (int k=0; k<=answers.size()-1; k++){
				System.out.println(" the elements in tempAnswer are " + (String) answers.get(k));
				}	
		}
    return answers;
    }
	
}
