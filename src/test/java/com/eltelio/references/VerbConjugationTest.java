/*
 * Tests VerbConjugation without Android. A conjugation object is given only an infinitive, or an
 * infinitive plus stored present and subjunctive yo forms, and its getters are expected to derive
 * the remaining forms. The checks cover regular -ar, -er and -ir endings, spelling changes in
 * subjunctive stems, the imperfects of ir, ser and ver, and subjunctives led by stored forms.
 */
package com.eltelio.references;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules that build the forms verbs.xml leaves out, for a verb known only by its infinitive. */
public class VerbConjugationTest {

	private static VerbConjugation verb(String infinitive) {
		// Only infinitive is set; the other stored forms are left unset, so the getters here work
		// from the infinitive alone.
		VerbConjugation v = new VerbConjugation();
		v.infinitive = infinitive;
		return v;
	}

	private static String simpleTenses(String infinitive) {
		VerbConjugation v = verb(infinitive);
		// Forms are joined by single spaces, with "|" between tense groups. Future and conditional
		// give only yo/ellos and yo/nosotros. The last group holds imperfect subjunctive yo and
		// nosotros, the tú imperative, the participle and the gerund.
		return String.join(" ", v.presentYo(), v.presentTu(), v.presentEl(), v.presentNosotros(), v.presentEllos(), "|",
				v.preteriteYo(), v.preteriteTu(), v.preteriteEl(), v.preteriteNosotros(), v.preteriteEllos(), "|",
				v.imperfectYo(), v.imperfectTu(), v.imperfectEl(), v.imperfectNosotros(), v.imperfectEllos(), "|",
				v.futureYo(), v.futureEllos(), v.conditionalYo(), v.conditionalNosotros(), "|",
				v.subjunctiveYo(), v.subjunctiveTu(), v.subjunctiveEl(), v.subjunctiveNosotros(), v.subjunctiveEllos(), "|",
				v.imperfectSubjunctiveYo(), v.imperfectSubjunctiveNosotros(), v.imperativeTu(), v.pastParticiple(), v.gerund());
	}

	@Test
	public void eachVerbClassTakesItsOwnEndings() {
		// For cantar, the stem cant takes the -ar endings, for example cantábamos and cantara, and
		// the tú imperative equals the él present, canta.
		assertEquals("canto cantas canta cantamos cantan | canté cantaste cantó cantamos cantaron"
				+ " | cantaba cantabas cantaba cantábamos cantaban | cantaré cantarán cantaría cantaríamos"
				+ " | cante cantes cante cantemos canten | cantara cantáramos canta cantado cantando", simpleTenses("cantar"));
		assertEquals("bebo bebes bebe bebemos beben | bebí bebiste bebió bebimos bebieron"
				+ " | bebía bebías bebía bebíamos bebían | beberé beberán bebería beberíamos"
				+ " | beba bebas beba bebamos beban | bebiera bebiéramos bebe bebido bebiendo", simpleTenses("beber"));
		assertEquals("parto partes parte partimos parten | partí partiste partió partimos partieron"
				+ " | partía partías partía partíamos partían | partiré partirán partiría partiríamos"
				+ " | parta partas parta partamos partan | partiera partiéramos parte partido partiendo", simpleTenses("partir"));
	}

	@Test
	public void subjunctiveStemsKeepTheirSound() {
		// Before e or a the stem changes spelling to keep its sound: c becomes qu in buscar, g
		// becomes gu in pagar, z becomes c in cazar, and g becomes j in coger.
		assertEquals("busque busquemos", verb("buscar").subjunctiveYo() + " " + verb("buscar").subjunctiveNosotros());
		assertEquals("pague", verb("pagar").subjunctiveYo());
		assertEquals("cace", verb("cazar").subjunctiveYo());
		assertEquals("coja", verb("coger").subjunctiveYo());
	}

	@Test
	public void irSerAndVerHaveTheirOwnImperfect() {
		// These three verbs depart from the regular imperfect; veía keeps the e of ver's stem.
		assertEquals("iba ibas íbamos", verb("ir").imperfectYo() + " " + verb("ir").imperfectTu() + " " + verb("ir").imperfectNosotros());
		assertEquals("era eras éramos", verb("ser").imperfectYo() + " " + verb("ser").imperfectTu() + " " + verb("ser").imperfectNosotros());
		assertEquals("veía veías veíamos", verb("ver").imperfectYo() + " " + verb("ver").imperfectTu() + " " + verb("ver").imperfectNosotros());
	}

	/** A verb with its stored present and subjunctive yo forms, as verbs.xml gives them. */
	private static VerbConjugation stored(String infinitive, String presentYo, String subjunctiveYo) {
		VerbConjugation v = verb(infinitive);
		// These set values take the place of what verbs.xml would supply; a null subjunctiveYo
		// means none is stored.
		v.presentYo = presentYo;
		v.subjunctiveYo = subjunctiveYo;
		return v;
	}

	private static String subjunctive(VerbConjugation v) {
		return String.join(" ", v.subjunctiveYo(), v.subjunctiveTu(), v.subjunctiveEl(), v.subjunctiveNosotros(), v.subjunctiveEllos());
	}

	@Test
	public void storedFormsLeadTheSubjunctive() {
		// With no stored subjunctive, the stem comes from the stored presentYo without its final
		// o: tengo gives teng, which then takes the -a endings.
		assertEquals("tenga tengas tenga tengamos tengan", subjunctive(stored("tener", "tengo", null)));
		VerbConjugation ser = stored("ser", "soy", "sea");
		// ser's stored sea also leads the él and ellos forms.
		assertEquals("sea sean", ser.subjunctiveEl() + " " + ser.subjunctiveEllos());
		// Nosotros leaves the stored stem: duerm becomes durm, sient becomes sint and cuent
		// becomes cont, while decir keeps dig in digamos.
		assertEquals("duerma duermas duerma durmamos duerman", subjunctive(stored("dormir", "duermo", "duerma")));
		assertEquals("sienta sientas sienta sintamos sientan", subjunctive(stored("sentir", "siento", "sienta")));
		assertEquals("cuente cuentes cuente contemos cuenten", subjunctive(stored("contar", "cuento", "cuente")));
		assertEquals("diga digas diga digamos digan", subjunctive(stored("decir", "digo", "diga")));
	}
}
