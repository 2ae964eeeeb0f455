package com.eltelio.exercise_packs;

/**
 * Holds a question and answer, both null until set.
 */
final class IncludedSentencesHolder {
  
  final IncludedSentencesActivity activity;
  
  private IncludedSentencesHolder(final IncludedSentencesActivity activity) {
    this.activity = activity;
  }

  // package-visible entry point for the activity
  IncludedSentencesHolder(final IncludedSentencesActivity activity, final byte marker) {
    // The byte marker is ignored; it only selects this package-visible constructor.
    this(activity);
  }

  String question;
  String answer;
}
