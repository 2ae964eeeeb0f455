package com.eltelio.parsing;

import com.eltelio.exercise_packs.SentenceLists;

import java.util.StringTokenizer;

/**
 * Working state while a pack's sentences are read into the sentence list.
 */
public final class SentenceData
{
	public SentenceLists sentenceLists = new SentenceLists();
	public StringTokenizer tokenizer;
	public String sentence = "";
}
