package com.eltelio.parsing;

/*
 * Reads the adjectives ("a") of one group of adjectives.xml
 */
public final class AdjectiveParser extends WordParser {

	final boolean isWord(String name) {
		return name.equals("a");
	}
}
