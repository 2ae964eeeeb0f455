/*
 * Builds a conjugation table for one verb: the constructor reads the verb's forms from an XML
 * asset, and getView fills each row with one tense chosen by its position, from 0 to 13. Positions
 * 0, 1, 3, 4 and 5 show a stored VerbConjugation field when it is not null and otherwise call the
 * method of the same name. Positions 2 and 6 to 13 call methods only. Row backgrounds follow the
 * same top, middle and bottom scheme as ReferenceListAdapter.
 */
package com.eltelio.references;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltelio.parsing.WordInfoParser;
import com.eltelio.splash.R;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Shows one row per tense for a single verb. The row title comes from formTitles, and the five person
 * columns come from the conjugation parsed once in the constructor.
 */
public final class VerbListAdapter extends ArrayAdapter{
	
	/**
	 * One title per row; its size decides which position counts as the last row.
	 */
	private ArrayList formTitles;
	
	/**
	 * Used only inside the constructor to read verbs.xml.
	 */
	private XmlPullParser parser;
	
	/**
	 * Per instance, unlike the static inflaters in the other adapters here; fetched in getView
	 * only when a new row is inflated.
	 */
	private LayoutInflater inflater = null;
	
	/**
	 * Used to get the inflater service in getView.
	 */
	Context context;
	
	/**
	 * Read by every tense branch of getView.
	 */
	private VerbConjugation forms;
	
	private AssetManager assets;
	
	/**
	 * Parses verbs.xml once for verbTitle. A missing resource is ignored and other failures are only
	 * printed, leaving forms null. getView reads forms with no check, so this parse must succeed
	 * before any row is drawn.
	 */
	public VerbListAdapter(Context context, ArrayList formTitles, String verbTitle) {
			// formTitles is also handed to the base adapter, so its size sets how many rows the
			// list asks for.
			super(context, R.layout.select_a_verb, formTitles);
			this.context = context;
			this.formTitles = formTitles;
			try {
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(true);
				parser = factory.newPullParser();
				assets = context.getAssets();
				parser.setInput(assets.open("dictionaries_xml/verbs.xml"), null);
				forms = new WordInfoParser().parseWordInfo(parser, verbTitle);
			} catch(Resources.NotFoundException nfe){
				
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent){
		VerbHolder holder = null;
		if(convertView == null){
			// A reused row skips this lookup and takes its holder from the view's tag instead.
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.select_a_verb_item, parent, false);
			holder = new VerbHolder();
			holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.linearLayoutVerbItem);
			holder.formTitle = (TextView) convertView.findViewById(R.id.verb_form_title);
			holder.yoText = (TextView) convertView.findViewById(R.id.verb_yo_text);
			
			holder.tuText = (TextView) convertView.findViewById(R.id.verb_tu_text);
			holder.udText = (TextView) convertView.findViewById(R.id.verb_ud_text);
			holder.nosotrosText = (TextView) convertView.findViewById(R.id.verb_nosotros_text);
			holder.ellasText = (TextView) convertView.findViewById(R.id.verb_ellas_text);
			convertView.setTag(holder);
		} else {
			holder = (VerbHolder) convertView.getTag();
		}
		// For 14 rows, position 0 gets top_row, 13 gets bottom_row and 1 to 12 get middle_row;
		// with one row, the bottom background overwrites the top.
		if(position == 0){
			holder.rowLayout.setBackgroundResource(R.drawable.top_row);
		}
		if(position == formTitles.size()-1){
			holder.rowLayout.setBackgroundResource(R.drawable.bottom_row);
		}
		if(position > 0 && position < formTitles.size()-1){
			holder.rowLayout.setBackgroundResource(R.drawable.middle_row);
		}
		// The title is the entry of formTitles at this position. formTitles must therefore list the tenses
		// in the same order as the position branches below.
		for(int i = 0; i < formTitles.size(); i++){
			if(position == i){
				holder.formTitle.setText(formTitles.get(i).toString());
			}
		}
		
