/*
 * Holds an exercise's state: two flags that start false, a SpanishArticles instance and an empty
 * raw list, all set only by the constructor.
 */
package com.eltelio.exercise_packs;

import java.util.ArrayList;

public final class ExerciseState {
	  private boolean isActive;
    private boolean isFinished;				
    private SpanishArticles articles;
    @SuppressWarnings("unchecked")
    private ArrayList entries;
	  
    public ExerciseState() {
      articles = new SpanishArticles();
      isActive = false;
      isFinished = false;
      entries = new ArrayList();
    }
    


}
