package com.eltelio.exercise_packs;

import java.util.ArrayList;

/**
 * Holds four public lists; the class adds nothing to them itself.
 */
public final class SentenceLists
{
    public ArrayList firstItems = new ArrayList();
    public ArrayList secondItems = new ArrayList();
    public ArrayList thirdItems = new ArrayList();
    public ArrayList fourthItems = new ArrayList();

}