		// Each person is checked on its own, so one row may mix stored fields and method results.
		if(position == 0){ //present
			if(forms.presentYo != null){
				holder.yoText.setText(forms.presentYo);
			} else {
				// The method is called only when the field is null, so a stored form always wins
				// over the method's result.
				holder.yoText.setText(forms.presentYo());
			}
			if(forms.presentTu != null){
				holder.tuText.setText(forms.presentTu);
			} else {
				holder.tuText.setText(forms.presentTu());
			}
			if(forms.presentEl != null){
				holder.udText.setText(forms.presentEl);
			} else {
				holder.udText.setText(forms.presentEl());
			}
			if(forms.presentNosotros != null){
				holder.nosotrosText.setText(forms.presentNosotros);
			} else {
				holder.nosotrosText.setText(forms.presentNosotros());
			}
			if(forms.presentEllos != null){
				holder.ellasText.setText(forms.presentEllos);
			} else {
				holder.ellasText.setText(forms.presentEllos());
			}
		}
		// Same field-then-method rule as the present, using the preterite fields.
		if(position == 1){ //preterite
			if(forms.preteriteYo != null){
				holder.yoText.setText(forms.preteriteYo);
			} else {
				holder.yoText.setText(forms.preteriteYo());
			}
			if(forms.preteriteTu != null){
				holder.tuText.setText(forms.preteriteTu);
			} else {
				holder.tuText.setText(forms.preteriteTu());
			}
			if(forms.preteriteEl != null){
				holder.udText.setText(forms.preteriteEl);
			} else {
				holder.udText.setText(forms.preteriteEl());
			}
			if(forms.preteriteNosotros != null){
				holder.nosotrosText.setText(forms.preteriteNosotros);
			} else {
				holder.nosotrosText.setText(forms.preteriteNosotros());
			}
			if(forms.preteriteEllos != null){
				holder.ellasText.setText(forms.preteriteEllos);
			} else {
				holder.ellasText.setText(forms.preteriteEllos());
			}
		}
		// No stored fields are checked for the imperfect; all five columns come from methods.
		if(position == 2){ //imperfect
			holder.yoText.setText(forms.imperfectYo());
			holder.tuText.setText(forms.imperfectTu());
			holder.udText.setText(forms.imperfectEl());
			holder.nosotrosText.setText(forms.imperfectNosotros());
			holder.ellasText.setText(forms.imperfectEllos());
		}
		// Same rule as the present; for example, a null futureYo shows futureYo() instead.
		if(position == 3){ //future
			if(forms.futureYo != null){
				holder.yoText.setText(forms.futureYo);
			} else {
				holder.yoText.setText(forms.futureYo());
			}
			if(forms.futureTu != null){
				holder.tuText.setText(forms.futureTu);
			} else {
				holder.tuText.setText(forms.futureTu());
			}
			if(forms.futureEl != null){
				holder.udText.setText(forms.futureEl);
			} else {
				holder.udText.setText(forms.futureEl());
			}
			if(forms.futureNosotros != null){
				holder.nosotrosText.setText(forms.futureNosotros);
			} else {
				holder.nosotrosText.setText(forms.futureNosotros());
			}
			if(forms.futureEllos != null){
				holder.ellasText.setText(forms.futureEllos);
			} else {
				holder.ellasText.setText(forms.futureEllos());
			}
		}
		// Same field-then-method rule, using the conditional fields.
		if(position == 4){ //conditional
			if(forms.conditionalYo != null){
				holder.yoText.setText(forms.conditionalYo);
			} else {
				holder.yoText.setText(forms.conditionalYo());
			}
			if(forms.conditionalTu != null){
				holder.tuText.setText(forms.conditionalTu);
			} else {
				holder.tuText.setText(forms.conditionalTu());
			}
			if(forms.conditionalEl != null){
				holder.udText.setText(forms.conditionalEl);
			} else {
				holder.udText.setText(forms.conditionalEl());
			}
			if(forms.conditionalNosotros != null){
				holder.nosotrosText.setText(forms.conditionalNosotros);
			} else {
				holder.nosotrosText.setText(forms.conditionalNosotros());
			}
			if(forms.conditionalEllos != null){
				holder.ellasText.setText(forms.conditionalEllos);
			} else {
				holder.ellasText.setText(forms.conditionalEllos());
			}
		}
		// These subjunctive fields and methods are also used by the imperative row at position 7.
		if(position == 5){ //present subjunctive
			if(forms.subjunctiveYo != null){
				holder.yoText.setText(forms.subjunctiveYo);
			} else {
				holder.yoText.setText(forms.subjunctiveYo());
			}
			if(forms.subjunctiveTu != null){
				holder.tuText.setText(forms.subjunctiveTu);
			} else {
				holder.tuText.setText(forms.subjunctiveTu());
			}
			if(forms.subjunctiveEl != null){
				holder.udText.setText(forms.subjunctiveEl);
			} else {
				holder.udText.setText(forms.subjunctiveEl());
			}
			if(forms.subjunctiveNosotros != null){
				holder.nosotrosText.setText(forms.subjunctiveNosotros);
			} else {
				holder.nosotrosText.setText(forms.subjunctiveNosotros());
			}
			if(forms.subjunctiveEllos != null){
				holder.ellasText.setText(forms.subjunctiveEllos);
			} else {
				holder.ellasText.setText(forms.subjunctiveEllos());
			}
		}
		// Read only through methods, like the imperfect.
		if(position == 6){ //imperfect subjunctive
			holder.yoText.setText(forms.imperfectSubjunctiveYo());
			holder.tuText.setText(forms.imperfectSubjunctiveTu());
			holder.udText.setText(forms.imperfectSubjunctiveYo());
			holder.nosotrosText.setText(forms.imperfectSubjunctiveNosotros());
			holder.ellasText.setText(forms.imperfectSubjunctiveEllos());
		}
		// The yo column shows a fixed dash; tú has its own imperativeTu, while the usted, nosotros
		// and ellos columns reuse the present subjunctive methods.
		if(position == 7){ //imperative
			holder.yoText.setText("--");
			holder.tuText.setText(forms.imperativeTu());
			holder.udText.setText(forms.subjunctiveEl());
			holder.nosotrosText.setText(forms.subjunctiveNosotros());
			holder.ellasText.setText(forms.subjunctiveEllos());
		}
		// Positions 8 to 13 are compound tenses and, like the imperfect, are filled only through
		// methods.
		if(position == 8){ //present perfect
			holder.yoText.setText(forms.presentPerfectYo());
			holder.tuText.setText(forms.presentPerfectTu());
			holder.udText.setText(forms.presentPerfectEl());
			holder.nosotrosText.setText(forms.presentPerfectNosotros());
			holder.ellasText.setText(forms.presentPerfectEllos());
		}
		if(position == 9){ //pluperfect
			holder.yoText.setText(forms.pluperfectYo());
			holder.tuText.setText(forms.pluperfectTu());
			holder.udText.setText(forms.pluperfectYo());
			holder.nosotrosText.setText(forms.pluperfectNosotros());
			holder.ellasText.setText(forms.pluperfectEllos());
		}
		// All five columns come from the future perfect methods.
		if(position == 10){ //future perfect
			holder.yoText.setText(forms.futurePerfectYo());
			holder.tuText.setText(forms.futurePerfectTu());
			holder.udText.setText(forms.futurePerfectEl());
			holder.nosotrosText.setText(forms.futurePerfectNosotros());
			holder.ellasText.setText(forms.futurePerfectEllos());
		}
		if(position == 11){ //present perfect subjunctive
			holder.yoText.setText(forms.perfectSubjunctiveYo());
			holder.tuText.setText(forms.perfectSubjunctiveTu());
			holder.udText.setText(forms.perfectSubjunctiveYo());
			holder.nosotrosText.setText(forms.perfectSubjunctiveNosotros());
			holder.ellasText.setText(forms.perfectSubjunctiveEllos());
		}
		if(position == 12){ //pluperfect subjunctive
			holder.yoText.setText(forms.pluperfectSubjunctiveYo());
			holder.tuText.setText(forms.pluperfectSubjunctiveTu());
			holder.udText.setText(forms.pluperfectSubjunctiveYo());
			holder.nosotrosText.setText(forms.pluperfectSubjunctiveNosotros());
			holder.ellasText.setText(forms.pluperfectSubjunctiveEllos());
		}
		if(position == 13){ //conditional perfect
			holder.yoText.setText(forms.conditionalPerfectYo());
			holder.tuText.setText(forms.conditionalPerfectTu());
			holder.udText.setText(forms.conditionalPerfectYo());
			holder.nosotrosText.setText(forms.conditionalPerfectNosotros());
			holder.ellasText.setText(forms.conditionalPerfectEllos());
		}
		// Rows past position 13 get a title and background, but no column text is set for them, so
		// a recycled view keeps its earlier text.
		return convertView;
	}

}
