package com.eltelio.exercise_packs;

/**
 * Holds the start and end offsets of one word in the title text, as strings, both null until set.
 */
final class IncludedSentencesHolder {
  
  final IncludedSentencesActivity activity;
  
  IncludedSentencesHolder(final IncludedSentencesActivity activity) {
    this.activity = activity;
  }

  String start;
  String end;
}
