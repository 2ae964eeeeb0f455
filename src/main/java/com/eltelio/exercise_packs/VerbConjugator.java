/*
 * Turns one conjugated-form code into a set of tense choices for a verb. buildOptions reads the
 * code from the entry array stored by the constructor. It matches the code against the tense code
 * lists to get a tense, and against the person code lists to get a person. It then picks positions
 * in tenseLabels: the form's own tense plus up to two distractors. For each picked position it
 * fetches the conjugated string from the VerbConjugation and stores the strings in shuffled order
 * in a list, plus a map from each string to its tense label. Both go on one reused LexiconData,
 * which is returned.
 */
package com.eltelio.exercise_packs;

import com.eltelio.dictionary.LexiconData;
import com.eltelio.references.VerbConjugation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/**
 * Builds the multiple-choice tense options for a conjugated verb form.
 */

public final class VerbConjugator {

    /**
     * Entry array given to the constructor; buildOptions reads only parts[1] from it.
     */
    String[] parts;
    /**
     * Position in tenseLabels of the form's own tense, set by the distractor chain in
     * buildOptions. A category with no branch there leaves it at its value from the previous call,
     * or 0 on the first call.
     */
    private int tenseIndex;

    /**
     * Holds the tense name during the first half of buildOptions. It is then reused for the person
     * name (yo, tu, ud, nos, ellos or empty), which chooses the lookup loop.
     */
    private String category;
    /**
     * Form code copied from parts[1] at the start of each buildOptions call.
     */
    private String form;

    /**
     * Positions in tenseLabels offered as choices. It is cleared at the start of each buildOptions
     * call, so picks from an earlier call do not pile up.
     */
    private ArrayList<Integer> optionIndices = new ArrayList<>();
    /**
     * Source of every conjugated string; buildOptions reads its fields and calls its accessor
     * methods.
     */
    VerbConjugation reference;

    /**
     * Display labels at positions 0 to 15; every tenseIndex value and distractor number in
     * buildOptions is a position in this list, e.g. 1 is PRETÉRITO and 15 is PASADO PROG. The
     * lookup loops compare against these exact literals with ==.
     */
    ArrayList tenseLabels = new ArrayList(Arrays.asList(new String[] {"PRESENTE", "PRETÉRITO", "IMPERFECTO", "FUTURO", "CONDICIONAL", "PASADO PERFECTO", "IMPERATIVO", "SUBJ. PRES.", "SUBJ. PASADO", "PRES. PERF.", "FUT. PERF.", "SUBJ. PRES. PERF.", "SUBJ. PASADO PERF.", "CONDICIONAL PERF.", "PRESENTE PROG.", "PASADO PROG."}));

    /**
     * First person singular codes; with the next four lists they choose the person branch in
     * buildOptions. Some codes here, such as pretPPy or sPluscBy's neighbour pretPPy, appear in
     * none of the tense lists below, so their tense category comes out empty.
     */
    ArrayList firstPersonForms = new ArrayList(Arrays.asList(new String[] {"py", "pry", "iy", "fy", "cy", "ppy", "sy", "sPasy", "pPerfy", "pretPPy", "fPerfy", "spPerfy", "sPluscAy", "sPluscBy", "cPerfy", "presProgy", "pasProgy"}));

    /**
     * Second person singular codes, routed to the tu branch; impt has no counterpart in
     * firstPersonForms, which fits the yo branch putting a placeholder for the imperative.
     */
    ArrayList secondPersonForms = new ArrayList(Arrays.asList(new String[] {"pt", "prt", "it", "ft", "ct", "ppt", "impt", "st", "sPast", "pPerft", "pretPPt", "fPerft", "spPerft", "sPluscAt", "sPluscBt", "cPerft", "presProgt", "pasProgt"}));

