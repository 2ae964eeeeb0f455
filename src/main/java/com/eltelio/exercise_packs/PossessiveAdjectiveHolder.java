/*
 * Holds a PossessiveAdjectiveActivity together with two strings, start and end; both stay null
 * until code outside this class assigns them.
 */
package com.eltelio.exercise_packs;

final class PossessiveAdjectiveHolder {
  
  final PossessiveAdjectiveActivity activity;
    
  PossessiveAdjectiveHolder(final PossessiveAdjectiveActivity activity) {
    this.activity = activity;
  }

  // package-visible entry point for the activity
  PossessiveAdjectiveHolder(final PossessiveAdjectiveActivity activity, final byte marker) {
    this(activity);
  }

  String start;
  String end;
}
