package com.eltelio.exercise_packs;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.eltelio.parsing.InfinitiveCollector;
import com.eltelio.parsing.SentenceLoader;
import com.eltelio.parsing.WordInfoParser;
import com.eltelio.references.VerbConjugation;
import com.eltelio.splash.R;
import com.eltelio.splash.Splash;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class IncludedSentencesActivity extends Activity implements View.OnClickListener
{

private void loadVerbForms()
{

   // A null mood throws here.
   if(mood.equals("PREP")){
    this.pendingTag = "VERB";
   }
   if (!this.initialized) {
      this.initialized = true;
      // Only the first call records where the sentence text ended. Later calls just flag a repeat.
      this.arrowStart  = this.sentenceView.getText().length();
   } else {
      this.repeated    = true;
   }

   // answerKeys can be the same list object as currentWords when exactly two candidates were
   // found, so this clear and the next can both hit one list.
   this.answerKeys.clear();
   // Clearing here also empties the InfinitiveCollector's list whenever the previous call took
   // that list over below. That is the only step that keeps infinitives from piling up across
   // calls.
   this.currentWords.clear();
   this.answered       = true;
   this.entryLoader    = new WordInfoParser();
   // The second field splits into the verb key and a form code, e.g. "x-py" gives ["x", "py"].
   // Fewer than two parts throws ArrayIndexOutOfBoundsException when the form code is read.
   this.sentenceParts       = currentAnswer2[1].split("-");

   try {
      this.xmlParser.setInput(this.assetManager.open("dictionaries_xml/misc.xml"), null);
      this.miscVerbs = prepositionParser.load(this.xmlParser, this.sentenceParts[0]);

      // verbs.xml is bound before the null check, so the scan below starts at the top of that
      // document whenever misc.xml gave nothing.
      this.xmlParser.setInput(this.assetManager.open("dictionaries_xml/verbs.xml"), null);

      if (this.miscVerbs == null) {
         InfinitiveCollector infinitiveCollector = this.infinitiveCollector;
         XmlPullParser       parser              = this.xmlParser;

         for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if ((event == XmlPullParser.START_TAG) && parser.getName().equalsIgnoreCase("inf")) {
               parser.next();    // in the xml - it's a head node, with text underneath
               // Only the part before the first "-" is kept, so "abc-1" adds "abc".
               infinitiveCollector.tokens = parser.getText().split("-");
               infinitiveCollector.infinitives.add(infinitiveCollector.tokens[0]);
            }
         }

         this.currentWords = infinitiveCollector.infinitives;
      } else {
         this.currentWords = this.miscVerbs;
      }
   } catch (Resources.NotFoundException ex) {
      ex.printStackTrace();
   } catch (XmlPullParserException ex) {
      ex.printStackTrace();
   } catch (IOException ex) {
      ex.printStackTrace();
   }

   if (this.currentWords.size() == 2) {
      // With exactly two candidates, the list itself becomes the keys and stays shared with
      // currentWords. sentenceParts[0] is not appended in this case.
      this.answerKeys = this.currentWords;
   } else {

      // This uses the selector already held in the field. The one built after the entry lookup
      // serves this call's option pick and the next call's key pick.
      this.answerKeys = this.sentenceBuilder.pickWordPair(this.currentWords, this.sentenceParts[0]);
      this.answerKeys.add(this.sentenceParts[0]);
   }

   this.answerKeyK = this.sentenceParts[0];

   try {
      // Rebinding restarts verbs.xml from its first event, because the scan above may have read it
      // to the end.
      this.xmlParser.setInput(this.assetManager.open("dictionaries_xml/verbs.xml"), null);
      // The lookup key is the verb, "-", and its Splash.verbs value. A verb absent from that map
      // puts the text "null" after the dash. If parsing fails, verbEntry keeps the previous call's
      // entry.
      this.verbEntry = this.entryLoader.parseWordInfo(this.xmlParser, this.sentenceParts[0] + "-"
            + Splash.verbs.get(this.sentenceParts[0]));
   } catch (Resources.NotFoundException ex) {
      ex.printStackTrace();
   } catch (XmlPullParserException ex) {
      ex.printStackTrace();
   } catch (IOException ex) {
      ex.printStackTrace();
   }

    this.sentenceBuilder = new RandomWordPairSelector(this);

   // Exact codes are tested first, and a code matching none of them falls through to the suffix
   // checks. A code matching neither leaves pass2Answer from the previous call. Each form prefers
   // the stored field and is computed only when that field is null.
   if (sentenceParts[1].equals("py")) {
       if(verbEntry.presentYo != null){
         this.pass2Answer = this.verbEntry.presentYo;
        } else {
        this.pass2Answer = this.verbEntry.presentYo();
       }
    } else  if (sentenceParts[1].equals("pt")) {
        if(verbEntry.presentTu != null){
            this.pass2Answer = this.verbEntry.presentTu;
        } else {
            this.pass2Answer = this.verbEntry.presentTu();
        }
    } else  if (sentenceParts[1].equals("pu")) {
        if(verbEntry.presentEl != null){
            this.pass2Answer = this.verbEntry.presentEl;
        } else {
            this.pass2Answer = this.verbEntry.presentEl();
        }
    } else  if (sentenceParts[1].equals("pn")) {
        if(verbEntry.presentNosotros != null){
            this.pass2Answer = this.verbEntry.presentNosotros;
        } else {
            this.pass2Answer = this.verbEntry.presentNosotros();
        }
    } else  if (sentenceParts[1].equals("pe")) {
        if(verbEntry.presentEllos != null){
            this.pass2Answer = this.verbEntry.presentEllos;
        } else {
            this.pass2Answer = this.verbEntry.presentEllos();
        }
    } else  if (sentenceParts[1].equals("pui")) {
        // "pui" has no computed fallback, so a null imperfectYo leaves pass2Answer unchanged.
        if(verbEntry.imperfectYo != null){
            this.pass2Answer = this.verbEntry.imperfectYo;
        }
    } else  if (sentenceParts[1].equals("g")) {
        if(verbEntry.gerund != null){
            this.pass2Answer = this.verbEntry.gerund;
        } else {
            this.pass2Answer = this.verbEntry.gerund();
        }

    } else  if (sentenceParts[1].equals("i")) {
            // For "i" the expected answer is the bare verb key. mood becomes "IMPERFECTO", which
            // later calls see at the PREP check.
            this.pass2Answer = this.sentenceParts[0];
            this.currentTitle = this.pass2Answer;
            this.mood = "IMPERFECTO";

    } else  if (sentenceParts[1].equals("py") ||
            sentenceParts[1].equals("pt") ||
            sentenceParts[1].equals("pu") ||
            sentenceParts[1].equals("pn") ||
            sentenceParts[1].equals("pe") ||
            sentenceParts[1].equals("pui") ||
            sentenceParts[1].equals("g") ||
            sentenceParts[1].equals("i")) {

    }
    else if (sentenceParts[1].endsWith("y")){
       if(verbEntry.presentYo != null){
         this.pass2Answer = this.verbEntry.presentYo;
        } else {
        this.pass2Answer = this.verbEntry.presentYo();
        }
    }
    else if (sentenceParts[1].endsWith("t")){
            if(verbEntry.presentTu != null){
                this.pass2Answer = this.verbEntry.presentTu;
            } else {
                this.pass2Answer = this.verbEntry.presentTu();
            }
        }
        else if (sentenceParts[1].endsWith("u")){
                if(verbEntry.presentEl != null){
                    this.pass2Answer = this.verbEntry.presentEl;
                } else {
                    this.pass2Answer = this.verbEntry.presentEl();
                }
            }
        else if (sentenceParts[1].endsWith("n")){
                if(verbEntry.presentNosotros != null){
                    this.pass2Answer = this.verbEntry.presentNosotros;
                } else {
                    this.pass2Answer = this.verbEntry.presentNosotros();
                }
            }
            else if (sentenceParts[1].endsWith("e")){
                if(verbEntry.presentEllos != null){
                    this.pass2Answer = this.verbEntry.presentEllos;
                } else {
                    this.pass2Answer = this.verbEntry.presentEllos();
                }
            }

    // This list is new on each call, but formLabels is never cleared here, so its entries build up
    // across calls.
    this.conjugatedForms = new ArrayList();

    // A level other than "beginner" or "advanced" leaves conjugatedForms empty and sentenceOptions
    // as the previous call left it. A null level throws here.
    if(level.equals("beginner")){

        if(this.verbEntry.presentYo != null) {
          this.conjugatedForms.add(this.verbEntry.presentYo);
          // formLabels is keyed by the bare form text. Two persons sharing a spelling keep only
          // the last label put.
          this.formLabels.put(this.verbEntry.presentYo, "Yo");
        } else {
          this.conjugatedForms.add(this.verbEntry.presentYo());
          this.formLabels.put(this.verbEntry.presentYo(), "Yo");
        }
        if(this.verbEntry.presentTu != null) {
             this.conjugatedForms.add(this.verbEntry.presentTu);
             this.formLabels.put(this.verbEntry.presentTu, "Tú");
        } else {
            this.conjugatedForms.add(this.verbEntry.presentTu());
            this.formLabels.put(this.verbEntry.presentTu(), "Tú");
        }
        if(this.verbEntry.presentEl != null) {
             this.conjugatedForms.add(this.verbEntry.presentEl);
            this.formLabels.put(this.verbEntry.presentEl, "Él, Ella, Ud ");
        } else {
             this.conjugatedForms.add(this.verbEntry.presentEl());
            this.formLabels.put(this.verbEntry.presentEl(), "Él, Ella, Ud ");
        }
        if(this.verbEntry.presentNosotros != null) {
            this.conjugatedForms.add(this.verbEntry.presentNosotros);
            this.formLabels.put(this.verbEntry.presentNosotros, "Nosotros");
        } else {
          this.conjugatedForms.add(this.verbEntry.presentNosotros());
            this.formLabels.put(this.verbEntry.presentNosotros(), "Nosotros");
        }
        if(this.verbEntry.presentEllos != null) {
            this.conjugatedForms.add(this.verbEntry.presentEllos);
            this.formLabels.put(this.verbEntry.presentEllos, "Ellos, Ellas, Uds ");
        } else {
             this.conjugatedForms.add(this.verbEntry.presentEllos());
            this.formLabels.put(this.verbEntry.presentEllos(), "Ellos, Ellas, Uds ");
        }
        if(this.verbEntry.pastParticiple != null) {
             this.conjugatedForms.add(this.verbEntry.pastParticiple);
            this.formLabels.put(this.verbEntry.pastParticiple, "Participio");
        } else {
        this.conjugatedForms.add(this.verbEntry.pastParticiple());
            this.formLabels.put(this.verbEntry.pastParticiple(), "Participio");
        }
        if(this.verbEntry.gerund != null) {
            this.conjugatedForms.add(this.verbEntry.gerund);
        this.formLabels.put(this.verbEntry.gerund, "Gerund");
        }else {
         this.conjugatedForms.add(this.verbEntry.gerund());
        this.formLabels.put(this.verbEntry.gerund(), "Gerund");
        }
        if(this.verbEntry.imperfectYo != null) {
             this.conjugatedForms.add(this.verbEntry.imperfectYo);
            this.formLabels.put(this.verbEntry.imperfectYo, "Él, Ella, Ud ");
        }
        if(this.verbEntry.infinitive != null) {
             this.conjugatedForms.add(this.verbEntry.infinitive);
            this.formLabels.put(this.verbEntry.infinitive, "Infinitive");
        }
        }

        else if(level.equals("advanced")){


             if(this.verbEntry.presentYo != null) {
          // In advanced mode the person forms and imperfectYo carry a ",.." suffix in the option
          // list, while formLabels still uses the bare form. A label lookup from an option must
          // drop the suffix first. Participle, gerund and infinitive stay bare.
          this.conjugatedForms.add(this.verbEntry.presentYo + ",..");
          this.formLabels.put(this.verbEntry.presentYo, "Yo");
        } else {
          this.conjugatedForms.add(this.verbEntry.presentYo() + ",..");
          this.formLabels.put(this.verbEntry.presentYo(), "Yo");
        }
        if(this.verbEntry.presentTu != null) {
             this.conjugatedForms.add(this.verbEntry.presentTu + ",..");
             this.formLabels.put(this.verbEntry.presentTu, "Tú");
        } else {
            this.conjugatedForms.add(this.verbEntry.presentTu() + ",..");
            this.formLabels.put(this.verbEntry.presentTu(), "Tú");
        }
        if(this.verbEntry.presentEl != null) {
             this.conjugatedForms.add(this.verbEntry.presentEl + ",..");
            this.formLabels.put(this.verbEntry.presentEl, "Él, Ella, Ud ");
        } else {
             this.conjugatedForms.add(this.verbEntry.presentEl() + ",..");
            this.formLabels.put(this.verbEntry.presentEl(), "Él, Ella, Ud ");
        }
        if(this.verbEntry.presentNosotros != null) {
            this.conjugatedForms.add(this.verbEntry.presentNosotros + ",..");
            this.formLabels.put(this.verbEntry.presentNosotros, "Nosotros");
        } else {
          this.conjugatedForms.add(this.verbEntry.presentNosotros() + ",..");
            this.formLabels.put(this.verbEntry.presentNosotros(), "Nosotros");
        }
        if(this.verbEntry.presentEllos != null) {
            this.conjugatedForms.add(this.verbEntry.presentEllos + ",..");
            this.formLabels.put(this.verbEntry.presentEllos, "Ellos, Ellas, Uds ");
        } else {
             this.conjugatedForms.add(this.verbEntry.presentEllos() + ",..");
            this.formLabels.put(this.verbEntry.presentEllos(), "Ellos, Ellas, Uds ");
        }
        if(this.verbEntry.pastParticiple != null) {
             this.conjugatedForms.add(this.verbEntry.pastParticiple);
            this.formLabels.put(this.verbEntry.pastParticiple, "Participio");
        } else {
        this.conjugatedForms.add(this.verbEntry.pastParticiple());
            this.formLabels.put(this.verbEntry.pastParticiple(), "Participio");
        }
        if(this.verbEntry.gerund != null) {
            this.conjugatedForms.add(this.verbEntry.gerund);
        this.formLabels.put(this.verbEntry.gerund, "Gerund");
        }else {
         this.conjugatedForms.add(this.verbEntry.gerund());
        this.formLabels.put(this.verbEntry.gerund(), "Gerund");
        }
        if(this.verbEntry.imperfectYo != null) {
             this.conjugatedForms.add(this.verbEntry.imperfectYo + ",..");
            this.formLabels.put(this.verbEntry.imperfectYo, "Él, Ella, Ud ");
        }
        if(this.verbEntry.infinitive != null) {
             this.conjugatedForms.add(this.verbEntry.infinitive);
            this.formLabels.put(this.verbEntry.infinitive, "Infinitive");
        }
        }



  if(level.equals("advanced")){
        this.sentenceOptions = this.sentenceBuilder.pickWordPair(this.conjugatedForms, this.pass2Answer + ",..");
        // Gerund and infinitive answers stay bare because their entries in conjugatedForms carry
        // no suffix. Every other answer gets ",.." to match its option text.
        if(sentenceParts[1].equals("g") || sentenceParts[1].equals("i")){
        } else {
              this.pass2Answer = this.pass2Answer + ",..";
              }
              
        this.sentenceOptions.add(this.pass2Answer);
  }

  else if(level.equals("beginner")){
        this.sentenceOptions = this.sentenceBuilder.pickWordPair(this.conjugatedForms, this.pass2Answer);
        this.sentenceOptions.add(this.pass2Answer);
  }
      
   updateWordType();
}

