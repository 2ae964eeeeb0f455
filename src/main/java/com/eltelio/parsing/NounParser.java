package com.eltelio.parsing;

/*
 * Reads the nouns ("nm" and "nf") of one group of nouns.xml
 */
public final class NounParser extends WordParser {

	final boolean isWord(String name) {
		return name.equals("nm") || name.equals("nf");
	}
}
