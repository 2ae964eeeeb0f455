package com.eltelio.exercise_packs;

/*
 * Switches a word to its masculine or feminine ending:
 * a word that already has the ending is kept,
 * the endings o, a, os and as are switched,
 * any other word gives an empty string.
 */
public final class GenderForms
{
	String candidate = "";
	public int inflectionClass;
	/**
	 * The checks run in order, so "rojo" is kept and "casas" becomes "caso". A word with none of
	 * these endings, including "", gives "". A null word throws.
	 */
	static String toMasculine(String word)
	{
		String value;
		if      (word.endsWith("o"))  value = word;
		else if (word.endsWith("a"))  value = word.substring(0, word.length()-1) + "o";
		else if (word.endsWith("os")) value = word.substring(0, word.length()-2) + "o";
		else if (word.endsWith("as")) value = word.substring(0, word.length()-2) + "o";
		else value = "";
		return value;
	}
	/**
	 * "rojos" becomes "roja" and "azul" gives "".
	 */
	static String toFeminine(String word)
	{
		String value;
		if      (word.endsWith("a"))	value = word;
		else if (word.endsWith("o"))    value = word.substring(0, word.length()-1) + "a";
		else if (word.endsWith("os"))  value = word.substring(0, word.length()-2) + "a";
		else if (word.endsWith("as"))  value = word.substring(0, word.length()-2) + "a";
		else  value = "";
		return value;
	}
}