    /**
     * Third person singular codes, routed to the ud branch; pui is a second present code alongside
     * pu and has no analogue in the other person lists.
     */
    ArrayList thirdPersonFormalForms = new ArrayList(Arrays.asList(new String[] {"pu", "pui", "pru", "iu", "fu", "cu", "ppu", "impu", "su", "sPasu", "pPerfu", "pretPPu", "fPerfu", "spPerfu", "sPluscAu", "sPluscBu", "cPerfu", "presProgu", "pasProgu"}));

    /**
     * First person plural codes, routed to the nos branch.
     */
    ArrayList firstPluralForms = new ArrayList(Arrays.asList(new String[] {"pn", "prn", "in", "fn", "cn", "ppn", "impn", "sn", "sPasn", "pPerfn", "pretPPn", "fPerfn", "spPerfn", "sPluscAn", "sPluscBn", "cPerfn", "presProgn", "pasProgn"}));

    /**
     * Third person plural codes; they reach the final else branch, which also takes any code found
     * in none of the person lists.
     */
    ArrayList thirdPluralForms = new ArrayList(Arrays.asList(new String[] {"pe", "pre", "ie", "fe", "ce", "ppe", "impe", "se", "sPase", "pPerfe", "pretPPe", "fPerfe", "spPerfe", "sPluscAe", "sPluscBe", "cPerfe", "presProge", "pasProge"}));

    /**
     * Tense lists: each holds the codes of one tense across the persons and is checked by the
     * first chain in buildOptions. contains compares with equals, so any equal string matches,
     * unlike the == checks on labels later.
     */
    ArrayList presentForms = new ArrayList(Arrays.asList(new String[] {"py", "pt", "pu", "pui", "pn", "pe"}));

    ArrayList preteriteForms = new ArrayList(Arrays.asList(new String[] {"pry", "prt", "pru", "prn", "pre"}));

    ArrayList imperfectForms = new ArrayList(Arrays.asList(new String[] {"iy", "it", "iu", "in", "ie"}));

    ArrayList futureForms = new ArrayList(Arrays.asList(new String[] {"fy", "ft", "fu", "fn", "fe"}));

    ArrayList conditionalForms = new ArrayList(Arrays.asList(new String[] {"cy", "ct", "cu", "cn", "ce"}));

    /**
     * No first person singular code is listed, so a yo form is never classified as imperativo.
     */
    ArrayList imperativeForms = new ArrayList(Arrays.asList(new String[] {"impt", "impu", "impn", "impe"}));

    ArrayList presentSubjunctiveForms = new ArrayList(Arrays.asList(new String[] {"sy", "st", "su", "sn", "se"}));

    ArrayList pastSubjunctiveForms = new ArrayList(Arrays.asList(new String[] {"sPasy", "sPast", "sPasu", "sPasn", "sPase"}));

    ArrayList pastPerfectForms = new ArrayList(Arrays.asList(new String[] {"ppy", "ppt", "ppu", "ppn", "ppe"}));

    ArrayList presentPerfectForms = new ArrayList(Arrays.asList(new String[] {"pPerfy", "pPerft", "pPerfu", "pPerfn", "pPerfe"}));

    ArrayList futurePerfectForms = new ArrayList(Arrays.asList(new String[] {"fPerfy", "fPerft", "fPerfu", "fPerfn", "fPerfe"}));

    ArrayList presentSubjunctivePerfectForms = new ArrayList(Arrays.asList(new String[] {"spPerfy", "spPerft", "spPerfu", "spPerfn", "spPerfe"}));

    ArrayList pastSubjunctivePerfectForms = new ArrayList(Arrays.asList(new String[] {"sPluscAy", "sPluscAt", "sPluscAu", "sPluscAn", "sPluscAe"}));

    ArrayList pluperfectSubjunctiveBForms = new ArrayList(Arrays.asList(new String[] {"sPluscBy", "sPluscBt", "sPluscBu", "sPluscBn", "sPluscBe"}));

    ArrayList conditionalPerfectForms = new ArrayList(Arrays.asList(new String[] {"cPerfy", "cPerft", "cPerfu", "cPerfn", "cPerfe"}));

