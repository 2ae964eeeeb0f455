/*
 * Holds one Spanish verb's conjugation. Each public form field, when set, holds a form that its
 * same-named accessor returns unchanged; when it is null, the accessor builds a regular form from
 * infinitive. Most derived simple forms drop the infinitive's last two letters and add an ending
 * chosen by whether it ends in "ar"; future and conditional forms append to the whole infinitive.
 * Subjunctive forms build on presentYo(), imperfect subjunctive forms on preteriteEllos(), and
 * compound and progressive forms put an auxiliary before pastParticiple() or gerund(). infinitive
 * must be non-null for any form that is derived.
 */
package com.eltelio.references;

public final class VerbConjugation {
	
	/**
	 * A null field means the accessor of the same name derives the form; a non-null value is
	 * returned as it is.
	 */
	public String infinitive, gerund, 
		presentYo, presentTu, presentEl, presentNosotros, presentEllos,
		preteriteYo, preteriteTu, preteriteEl, preteriteNosotros, preteriteEllos,
		imperfectYo, imperfectTu, 
		futureYo, futureTu, futureEl, futureNosotros, futureEllos,
		conditionalYo, conditionalTu, conditionalEl, conditionalNosotros, conditionalEllos,
		pastParticiple,
		subjunctiveYo, subjunctiveTu, subjunctiveEl, subjunctiveNosotros, subjunctiveEllos;
	
	public String imperativeTu;
	
	/**
	 * Non-ar infinitives take "iendo" after their two-letter ending is dropped: "comer" gives
	 * "comiendo", and "hablar" gives "hablando".
	 */
	public final String gerund() {
		return gerund != null ? gerund : infinitive.endsWith("ar") ? 
			infinitive.substring(0, infinitive.length() - 2) + "ando" : 
			infinitive.substring( 0, infinitive.length() - 2 ) + "iendo" ;
	}	

	public final String presentYo() {
		if ( presentYo != null ) return presentYo;
		// Writes the infinitive to standard output on every derived call, including each call made
		// from buildSubjunctiveYo.
		System.out.println("inf form " + infinitive);
		// Every verb class replaces its last two letters with "o": "comer" gives "como", and
		// "vivir" gives "vivo".
		return infinitive.substring(0, infinitive.length() - 2) + "o";
	}

	public final String presentTu() {
		// "er" and "ir" verbs share the "es" ending: "vivir" gives "vives".
		return presentTu != null ? presentTu : 
			infinitive.endsWith("ar") ? 
			infinitive.substring(0, infinitive.length() - 2) + "as" : 
			infinitive.substring( 0, infinitive.length() - 2 ) + "es" ;
	}

	public final String presentEl() {
		return presentEl != null ? presentEl : 
			infinitive.endsWith("ar") ? 
			infinitive.substring(0, infinitive.length() - 2) + "a" : 
			infinitive.substring(0, infinitive.length() - 2) + "e";
	}

	public final String presentNosotros() {
		// Only this present form tells "er" from "ir": "comer" gives "comemos", and any other
		// non-ar ending takes "imos", so "vivir" gives "vivimos".
		return presentNosotros != null ? presentNosotros : 
			infinitive.endsWith("ar") ? 
			infinitive.substring(0, infinitive.length() - 2) + "amos" : 
			infinitive.endsWith("er") ?
			infinitive.substring( 0, infinitive.length() - 2 ) + "emos" :
			infinitive.substring( 0, infinitive.length() - 2 ) + "imos";
	}
	
	public final String presentEllos() {
		return presentEllos != null ? presentEllos : 
			infinitive.endsWith("ar") ?
			infinitive.substring(0, infinitive.length() - 2) + "an" : 
			infinitive.substring(0, infinitive.length() - 2) + "en";
	}
	
	public final String preteriteYo() {
		// Non-ar verbs share the "í" ending: "comer" gives "comí".
		return preteriteYo != null ? preteriteYo : 
			infinitive.endsWith("ar") ? infinitive.substring(0, infinitive.length() - 2) + "é" : 
			infinitive.substring(0, infinitive.length() - 2) + "í";
	}

