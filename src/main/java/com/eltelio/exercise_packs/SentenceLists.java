package com.eltelio.exercise_packs;

import java.util.ArrayList;

/**
 * Holds public lists; the class adds nothing to them itself. The last three hold a pack's
 * "N.) words" titles, its raw "eng" texts and its "sps" sentences.
 */
public final class SentenceLists
{
    public ArrayList firstItems = new ArrayList();
    public ArrayList secondItems = new ArrayList();
    public ArrayList thirdItems = new ArrayList();
    public ArrayList fourthItems = new ArrayList();
    public ArrayList numberedTitles = new ArrayList();
    public ArrayList englishSentences = new ArrayList();
    public ArrayList spanishSentences = new ArrayList();

}