    ArrayList presentProgressiveForms = new ArrayList(Arrays.asList(new String[] {"presProgy", "presProgt", "presProgu", "presProgn", "presProge"}));

    ArrayList pastProgressiveForms = new ArrayList(Arrays.asList(new String[] {"pasProgy", "pasProgt", "pasProgu", "pasProgn", "pasProge"}));

    /**
     * Single result object shared by every buildOptions call on this instance; each call replaces
     * its list and map and returns this same object.
     */
    private LexiconData result = new LexiconData();

    /**
     * entry must have at least two elements. parts[1] is the form code read by buildOptions, and
     * parts[0] is only printed. A shorter array throws ArrayIndexOutOfBoundsException right here.
     */
    VerbConjugator(VerbConjugation conjugation, String[] entry) {
        // Kept for buildOptions, which pulls every option string from it.
        this.reference = conjugation;

        // Stored by reference without a copy, so later changes to the caller's array change what
        // buildOptions reads.
        this.parts = entry;
        System.out.println("temp in verb is " + parts[0] + " " + parts[1]);
    }

    /**
     * Builds the choice set for the stored code: classify tense, choose and trim tense positions,
     * classify person, then fetch one string per position. Example: code prt gives preterito,
     * tenseIndex 1 and distractors 2 and 15; after 1 is added and the list shuffled, the tu branch
     * may yield progressiveTu(true), the preterite form and imperfectTu(), labeled PASADO PROG.,
     * PRETÉRITO and IMPERFECTO. A second call on the same object overwrites the first result's
     * contents.
     */
    final LexiconData buildOptions() {

        // classify the form by tense
        form = parts[1];

        // Tests run in order and stop at the first list containing the code; no code sits in two
        // tense lists, so the order does not change the outcome.
        if (presentForms.contains(form)) {
            category = "presente";
        } else if (preteriteForms.contains(form)) {
            category = "preterito";
        } else if (imperfectForms.contains(form)) {
            category = "imperfecto";
        } else if (futureForms.contains(form)) {
            category = "futuro";
        } else if (conditionalForms.contains(form)) {
            category = "condicional";
        } else if (pastPerfectForms.contains(form)) {
            category = "pasado perfecto";
        } else if (imperativeForms.contains(form)) {
            category = "imperativo";
        } else if (presentSubjunctiveForms.contains(form)) {
            category = "subjuntivo presente";
        } else if (pastSubjunctiveForms.contains(form)) {
            category = "subjuntivo pasado";
        } else if (presentPerfectForms.contains(form)) {
            category = "presente perfecto";
        } else if (futurePerfectForms.contains(form)) {
            category = "futuro perfecto";
        } else if (presentSubjunctivePerfectForms.contains(form)) {
            category = "subjuntivo presente perfecto";
        } else if (pastSubjunctivePerfectForms.contains(form)) {
            category = "subjuntivo pasado perfecto";
        } else if (pluperfectSubjunctiveBForms.contains(form)) {
            // subj plusc B has no branch in the distractor chain below, so a form from
            // pluperfectSubjunctiveBForms gets no distractors and keeps the previous tenseIndex.
            category = "subj plusc B";
        } else if (conditionalPerfectForms.contains(form)) {
            category = "condicional perfecto";
        } else if (presentProgressiveForms.contains(form)) {
            category = "presente progresivo";
        } else if (pastProgressiveForms.contains(form)) {
            category = "pasado progresivo";
        } else {
            // A code in no tense list, such as pretPPy or an unknown string, ends here; the chain
            // below then adds no distractors, and the result holds a single option.
            category = "";
        }

        // category was set on every path above, so the equals calls below never run on null.
        optionIndices.clear();

        // pick the distractor tenses offered alongside the form's own tense
        if (category.equals("presente")) {
            // presente is the only tense with three distractor candidates (PRESENTE PROG.,
            // IMPERFECTO, FUTURO); the trimming loop after the first shuffle drops one of them.
            tenseIndex = 0;
            optionIndices.add(14);
            optionIndices.add(2);
            optionIndices.add(3);
        } else if ((category.equals("preterito"))) {
            // Every tense from here on supplies exactly two distractors, so the trimming loop
            // removes none of them.
            tenseIndex = 1;
            optionIndices.add(2);
            optionIndices.add(15);
        } else if ((category.equals("imperfecto"))) {
            tenseIndex = 2;
            optionIndices.add(1);
            optionIndices.add(15);
        } else if ((category.equals("futuro"))) {
            tenseIndex = 3;
            optionIndices.add(0);
            optionIndices.add(4);
        } else if ((category.equals("condicional"))) {
            tenseIndex = 4;
            optionIndices.add(0);
            optionIndices.add(3);
        } else if ((category.equals("pasado perfecto"))) {
            tenseIndex = 5;
            optionIndices.add(2);
            optionIndices.add(13);
        } else if ((category.equals("imperativo"))) {
            tenseIndex = 6;
            optionIndices.add(0);
            optionIndices.add(4);
        } else if ((category.equals("subjuntivo presente"))) {
            tenseIndex = 7;
            optionIndices.add(0);
            optionIndices.add(4);
        } else if ((category.equals("subjuntivo pasado"))) {
            tenseIndex = 8;
            optionIndices.add(2);
            optionIndices.add(12);
        } else if ((category.equals("presente perfecto"))) {
            tenseIndex = 9;
            optionIndices.add(1);
            optionIndices.add(2);
        } else if ((category.equals("futuro perfecto"))) {
            tenseIndex = 10;
            optionIndices.add(3);
            optionIndices.add(13);
        } else if ((category.equals("subjuntivo presente perfecto"))) {
            tenseIndex = 11;
            optionIndices.add(10);
            optionIndices.add(13);
        } else if ((category.equals("subjuntivo pasado perfecto"))) {
            tenseIndex = 12;
            optionIndices.add(5);
            optionIndices.add(7);
        } else if ((category.equals("condicional perfecto"))) {
            tenseIndex = 13;
            optionIndices.add(9);
            optionIndices.add(5);
        } else if ((category.equals("presente progresivo"))) {
            tenseIndex = 14;
            optionIndices.add(0);
            optionIndices.add(7);
        } else if ((category.equals("pasado progresivo"))) {
            tenseIndex = 15;
            optionIndices.add(1);
            optionIndices.add(2);
        }

        // Shuffling before trimming makes the dropped presente distractor a random one rather than
        // always the first one added.
        Collections.shuffle(optionIndices);

        System.out.println("selection array " + optionIndices);

        // Trace with three entries: at i = 0 the size is 3, so index 0 is removed, leaving two; at
        // i = 1 the size is 2, so nothing more goes. Lists of two or fewer pass through unchanged.
        for (int i = 0; i < optionIndices.size(); i++) {
            if (optionIndices.size() > 2) // keep at most two distractors
                optionIndices.remove(i);
        }

        // The correct tense is added after trimming, so it can never be the one removed. The list
        // then holds three positions for tenses with distractors, and one otherwise.
        optionIndices.add(tenseIndex);

        // The correct tense was appended last; this second shuffle gives it a random place among
        // the choices.
        Collections.shuffle(optionIndices);

        // category now switches from tense to person. A code found in no person list becomes empty
        // and falls to the final else, the ellos loop.
        if (firstPersonForms.contains(form)) {
            category = "yo";
        } else if (secondPersonForms.contains(form)) {
            category = "tu";
        } else if (thirdPersonFormalForms.contains(form)) {
            category = "ud";
        } else if (firstPluralForms.contains(form)) {
            category = "nos";
        } else if (thirdPluralForms.contains(form)) {
            category = "ellos";
        } else {
            category = "";
        }

        // subjuntivo presente perfecto (11) = perfect subjunctive

        ArrayList list = new ArrayList();
        // Raw map from each option string to its tense label. Two options that produce the same
        // string share one key, and that key keeps the label written last.
        HashMap map = new HashMap();

        // == matches because category was assigned one of these same string literals above, and
        // equal literals are one interned object.
        if (category == "yo") {
            for (int i = 0; i < optionIndices.size(); i++) {
                // Each pass adds exactly one element, and the sixteen labels cover every position
                // from 0 to 15. So list.get(i) is the string just added for optionIndices.get(i).
                // The == on the label works because tenseLabels holds these same literals.
                if (tenseLabels.get(optionIndices.get(i)) == "PRESENTE") {
                    // Uses the stored field when it is not null, and otherwise calls the accessor
                    // method. The same pattern recurs for present, preterite, future, conditional
                    // and present subjunctive in all five branches.
                    if (reference.presentYo != null)
                        list.add(reference.presentYo);
                    else
                        list.add(reference.presentYo());
                    // Keyed by the option string rather than by position, so the label is found
                    // from the text of the choice.
                    map.put(list.get(i), "PRESENTE");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PRETÉRITO")) {
                    if (reference.preteriteYo != null)
                        list.add(reference.preteriteYo);
                    else
                        list.add(reference.preteriteYo());
                    map.put(list.get(i), "PRETÉRITO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "IMPERFECTO")) {
                    // Tenses without a stored field go straight to the accessor method.
                    list.add(reference.imperfectYo());
                    map.put(list.get(i), "IMPERFECTO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "FUTURO")) {
                    if (reference.futureYo != null)
                        list.add(reference.futureYo);
                    else
                        list.add(reference.futureYo());
                    map.put(list.get(i), "FUTURO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "CONDICIONAL")) {
                    if (reference.conditionalYo != null)
                        list.add(reference.conditionalYo);
                    else
                        list.add(reference.conditionalYo());
                    map.put(list.get(i), "CONDICIONAL");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PASADO PERFECTO")) {
                    list.add(reference.pluperfectYo());
                    map.put(list.get(i), "PASADO PERFECTO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "IMPERATIVO")) {
                    // The placeholder is still mapped to IMPERATIVO, so the choice set keeps its
                    // size when imperativo is drawn as a distractor.
                    list.add("--"); // yo has no imperative form
                    map.put(list.get(i), "IMPERATIVO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PRES.")) {
                    if (reference.subjunctiveYo != null)
                        list.add(reference.subjunctiveYo);
                    else
                        list.add(reference.subjunctiveYo());
                    map.put(list.get(i), "SUBJ. PRES.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PASADO")) {
                    list.add(reference.imperfectSubjunctiveYo());
                    map.put(list.get(i), "SUBJ. PASADO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PRES. PERF.")) {
                    list.add(reference.presentPerfectYo());
                    map.put(list.get(i), "PRES. PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "FUT. PERF.")) {
                    list.add(reference.futurePerfectYo());
                    map.put(list.get(i), "FUT. PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PRES. PERF.")) {
                    list.add(reference.perfectSubjunctiveYo());
                    map.put(list.get(i), "SUBJ. PRES. PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PASADO PERF.")) {
                    list.add(reference.pluperfectSubjunctiveYo());
                    map.put(list.get(i), "SUBJ. PASADO PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "CONDICIONAL PERF.")) {
                    list.add(reference.conditionalPerfectYo());
                    map.put(list.get(i), "CONDICIONAL PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PRESENTE PROG.")) {
                    // The boolean picks the progressive variant: false for PRESENTE PROG. and true
                    // for PASADO PROG., the same in all five branches.
                    list.add(reference.progressiveYo(false));
                    map.put(list.get(i), "PRESENTE PROG.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PASADO PROG.")) {
                    list.add(reference.progressiveYo(true));
                    map.put(list.get(i), "PASADO PROG.");
                }
            }
        } else if (category == "tu") {
            for (int i = 0; i < optionIndices.size(); i++) {
                if (tenseLabels.get(optionIndices.get(i)) == "PRESENTE") {
                    if (reference.presentTu != null)
                        list.add(reference.presentTu);
                    else
                        list.add(reference.presentTu());
                    map.put(list.get(i), "PRESENTE");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PRETÉRITO")) {
                    if (reference.preteriteTu != null)
                        list.add(reference.preteriteTu);
                    else
                        list.add(reference.preteriteTu());
                    map.put(list.get(i), "PRETÉRITO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "IMPERFECTO")) {
                    list.add(reference.imperfectTu());
                    map.put(list.get(i), "IMPERFECTO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "FUTURO")) {
                    if (reference.futureTu != null)
                        list.add(reference.futureTu);
                    else
                        list.add(reference.futureTu());
                    map.put(list.get(i), "FUTURO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "CONDICIONAL")) {
                    if (reference.conditionalTu != null)
                        list.add(reference.conditionalTu);
                    else
                        list.add(reference.conditionalTu());
                    map.put(list.get(i), "CONDICIONAL");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PASADO PERFECTO")) {
                    list.add(reference.pluperfectTu());
                    map.put(list.get(i), "PASADO PERFECTO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "IMPERATIVO")) {
                    // tu is the only person that calls a dedicated imperative accessor.
                    list.add(reference.imperativeTu());
                    map.put(list.get(i), "IMPERATIVO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PRES.")) {
                    if (reference.subjunctiveTu != null)
                        list.add(reference.subjunctiveTu);
                    else
                        list.add(reference.subjunctiveTu());
                    map.put(list.get(i), "SUBJ. PRES.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PASADO")) {
                    list.add(reference.imperfectSubjunctiveTu());
                    map.put(list.get(i), "SUBJ. PASADO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PRES. PERF.")) {
                    list.add(reference.presentPerfectTu());
                    map.put(list.get(i), "PRES. PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "FUT. PERF.")) {
                    list.add(reference.futurePerfectTu());
                    map.put(list.get(i), "FUT. PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PRES. PERF.")) {
                    list.add(reference.perfectSubjunctiveTu());
                    map.put(list.get(i), "SUBJ. PRES. PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PASADO PERF.")) {
                    list.add(reference.pluperfectSubjunctiveTu());
                    map.put(list.get(i), "SUBJ. PASADO PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "CONDICIONAL PERF.")) {
                    list.add(reference.conditionalPerfectTu());
                    map.put(list.get(i), "CONDICIONAL PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PRESENTE PROG.")) {
                    list.add(reference.progressiveTu(false));
                    map.put(list.get(i), "PRESENTE PROG.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PASADO PROG.")) {
                    list.add(reference.progressiveTu(true));
                    map.put(list.get(i), "PASADO PROG.");
                }
            }
        } else if (category == "ud") {
            for (int i = 0; i < optionIndices.size(); i++) {
                if (tenseLabels.get(optionIndices.get(i)) == "PRESENTE") {
                    if (reference.presentEl != null)
                        list.add(reference.presentEl);
                    else
                        list.add(reference.presentEl());
                    map.put(list.get(i), "PRESENTE");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PRETÉRITO")) {
                    if (reference.preteriteEl != null)
                        list.add(reference.preteriteEl);
                    else
                        list.add(reference.preteriteEl());
                    map.put(list.get(i), "PRETÉRITO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "IMPERFECTO")) {
                    list.add(reference.imperfectEl());
                    map.put(list.get(i), "IMPERFECTO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "FUTURO")) {
                    if (reference.futureEl != null)
                        list.add(reference.futureEl);
                    else
                        list.add(reference.futureEl());
                    map.put(list.get(i), "FUTURO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "CONDICIONAL")) {
                    if (reference.conditionalEl != null)
                        list.add(reference.conditionalEl);
                    else
                        list.add(reference.conditionalEl());
                    map.put(list.get(i), "CONDICIONAL");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PASADO PERFECTO")) {
                    list.add(reference.pluperfectYo());
                    map.put(list.get(i), "PASADO PERFECTO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "IMPERATIVO")) {
                    // For ud the imperative choice takes the present subjunctive form from the
                    // accessor method, as the nos and ellos branches also do.
                    list.add(reference.subjunctiveEl());
                    map.put(list.get(i), "IMPERATIVO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PRES.")) {
                    if (reference.subjunctiveEl != null)
                        list.add(reference.subjunctiveEl);
                    else
                        list.add(reference.subjunctiveEl());
                    map.put(list.get(i), "SUBJ. PRES.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PASADO")) {
                    list.add(reference.imperfectSubjunctiveYo());
                    map.put(list.get(i), "SUBJ. PASADO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PRES. PERF.")) {
                    list.add(reference.presentPerfectEl());
                    map.put(list.get(i), "PRES. PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "FUT. PERF.")) {
                    list.add(reference.futurePerfectEl());
                    map.put(list.get(i), "FUT. PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PRES. PERF.")) {
                    list.add(reference.perfectSubjunctiveYo());
                    map.put(list.get(i), "SUBJ. PRES. PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PASADO PERF.")) {
                    list.add(reference.pluperfectSubjunctiveYo());
                    map.put(list.get(i), "SUBJ. PASADO PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "CONDICIONAL PERF.")) {
                    list.add(reference.conditionalPerfectYo());
                    map.put(list.get(i), "CONDICIONAL PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PRESENTE PROG.")) {
                    list.add(reference.progressiveEl(false));
                    map.put(list.get(i), "PRESENTE PROG.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PASADO PROG.")) {
                    list.add(reference.progressiveEl(true));
                    map.put(list.get(i), "PASADO PROG.");
                }
            }
        } else if (category == "nos") {
            for (int i = 0; i < optionIndices.size(); i++) {
                if (tenseLabels.get(optionIndices.get(i)) == "PRESENTE") {
                    if (reference.presentNosotros != null)
                        list.add(reference.presentNosotros);
                    else
                        list.add(reference.presentNosotros());
                    map.put(list.get(i), "PRESENTE");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PRETÉRITO")) {
                    if (reference.preteriteNosotros != null)
                        list.add(reference.preteriteNosotros);
                    else
                        list.add(reference.preteriteNosotros());
                    map.put(list.get(i), "PRETÉRITO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "IMPERFECTO")) {
                    list.add(reference.imperfectNosotros());
                    map.put(list.get(i), "IMPERFECTO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "FUTURO")) {
                    if (reference.futureNosotros != null)
                        list.add(reference.futureNosotros);
                    else
                        list.add(reference.futureNosotros());
                    map.put(list.get(i), "FUTURO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "CONDICIONAL")) {
                    if (reference.conditionalNosotros != null)
                        list.add(reference.conditionalNosotros);
                    else
                        list.add(reference.conditionalNosotros());
                    map.put(list.get(i), "CONDICIONAL");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PASADO PERFECTO")) {
                    list.add(reference.pluperfectNosotros());
                    map.put(list.get(i), "PASADO PERFECTO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "IMPERATIVO")) {
                    list.add(reference.subjunctiveNosotros());
                    map.put(list.get(i), "IMPERATIVO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PRES.")) {
                    if (reference.subjunctiveNosotros != null)
                        list.add(reference.subjunctiveNosotros);
                    else
                        list.add(reference.subjunctiveNosotros());
                    map.put(list.get(i), "SUBJ. PRES.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PASADO")) {
                    list.add(reference.imperfectSubjunctiveNosotros());
                    map.put(list.get(i), "SUBJ. PASADO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PRES. PERF.")) {
                    list.add(reference.presentPerfectNosotros());
                    map.put(list.get(i), "PRES. PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "FUT. PERF.")) {
                    list.add(reference.futurePerfectNosotros());
                    map.put(list.get(i), "FUT. PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PRES. PERF.")) {
                    list.add(reference.perfectSubjunctiveNosotros());
                    map.put(list.get(i), "SUBJ. PRES. PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PASADO PERF.")) {
                    list.add(reference.pluperfectSubjunctiveNosotros());
                    map.put(list.get(i), "SUBJ. PASADO PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "CONDICIONAL PERF.")) {
                    list.add(reference.conditionalPerfectNosotros());
                    map.put(list.get(i), "CONDICIONAL PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PRESENTE PROG.")) {
                    list.add(reference.progressiveNosotros(false));
                    map.put(list.get(i), "PRESENTE PROG.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PASADO PROG.")) {
                    list.add(reference.progressiveNosotros(true));
                    map.put(list.get(i), "PASADO PROG.");
                }
            }
        } else {
            // Reached for ellos codes and for any code in none of the person lists, so an
            // unrecognized code still gets ellos strings.
            for (int i = 0; i < optionIndices.size(); i++) {
                if (tenseLabels.get(optionIndices.get(i)) == "PRESENTE") {
                    if (reference.presentEllos != null)
                        list.add(reference.presentEllos);
                    else
                        list.add(reference.presentEllos());
                    map.put(list.get(i), "PRESENTE");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PRETÉRITO")) {
                    if (reference.preteriteEllos != null)
                        list.add(reference.preteriteEllos);
                    else
                        list.add(reference.preteriteEllos());
                    map.put(list.get(i), "PRETÉRITO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "IMPERFECTO")) {
                    list.add(reference.imperfectEllos());
                    map.put(list.get(i), "IMPERFECTO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "FUTURO")) {
                    if (reference.futureEllos != null)
                        list.add(reference.futureEllos);
                    else
                        list.add(reference.futureEllos());
                    map.put(list.get(i), "FUTURO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "CONDICIONAL")) {
                    if (reference.conditionalEllos != null)
                        list.add(reference.conditionalEllos);
                    else
                        list.add(reference.conditionalEllos());
                    map.put(list.get(i), "CONDICIONAL");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PASADO PERFECTO")) {
                    list.add(reference.pluperfectEllos());
                    map.put(list.get(i), "PASADO PERFECTO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "IMPERATIVO")) {
                    list.add(reference.subjunctiveEllos());
                    map.put(list.get(i), "IMPERATIVO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PRES.")) {
                    if (reference.subjunctiveEllos != null)
                        list.add(reference.subjunctiveEllos);
                    else
                        list.add(reference.subjunctiveEllos());
                    map.put(list.get(i), "SUBJ. PRES.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PASADO")) {
                    list.add(reference.imperfectSubjunctiveEllos());
                    map.put(list.get(i), "SUBJ. PASADO");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PRES. PERF.")) {
                    list.add(reference.presentPerfectEllos());
                    map.put(list.get(i), "PRES. PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "FUT. PERF.")) {
                    list.add(reference.futurePerfectEllos());
                    map.put(list.get(i), "FUT. PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PRES. PERF.")) {
                    list.add(reference.perfectSubjunctiveEllos());
                    map.put(list.get(i), "SUBJ. PRES. PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "SUBJ. PASADO PERF.")) {
                    list.add(reference.pluperfectSubjunctiveEllos());
                    map.put(list.get(i), "SUBJ. PASADO PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "CONDICIONAL PERF.")) {
                    list.add(reference.conditionalPerfectEllos());
                    map.put(list.get(i), "CONDICIONAL PERF.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PRESENTE PROG.")) {
                    list.add(reference.progressiveEllos(false));
                    map.put(list.get(i), "PRESENTE PROG.");
                } else if ((tenseLabels.get(optionIndices.get(i)) == "PASADO PROG.")) {
                    list.add(reference.progressiveEllos(true));
                    map.put(list.get(i), "PASADO PROG.");
                }
            }
        }

        // Overwrites the shared result's contents; any caller still holding this object from an
        // earlier call now sees the new list and map.
        result.list = list;
        result.map = map;
        System.out.println("The value of arrayListVerbExceptionOptionsForThirdPass is =====" + list);
        // Runs map.size() times over list positions. When duplicate strings merged keys, the last
        // list entries are not printed, and a duplicate prints the label the map kept for it.
        for (int i = 0; i < map.size(); i++) {
            System.out.println("the value of textAndFormFor3rdPass is " + map.get(list.get(i)));
        }

        // Returns the shared field itself rather than a fresh object.
        return result;
    }
}