	public final String preteriteTu() {
		return preteriteTu != null ? preteriteTu :
			infinitive.endsWith("ar") ? infinitive.substring(0, infinitive.length() - 2) + "aste" :
			infinitive.substring(0, infinitive.length() - 2) + "iste";
	}

	public final String preteriteEl() {
		return preteriteEl != null ? preteriteEl :
			infinitive.endsWith("ar") ? infinitive.substring(0, infinitive.length() - 2) + "ó" : 
			infinitive.substring(0, infinitive.length() - 2) + "ió";
	}

	public final String preteriteNosotros() {
		return preteriteNosotros != null ? preteriteNosotros :
			infinitive.endsWith("ar") ? infinitive.substring(0, infinitive.length() - 2) + "amos" : 
			infinitive.substring(0, infinitive.length() - 2) + "imos";
	}
	
	public final String preteriteEllos() {
		// The imperfect subjunctive accessors drop the last three letters of this result, a stored
		// form included: "dijeron" gives "dijera".
		return preteriteEllos != null ? preteriteEllos : 
			infinitive.endsWith("ar") ? infinitive.substring(0, infinitive.length() - 2) + "aron" :
			infinitive.substring(0, infinitive.length() - 2) + "ieron";
	}
	
	public final String imperfectYo() {
		// Built only from infinitive. "ir", "ser" and "ver" are matched whole, and every other
		// verb takes the regular ending: "comer" gives "comía".
		return infinitive.equals("ir") ? "iba" :
			infinitive.equals("ser") ? "era" :
			infinitive.equals("ver") ? "veía" :
			infinitive.endsWith("ar") ? infinitive.substring( 0, infinitive.length() - 2 ) + "aba" : 
			infinitive.substring( 0, infinitive.length() - 2 ) + "ía";
	}

	public final String imperfectTu() {
		return infinitive.equals("ir") ? "ibas" :
			infinitive.equals("ser") ? "eras" :
			infinitive.equals("ver") ? "veías" :
			infinitive.endsWith("ar") ? infinitive.substring( 0, infinitive.length() - 2 ) + "abas" : 
			infinitive.substring( 0, infinitive.length() - 2 ) + "ías";
	}
	
	public final String imperfectEl() {
		return infinitive.equals("ir") ? "iba" :
			infinitive.equals("ser") ? "era" :
			infinitive.equals("ver") ? "veía" :
			infinitive.endsWith("ar") ? infinitive.substring( 0, infinitive.length() - 2 ) + "aba" : 
			infinitive.substring( 0, infinitive.length() - 2 ) + "ía";
	}
	
	public final String imperfectNosotros() {
		// The accented endings keep the stress: "hablar" gives "hablábamos", and "ir" gives
		// "íbamos".
		return infinitive.equals("ir") ? "íbamos" :
			infinitive.equals("ser") ? "éramos" :
			infinitive.equals("ver") ? "veíamos" :
			infinitive.endsWith("ar") ? infinitive.substring( 0, infinitive.length() - 2 ) + "ábamos" :
			infinitive.substring( 0, infinitive.length() - 2 ) + "íamos";
	}
	
	public final String imperfectEllos() {
		return infinitive.equals("ir") ? "iban" :
			infinitive.equals("ser") ? "eran" :
			infinitive.equals("ver") ? "veían" :
			infinitive.endsWith("ar") ? infinitive.substring( 0, infinitive.length() - 2 ) + "aban" : 
			infinitive.substring( 0, infinitive.length() - 2 ) + "ían";
	}
	
	/**
	 * Derived from the whole infinitive when no form is stored: "hablar" gives "hablaré".
	 */
	public final String futureYo() {
		return futureYo != null ? futureYo : infinitive + "é";
	}

	public final String futureTu() {
		return futureTu != null ? futureTu : infinitive + "ás";
	}

