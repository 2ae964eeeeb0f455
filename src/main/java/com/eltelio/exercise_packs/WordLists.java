package com.eltelio.exercise_packs;

import java.util.ArrayList;

/**
 * The closed word classes of the exercise screen. A new instance starts with empty lists; the
 * screen makes one per entry and fills the list that entry needs, so words never pile up.
 */
public final class WordLists {
	public ArrayList subjectPronouns = new ArrayList();
	public ArrayList objectPronouns = new ArrayList();
	public ArrayList conjunctions = new ArrayList();
	public ArrayList prepositions = new ArrayList();
	public ArrayList doubleObjectPronouns = new ArrayList();
	public ArrayList possessivePronouns = new ArrayList();
}
