package com.eltelio.exercise_packs;

import java.util.ArrayList;

/**
 * Holds public lists; the class adds nothing to them itself. The last three hold a pack's
 * "N.) words" titles, its raw "eng" texts and its "sps" sentences.
 */
public final class SentenceLists
{
    public ArrayList englishWords = new ArrayList();
    public ArrayList wordOrder = new ArrayList();
    public ArrayList entries = new ArrayList();
    public ArrayList fourthItems = new ArrayList();
    public ArrayList numberedTitles = new ArrayList();
    public ArrayList englishSentences = new ArrayList();
    public ArrayList spanishSentences = new ArrayList();

}