	public final String futureEl() {
		return futureEl != null ? futureEl : infinitive + "á";
	}

	public final String futureNosotros() {
		return futureNosotros != null ? futureNosotros : infinitive + "emos";
	}
	
	public final String futureEllos() {
		return futureEllos != null ? futureEllos : infinitive + "án";
	}
	
	public final String conditionalYo() {
		// Like the future, this appends to the whole infinitive: "comer" gives "comería".
		return conditionalYo != null ? conditionalYo : infinitive + "ía";
	}

	public final String conditionalTu() {
		return conditionalTu != null ? conditionalTu : infinitive + "ías";
	}

	public final String conditionalEl() {
		return conditionalEl != null ? conditionalEl : infinitive + "ía";
	}

	public final String conditionalNosotros() {
		return conditionalNosotros != null ? conditionalNosotros : infinitive + "íamos";
	}
	
	public final String conditionalEllos() {
		return conditionalEllos != null ? conditionalEllos : infinitive + "ían";
	}
	
	// Derives the present subjunctive stem form from the "yo" present form
	private String buildSubjunctiveYo() {
		// cutStem is the yo form without its last letter: "busco" gives "busc".
		String cutStem = presentYo().substring( 0, presentYo().length() - 1 );
		String tempStem = null;
		String finalStem = null;
		if ( infinitive.endsWith("ar") ) {
			// A final c or g becomes "qu" or "gu" before the "e": "busco" gives "busque", and
			// "pago" gives "pague".
			if ( cutStem.endsWith("c") || cutStem.endsWith("g") ) {
				tempStem = cutStem.substring( 0, cutStem.length() - 1 ) + ( cutStem.endsWith("c") ? "qu" : "gu" );
			} else if ( cutStem.endsWith("z") ) {
				// The cut starts from presentYo(), so "zo" is dropped before the "c" is added:
				// "empezo" gives "empece".
				tempStem = presentYo().substring( 0, presentYo().length() - 2 ) + "c";
			} else {
				// Prints the yo form to standard output.
				System.out.println("print pres yo " + presentYo());
				// Only yo forms ending in "o" or "oy" produce a stem on this path: "hablo" gives
				// "hable", and "estoy" gives "este".
				if ( presentYo().endsWith("o") ) {
					tempStem = presentYo().substring( 0, presentYo().length() - 1);
				} else if ( presentYo().endsWith("oy") ) {
					tempStem = presentYo().substring( 0, presentYo().length() - 2 );
				}
			}
			finalStem = tempStem.concat("e");
		}
		else {
			// A final g of a derived yo form becomes "j": "cogo" gives "coja". A stored "tengo"
			// keeps its g: "tenga".
			if ( presentYo == null && cutStem.endsWith("g") ) {
				tempStem = cutStem.substring( 0, cutStem.length() - 1 ) + "j";
			} else {
				// Any other yo form loses its last letter and takes "a": "como" gives "coma", and
				// "vivo" gives "viva".
				tempStem = presentYo().substring( 0, presentYo().length() - 1 );
			}
			finalStem = tempStem + "a";
		}
		return finalStem;
	}
	
	public final String subjunctiveYo() {
		return subjunctiveYo != null ? subjunctiveYo : buildSubjunctiveYo();
	}

	public final String subjunctiveTu() {
		// Both branches give the yo subjunctive plus "s": "hable" gives "hables".
		return subjunctiveTu != null ? subjunctiveTu :  subjunctiveYo != null ? subjunctiveYo() + "s" : buildSubjunctiveYo() + "s";
	}

	public final String subjunctiveEl() {
		// Falls back to the yo subjunctive, stored or built.
		return subjunctiveEl != null ? subjunctiveEl : subjunctiveYo();
	}

