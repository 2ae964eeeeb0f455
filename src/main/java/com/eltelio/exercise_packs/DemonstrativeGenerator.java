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

    public final ArrayList generateForms(String demonstrative)
    {
        System.out.println("pa is "+demonstrative);

        templates = getTemplates();
        tokens.clear();
        forms.clear();

        //strip the gender/number ending to get the stem
        if (demonstrative.endsWith("los")|demonstrative.endsWith("las"))
        {
            stem = demonstrative.substring(0, demonstrative.length()-3);
        } else if (demonstrative.endsWith("os")|demonstrative.endsWith("as")|demonstrative.endsWith("la"))
        {
            // A two-letter ending is removed, e.g. "estos" gives "est".
            stem = demonstrative.substring(0, demonstrative.length()-2);
        }else if (demonstrative.endsWith("e")|demonstrative.endsWith("a"))
        {
            // A one-letter ending is removed, e.g. "este" gives the stem "est".
            stem = demonstrative.substring(0, demonstrative.length()-1);
        } else
        {
            // "aquel" has no ending and is its own stem.
            stem = demonstrative;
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
            System.out.println("the elements in holdsTokenizedelements are "+tokens.get(ix));

            // The template stems are skipped, so only stem plus ending is added; "aquel" is also a form itself.
            if (tokens.get(ix).equals("est") | tokens.get(ix).equals("es"))
            {
                //don't add anything
            } else if (tokens.get(ix).equals("aquel"))
            {
                forms.add(stem);
            } else
            {
                forms.add(stem+tokens.get(ix));
            }
        }

        for (int ix = 0; ix <= forms.size()-1; ix++)
        {
            System.out.println(" the elements in tempAnswer are "+forms.get(ix));
        }
        return forms;
    }
}
