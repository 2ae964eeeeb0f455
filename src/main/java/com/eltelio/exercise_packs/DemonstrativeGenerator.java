package com.eltelio.exercise_packs;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Builds the four demonstrative forms from one given form, e.g. "estos" gives este, esta, estos,
 * estas.
 */
public final class DemonstrativeGenerator
{
    private ArrayList templates = new ArrayList();
    private String template;
    private String stem;
    private ArrayList tokens = new ArrayList();
    private ArrayList forms = new ArrayList();

    private StringTokenizer tokenizer;

    public final ArrayList getTemplates()
    {
        templates.clear();
        templates.add("est(e/a/os/as)");
        templates.add("es(e/a/os/as)");
        templates.add("aquel(la/los/las)");
        return templates;
    }

    public final ArrayList generateForms(String pa)
    {
        System.out.println("pa is "+pa);

        templates = getTemplates();
        tokens.clear();
        forms.clear();

        //strip the gender/number ending to get the stem
        if (pa.endsWith("los")|pa.endsWith("las"))
        {
            stem = pa.substring(0, pa.length()-3);
        } else if (pa.endsWith("os")|pa.endsWith("as")|pa.endsWith("la"))
        {
            // A two-letter ending is removed, e.g. "estos" gives "est".
            stem = pa.substring(0, pa.length()-2);
        }else if (pa.endsWith("e")|pa.endsWith("a"))
        {
            // A one-letter ending is removed, e.g. "este" gives the stem "est".
            stem = pa.substring(0, pa.length()-1);
        } else
        {
            // "aquel" has no ending and is its own stem.
            stem = pa;
        }

        //select the template that contains the stem
        for (int ix=0; ix<templates.size(); ix++)
        {
            // The first template containing the stem is used; "est" picks "est(e/a/os/as)".
            if (((String)templates.get(ix)).contains(stem))
            {
                template = (String)templates.get(ix);
                break;
            }
        }

        // Splitting on "(", "/" and ")" gives est, e, a, os, as, and the delimiters are dropped.
        tokenizer = new StringTokenizer(template, "(/)");

        //get each token as an element in a ArrayList
        while (tokenizer.hasMoreElements())
        {
            tokens.add(tokenizer.nextElement().toString());
        }

        //append each ending to the stem, skipping the template stems themselves
        for (int ix=0; ix<tokens.size(); ix++)
        {
            System.out.println("the elements in holdsTokenizedelements are "+(String)tokens.get(ix));

            // The template stems are skipped, so only stem plus ending is added; "aquel" is also a form itself.
            if (((String)tokens.get(ix)).equals("est") | ((String)tokens.get(ix)).equals("es"))
            {
                //don't add anything
            } else if (((String)tokens.get(ix)).equals("aquel"))
            {
                forms.add(stem);
            } else
            {
                forms.add(stem+(String)tokens.get(ix));
            }
        }

        for (int ix = 0; ix <= forms.size()-1; ix++)
        {
            System.out.println(" the elements in tempAnswer are "+(String)forms.get(ix));
        }
        return forms;
    }
}