	public final String subjunctiveNosotros() {
		if ( subjunctiveNosotros != null ) return subjunctiveNosotros;
		boolean stemModified = false;
		String nosotrosForm = null;
		// The stem-change check runs only when a stored yo subjunctive is longer than two letters.
		// Otherwise the form is built from buildSubjunctiveYo().
		if ( subjunctiveYo == null || subjunctiveYo.length() <= 2 ) {
			stemModified = false;
		}
		else {
			// The check compares the infinitive's second letter with the present yo form. "o"
			// against "ue", or "e" against "i", marks a stem change. The infinitive needs at least
			// two letters.
			String infinitiveSecondLetter = infinitive.substring( 1, 2 );
			// Math.min caps the end index at the yo form's length, so a short yo form gives fewer
			// letters here.
			String yoSecondLetter = presentYo().substring( 1, Math.min( 2, presentYo().length() ) );
			String yoSecondAndThirdLetters = presentYo().substring( 1, Math.min( 3, presentYo().length() ) );
			String replacingChar = "";
			String tempStem = infinitive.substring( 0, infinitive.length() - 2 );
			String finalStem = null;
			if (infinitiveSecondLetter.equals("o") && yoSecondAndThirdLetters.equals("ue")) {
				stemModified = true;
				replacingChar = "u";
			} else if (infinitiveSecondLetter.equals("e") && yoSecondLetter.equals("i")) {
				stemModified = true;
				replacingChar = "i";
			}
			// Only "ir" verbs carry the change into nosotros. The letter at index 1 of the stem is
			// swapped: "dormir" with a stored "duermo" gives "durmamos", and "pedir" with "pido"
			// gives "pidamos".
			if ( stemModified && infinitive.endsWith("ir") ) {
				// Drops a trailing u, as in "segu", so that "seguir" with "sigo" gives "sigamos".
				if (tempStem.endsWith("u")) tempStem = tempStem.substring( 0, tempStem.length() - 1 );
				finalStem = tempStem.substring( 0, 1 ) + replacingChar + tempStem.substring( 2); 
				// "decir" becomes "dic" and then "dig", which gives "digamos".
				if(finalStem.endsWith("ic")) finalStem = finalStem.substring( 0, finalStem.length() - 1 ) + "g";
				nosotrosForm = finalStem + "amos";
			} else {
				// Stem-changing ar and er verbs keep the infinitive stem: "contar" with a stored
				// "cuento" gives "contemos".
				nosotrosForm = infinitive.endsWith("ar") ? 
					tempStem + "emos" : 
					tempStem + "amos";
			}
		}
		// Any path that leaves stemModified false replaces nosotrosForm with the built yo form plus
		// "mos": "hable" gives "hablemos".
		if ( !stemModified ) nosotrosForm = buildSubjunctiveYo() + "mos";
		return nosotrosForm;
	}

	public final String subjunctiveEllos() {
		// Appends "n" to the yo subjunctive, using the override when one is set: "hable" gives
		// "hablen".
		return subjunctiveEllos != null ? subjunctiveEllos : subjunctiveYo() + "n";
	}
	
	public final String imperfectSubjunctiveYo() {
		// Drops "ron" from the third-person plural preterite: "hablaron" gives "hablara", and
		// "comieron" gives "comiera".
		return preteriteEllos().substring( 0, preteriteEllos().length() - 3 ) + "ra";
	}
	
	public final String imperfectSubjunctiveTu() {
		return preteriteEllos().substring( 0, preteriteEllos().length() - 3 ) + "ras";
	}
	
	public final String imperfectSubjunctiveNosotros() {
		String retVal = null;
		String preteriteStem = preteriteEllos().substring( 0, preteriteEllos().length() - 3 );
		// Accents the last vowel of the stem: "habla" gives "habláramos". Any stem not ending in a
		// takes "é", so "comie" gives "comiéramos".
		retVal = preteriteStem.endsWith("a") ?
			preteriteStem.substring( 0, preteriteStem.length() - 1) + "á" :
			preteriteStem.substring( 0, preteriteStem.length() - 1) + "é";
		retVal += "ramos";
		return retVal;
	}
	
	public final String imperfectSubjunctiveEllos() {
		return preteriteEllos().substring( 0, preteriteEllos().length() - 3 ) + "ran";
	}

