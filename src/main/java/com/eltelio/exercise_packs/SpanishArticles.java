/*
 * Supplies Spanish article lists and expands an indefinite article into its forms. getArticles and
 * getIndefiniteArticles clear and refill a field list on each call and return it, so a list a
 * caller holds changes when the method runs again. getUnForms also returns its reused results
 * list. getUnForms reduces its input to a stem, finds the first articleList entry that contains
 * the stem, and joins the stem to each piece of that entry.
 */
package com.eltelio.exercise_packs;

import java.util.ArrayList;
import java.util.StringTokenizer;

public final class SpanishArticles {
    private ArrayList tokens = new ArrayList();
    private StringTokenizer tokenizer;
    private String matchedArticle;
    private ArrayList results = new ArrayList();
    private String stem;
    private ArrayList articleList = new ArrayList();
    private ArrayList indefiniteList = new ArrayList();

    public final ArrayList getArticles() {
        articleList.clear();
        articleList.add("el");
        articleList.add("la");
        articleList.add("los");
        articleList.add("las");
        // This single entry packs the indefinite endings; getUnForms splits it into "un", "o",
        // "a", "os" and "as".
        articleList.add("un(o/a/os/as)");
        return articleList;
    }

    public final ArrayList getIndefiniteArticles() {
        indefiniteList.clear();
        indefiniteList.add("un");
        indefiniteList.add("uno");
        indefiniteList.add("una");
        indefiniteList.add("unos");
        indefiniteList.add("unas");
        return indefiniteList;
    }

    // Strips the ending of an indefinite article and expands the stem into all of its forms
    public final ArrayList getUnForms(String indefiniteWord) {
        System.out.println("ip is " + indefiniteWord);
        // getArticles fills and returns articleList itself, so articles and the list scanned below
        // are the same object.
        ArrayList articles = getArticles();
        tokens.clear();
        results.clear();
        int i = 0;
        System.out.println("the ip List is " + articles.size());

        // Input without "un" skips all steps and returns an empty list.
        if (indefiniteWord.contains("un")) {
            // Trace for "unas": it fails the "o"/"a" test and ends with "as", so the stem is "un".
            // Only the fifth article contains "un", so the result is [un, uno, una, unos, unas].
            // "uno", "una" and "un" give the same result.
            if ((indefiniteWord.endsWith("o")) | (indefiniteWord.endsWith("a"))) {
                this.stem = indefiniteWord.substring(0, indefiniteWord.length() - 1);
            } else if ((indefiniteWord.endsWith("os")) | (indefiniteWord.endsWith("as"))) {
                this.stem = indefiniteWord.substring(0, indefiniteWord.length() - 2);
            } else if (indefiniteWord.equals("un")) {
                this.stem = indefiniteWord;
            }
            System.out.println("temp Answer is " + this.stem);

            // The first article containing the stem wins. If stem was never set, contains(null)
            // throws NullPointerException. If no article matches, matchedArticle keeps the
            // previous call's value, or stays null on the first call and the tokenizer constructor
            // throws.
            for (int y = 0; y < articleList.size(); y++) {
                if (articleList.get(y).toString().contains(this.stem)) {
                    this.matchedArticle = ((String) articleList.get(y));
                    break;
                }

            }

            this.tokenizer = new java.util.StringTokenizer(this.matchedArticle, "(/)");
            while (this.tokenizer.hasMoreElements()) {
                tokens.add(this.tokenizer.nextElement().toString());
            }

            // "un" is added first and the "un" token is skipped below, so it appears only once.
            results.add("un");
            for (i = 0; i < this.tokens.size(); i++) {
                System.out.println("the elements in holdsTokenizedelements are " + tokens.get(i));
                if (!(this.tokens.get(i).toString().equals("un"))) {
                    this.results.add(this.stem + tokens.get(i));
                }
            }

            i = 0;
            for (; i <= this.results.size() - 1; i++) {
                System.out.println(" the elements in tempAnswer are " + this.results.get(i));
            }
        }
        return this.results;
    }
}