/**
 * Styles and shows the row chosen by pass3Correct (1 to 3); any other value does nothing.
 * animStage decides what runs after the row slides in.
 */
private void highlightSelectedRow(){
        if (this.pass3Correct==1){
            this.group1Title.setTextColor(Color.GRAY);
            this.group1Subtitle.setTextColor(Color.BLACK);
            this.group1Layout.setGravity(Gravity.CENTER);
            this.group1Title.setGravity(Gravity.CENTER);
            this.group1Subtitle.setGravity(Gravity.CENTER);
            this.group1Layout.setBackgroundResource(R.drawable.skinny_grey);
            this.group1Layout.setVisibility(View.VISIBLE);
            // Stage 1 advances to stage 2 and lets this row's own slide drive fadeInListener. In
            // stages 2 and 3 the follow-up is attached to fadeOutAnim or bottomSlideAnimation
            // instead, and animStage is left as is. Setting a listener replaces the one held
            // before, so the most recently highlighted row decides what runs.
            if(this.animStage==1){
                group1Layout.startAnimation(slideInRow1);
                this.animStage=2;
                slideInRow1.setAnimationListener(this.fadeInListener);
            }else if(this.animStage==2){
                group1Layout.startAnimation(slideInRow1);
                fadeOutAnim.setAnimationListener(new ShowAnswerAnimationListener(this));
            }
            else if (this.animStage==3){
                group1Layout.startAnimation(slideInRow1);
                bottomSlideAnimation.setAnimationListener(new PhaseTwoSlideEndListener(this));
            }
        }
        else if (this.pass3Correct==2){
            this.group2Title.setTextColor(Color.GRAY);
            this.group2Subtitle.setTextColor(Color.BLACK);
            this.group2Layout.setBackgroundResource(R.drawable.skinny_grey);
            this.group2Layout.setGravity(Gravity.CENTER);
            this.group2Title.setGravity(Gravity.CENTER);
            this.group2Subtitle.setGravity(Gravity.CENTER);
            this.group2Layout.setVisibility(View.VISIBLE);
            if(this.animStage==1){
                group2Layout.startAnimation(slideInRow2);
                this.animStage=2;
                slideInRow2.setAnimationListener(this.fadeInListener);
            }else if(this.animStage==2){
                group2Layout.startAnimation(slideInRow2);
                fadeOutAnim.setAnimationListener(new PhaseThreeSlideEndListener(this));
            }
            else if (this.animStage==3){
                group2Layout.startAnimation(slideInRow2);
                bottomSlideAnimation.setAnimationListener(new Row2PhaseTwoSlideEndListener(this));
            }
        }
        else if (this.pass3Correct==3){
            this.group3Title.setTextColor(Color.GRAY);
            this.group3Subtitle.setTextColor(Color.BLACK);
            this.group3Layout.setGravity(Gravity.CENTER);
            this.group3Title.setGravity(Gravity.CENTER);
            this.group3Subtitle.setGravity(Gravity.CENTER);
            this.group3Layout.setBackgroundResource(R.drawable.skinny_grey);
            this.group3Layout.setVisibility(View.VISIBLE);
            if(this.animStage==1){
                group3Layout.startAnimation(slideInRow3);
                this.animStage=2;
                slideInRow3.setAnimationListener(this.fadeInListener);
            }else if(this.animStage==2){
                group3Layout.startAnimation(slideInRow3);
                fadeOutAnim.setAnimationListener(new Row3PhaseThreeSlideEndListener(this));
            }
            else if (this.animStage==3){
                group3Layout.startAnimation(slideInRow3);
                bottomSlideAnimation.setAnimationListener(new Row3PhaseTwoSlideEndListener(this));
            }
        }

}



    private boolean answered;
    private int arrowStart;
    String currentAnswer2[];
    private String currentTitle;
    private ArrayList conjugatedForms;
    private ArrayList currentWords;
    private VerbConjugation verbEntry;

    private String answerKeyK;
    private String sentenceParts[];

    private TextView sentenceView;
    private WordInfoParser entryLoader;
    private RandomWordPairSelector sentenceBuilder;
    private XmlPullParser xmlParser;
    private AssetManager assetManager;
    private InfinitiveCollector infinitiveCollector;
    private SentenceLoader prepositionParser;
    private ArrayList miscVerbs;
    private String level;
    private String mood;
    private String pendingTag;
    boolean repeated;
     /**
      * This can be the same list object as currentWords after loadVerbForms.
      */
     ArrayList answerKeys;
     ArrayList sentenceOptions;
     /**
      * Keyed by the unsuffixed form text, with labels overwritten on repeated keys.
      */
     HashMap formLabels;
    String pass2Answer;

    TextView group1Title;
    TextView group1Subtitle;
    TextView group2Title;
    TextView group2Subtitle;
    TextView group3Title;
    TextView group3Subtitle;
     LinearLayout group1Layout;
     LinearLayout group2Layout;
     LinearLayout group3Layout;
    private TextView answerText1;
    private TextView answerText2;
    private TextView answerText3;
    TextView answerHint1;
     Animation fadeOutAnim;
     Animation bottomSlideAnimation;
    /**
     * Holds 1 to 3; see highlightSelectedRow.
     */
    int animStage;
    int pass3Correct;
    Animation slideInRow1;
    Animation slideInRow2;
    Animation slideInRow3;
   TableRow artConflictFirstSplitRow;
   TableRow artConflictSecondSplitRow;
    boolean initialized;

    Animation.AnimationListener resultListener;
    Animation.AnimationListener fadeInListener;
    Animation.AnimationListener rowAnimationListener;
    Animation.AnimationListener finishListener;
}