	public final String imperativeTu() {
		// Drops the final letter of presentTu(): "hablas" gives "habla", and "comes" gives "come".
		return imperativeTu != null ? imperativeTu : presentTu().substring( 0, presentTu().length() - 1 );
	}

	public final String pastParticiple() {
		// Non-ar verbs take "ido": "vivir" gives "vivido".
		return pastParticiple != null ? pastParticiple : 
			infinitive.endsWith("ar") ? 
			infinitive.substring(0, infinitive.length() - 2) + "ado" : 
			infinitive.substring(0, infinitive.length() - 2) + "ido";
	}
	
	public final String presentPerfectYo() {
		// Each compound tense puts a fixed form of haber before pastParticiple(), so a stored
		// participle such as "hecho" carries through all of them.
		return "he " + pastParticiple();
	}
	
	public final String presentPerfectTu() {
		return "has " + pastParticiple();
	}
	
	public final String presentPerfectEl() {
		return "ha " + pastParticiple();
	}
	
	public final String presentPerfectNosotros() {
		return "hemos " + pastParticiple();
	}

	public final String presentPerfectEllos() {
		return "han " + pastParticiple();
	}
	
	public final String pluperfectYo() {
		return "había " + pastParticiple();
	}
	
	public final String pluperfectTu() {
		return "habías " + pastParticiple();
	}

	public final String pluperfectNosotros() {
		return "habíamos " + pastParticiple();
	}

	public final String pluperfectEllos() {
		return "habían " + pastParticiple();
	}
	
	public final String futurePerfectYo() {
		return "habré " + pastParticiple();
	}

	public final String futurePerfectTu() {
		return "habrás " + pastParticiple();
	}
	
	public final String futurePerfectEl() {
		return "habrá " + pastParticiple();
	}

	public final String futurePerfectNosotros() {
		return "habremos " + pastParticiple();
	}

	public final String futurePerfectEllos() {
		return "habrán " + pastParticiple();
	}

	public final String perfectSubjunctiveYo() {
		return "haya " + pastParticiple();
	}
	public final String perfectSubjunctiveTu() {
		return "hayas " + pastParticiple();
	}
	public final String perfectSubjunctiveNosotros() {
		return "hayamos " + pastParticiple();
	}
	public final String perfectSubjunctiveEllos() {
		return "hayan " + pastParticiple();
	}
	
	public final String pluperfectSubjunctiveYo() {
		return "hubiera " + pastParticiple();
	}
	public final String pluperfectSubjunctiveTu() {
		return "hubieras " + pastParticiple();
	}
	public final String pluperfectSubjunctiveNosotros() {
		return "hubiéramos " + pastParticiple();
	}
	public final String pluperfectSubjunctiveEllos() {
		return "hubieran " + pastParticiple();
	}
	
	public final String conditionalPerfectYo() {
		return "habría " + pastParticiple();
	}
	public final String conditionalPerfectTu() {
		return "habrías " + pastParticiple();
	}
	public final String conditionalPerfectNosotros() {
		return "habríamos " + pastParticiple();
	}
	public final String conditionalPerfectEllos() {
		return "habrían " + pastParticiple();
	}
	
	public final String progressiveYo( boolean past ) {
		// past selects the imperfect of estar, otherwise the present, before gerund(): "hablar"
		// gives "estaba hablando" or "estoy hablando".
		return past ? "estaba " + gerund() : "estoy " + gerund();
	}
	
	public final String progressiveTu( boolean past ) {
		return past ? "estabas " + gerund() : "estás " + gerund();
	}
	
	public final String progressiveEl( boolean past ) {
		return past ? "estaba " + gerund() : "está " + gerund();
	}
	
	public final String progressiveNosotros( boolean past ) {
		return past ? "estábamos " + gerund() : "estamos " + gerund();
	}
	
	public final String progressiveEllos( boolean past ) {
		return past ? "estaban " + gerund() : "están " + gerund();
	}

}
