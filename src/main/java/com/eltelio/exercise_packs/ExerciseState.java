package com.eltelio.exercise_packs;

import java.util.ArrayList;

public final class ExerciseState {
	  private boolean isActive;
    private boolean isFinished;				
    private SpanishArticles dataStore;
    @SuppressWarnings("unchecked")
    private ArrayList entries;
	  
    /**
     * Starts inactive and unfinished, with a fresh SpanishArticles and an empty entry list.
     */
    public ExerciseState() {
      dataStore = new SpanishArticles();
      isActive = false;
      isFinished = false;
      entries = new ArrayList();
    }
    


}
