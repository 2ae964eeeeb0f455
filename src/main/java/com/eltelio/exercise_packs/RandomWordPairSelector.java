/*
 * Picks two random words from a list, each different from a given result word and from each other,
 * by redrawing until both rules hold.
 */
package com.eltelio.exercise_packs;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

public final class RandomWordPairSelector {
  
	private String firstWord;
	/**
	 * This list is never cleared, so each call appends two more words to the same list it returns.
	 */
	private ArrayList selectedWords = new ArrayList();
	private Context context;
		
	public RandomWordPairSelector(final Context context){
	  this.context = context;
	}
	
	public final ArrayList pickWordPair(final ArrayList wordList, final String resultWord) {
		// The list needs at least two distinct words besides resultWord, or a redraw loop never
		// ends. An empty list makes nextInt throw; that exception is caught and printed, and the
		// list comes back with nothing added.
		try {
			firstWord = (String)wordList.get(new Random().nextInt(wordList.size()));
			if(firstWord.equals(resultWord)) {				
				do {
					firstWord = (String)wordList.get(new Random().nextInt(wordList.size()));
				} while(firstWord.equals(resultWord));
			}
						
			selectedWords.add(firstWord);
			
			String secondWord = (String)wordList.get(new Random().nextInt(wordList.size()));
			
			// reloop the random until the second word is neither the result word nor the first word
			if (secondWord.equals(resultWord) || secondWord.equals(firstWord)) {
				do {
					secondWord = (String)wordList.get(new Random().nextInt(wordList.size()));
				} while (secondWord.equals(resultWord) || secondWord.equals(firstWord));
			}
			
			selectedWords.add(secondWord);

		} catch (Exception e) {
			e.printStackTrace();

		}
		return selectedWords;
	}
}
