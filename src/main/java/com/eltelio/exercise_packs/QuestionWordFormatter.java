/*
 * Turns a Spanish question word into the list of answer forms to accept. quién and cuál words give
 * the bare form plus an es-plural, cuánt- words give four gendered endings, and any other word is
 * returned as its only form. The two expanding paths strip the word to a stem, find the first
 * getQuestionWords entry containing it, and split that entry on its brackets or slashes.
 */
package com.eltelio.exercise_packs;

import java.util.ArrayList;
import java.util.StringTokenizer;

public final class QuestionWordFormatter {
  
  
  /**
   * tokens and answers are reused and cleared on each call, so a returned list is overwritten by
   * the next call.
   */
  private ArrayList tokens = new ArrayList();
  private ArrayList answers = new ArrayList();
  private ArrayList questionWords = new ArrayList();

  private StringTokenizer tokenizer;
  private String stem;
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

	public final ArrayList getQuestionAnswers(final String questionWord) {
		System.out.println("ip is " + questionWord);
		getQuestionWords();
		tokens.clear();
		answers.clear();
		System.out.println("the ip List is " + questionWords.size());
		// The test is by substring, so quiénes and cuáles also take this path.
		if(questionWord.contains("quién") || questionWord.contains("cuál")){
			if(questionWord.endsWith("es")){
				// "quiénes" loses es and becomes "quién"; "cuál" has no es and stays as it is.
				stem = questionWord.substring(0, questionWord.length()-2);
			}else{
				stem = questionWord;
			}
			System.out.println("temp answer " + stem);
				for (int i=0; i<questionWords.size(); i++){
					// A stem of "cuál" matches "cuál(es)", the first entry containing it.
					if(( (String) questionWords.get(i)).contains(stem)){
						matchedEntry = (String) questionWords.get(i);
						break;
					}
				}
				// Splitting "quién(es)" on the brackets gives quién and es, so the answers are
				// quién and quiénes.
				tokenizer = new StringTokenizer(matchedEntry, "()");
				while(tokenizer.hasMoreElements()){
			  	tokens.add(tokenizer.nextElement().toString());
				}
				answers.add( tokens.get(0));
				answers.add( (String) tokens.get(0) + tokens.get(1));

			
				for (int j=0; j<tokens.size(); j++){
					System.out.println("the elements in holdsTokenizedelements are " + tokens.get(j));
				}	
				for (int k=0; k<=answers.size()-1; k++){
					System.out.println(" the elements in tempAnswer are " + answers.get(k));
				}	
		}else if(!questionWord.contains("cuánt")){
			// qué, dónde and cómo have no variable endings, so the word is its only form.
			answers.add(questionWord);
		}else{
			// "cuántas" ends in s, so it falls to the second test and loses two letters, leaving
			// "cuánt".
			if(questionWord.endsWith("o") || questionWord.endsWith("a")){
				stem = questionWord.substring(0, questionWord.length()-1);
			}else if(questionWord.endsWith("os") || questionWord.endsWith("as")){
				stem = questionWord.substring(0, questionWord.length()-2);	
			}	
		System.out.println("temp Answer is " + stem);
			for (int i=0; i<questionWords.size(); i++){
				if(( (String) questionWords.get(i)).contains(stem)){
					matchedEntry = (String) questionWords.get(i);
					break;
					}
				}
			// "cuánt(o/a/os/as)" splits into cuánt, o, a, os, as; the cuánt token is skipped and
			// each ending is appended, giving cuánto, cuánta, cuántos and cuántas.
			tokenizer = new StringTokenizer(matchedEntry, "(/)");
				while(tokenizer.hasMoreElements()){
			  	tokens.add(tokenizer.nextElement().toString());
				}
			for (int j=0; j<tokens.size(); j++){
				System.out.println("the elements in holdsTokenizedelements are " + tokens.get(j));
				if(!tokens.get(j).equals("cuánt")){
					answers.add(stem+ tokens.get(j));
				}
			}	
			for (int k=0; k<=answers.size()-1; k++){
				System.out.println(" the elements in tempAnswer are " + answers.get(k));
				}	
		}
    return answers;
    }
	
}
