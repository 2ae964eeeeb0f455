/*
 * Scans a verb XML document for one entry and copies its forms into a VerbConjugation. Each inf
 * tag's text is split on "-", and its first part is stored as the infinitive. If the whole unsplit
 * text equals wordToSearch, found is set, and while found the pp, ger and short tense tags (p_,
 * pr_, f_, c_, s_, imp_t) fill the matching fields. The closing v tag of the found entry returns
 * the object; without a match the loop runs to the end of the document.
 */
package com.eltelio.parsing;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.eltelio.references.VerbConjugation;

public final class WordInfoParser {
	/**
	 * Holds the split of the latest inf text; only its first part is used.
	 */
	private String[] parts;
	// class to hold all info on the current word
	private VerbConjugation info = new VerbConjugation();
	/**
	 * Both found and info are fields, so a second call on the same instance writes into the same
	 * object, and fields absent from the new entry keep the earlier entry's values.
	 */
	private boolean found = false;

	/*
	 * This method parses the word information from the xml file
	 */
	public final VerbConjugation parseWordInfo(final XmlPullParser parser,
			String wordToSearch) throws IOException, XmlPullParserException {

		// Get the XmlPullParser event
		int parserEvent = parser.getEventType();

		while (parserEvent != XmlPullParser.END_DOCUMENT) {
			switch (parserEvent) {

			case XmlPullParser.START_TAG:
				// Check to see if the String is a starting tag
				if (parser.getName().equalsIgnoreCase("inf")) {
					// next() moves from the start tag to its text event, which getText() then
					// reads.
					parser.next();
					parts = parser.getText().split("-");
					// This runs for every inf tag, matching or not; for a text like "comer-to eat"
					// the infinitive becomes "comer", so without a match the last entry's
					// infinitive is returned.
					info.infinitive = parts[0];
					// The comparison uses the full unsplit text and is case-sensitive, while most
					// tag names below are compared ignoring case.
					if (parser.getText().equals(wordToSearch)) {
						found = true;
					}
					
				} else if (found && parser.getName().equals("pp")) {
					parser.next();
					info.pastParticiple = parser.getText();
				} else if (found && parser.getName().equals("ger")) {
					parser.next();
					info.gerund = parser.getText();
				}

				// present conjugations
				else if (found && parser.getName().equalsIgnoreCase("p_y")) {
					parser.next();
					info.presentYo = parser.getText();
				} else if (found && parser.getName().equalsIgnoreCase("p_t")) {
					parser.next();
					info.presentTu = parser.getText();

				} else if (found && parser.getName().equalsIgnoreCase("p_u")) {
					parser.next();
					info.presentEl = parser.getText();
				} else if (found && parser.getName().equalsIgnoreCase("p_n")) {
					parser.next();
					info.presentNosotros = parser.getText();
				} else if (found && parser.getName().equalsIgnoreCase("p_ui")) {
					parser.next();
					info.imperfectYo = parser.getText();
				} else if (found && parser.getName().equalsIgnoreCase("p_e")) {
					parser.next();
					info.presentEllos = parser.getText();
				}

				// preterite conjugations
				else if (found && parser.getName().equalsIgnoreCase("pr_y")) {
					parser.next();
					info.preteriteYo = parser.getText();
				} else if (found && parser.getName().equalsIgnoreCase("pr_t")) {
					parser.next();
					info.preteriteTu = parser.getText();

				} else if (found && parser.getName().equalsIgnoreCase("pr_u")) {
					parser.next();
					info.preteriteEl = parser.getText();
				} else if (found && parser.getName().equalsIgnoreCase("pr_n")) {
					parser.next();
					info.preteriteNosotros = parser.getText();
				} else if (found && parser.getName().equalsIgnoreCase("pr_e")) {
					parser.next();
					info.preteriteEllos = parser.getText();
				}

				// future conjugations
				else if (found && parser.getName().equalsIgnoreCase("f_y")) {
					parser.next();
					info.futureYo = parser.getText();
				} else if (found && parser.getName().equalsIgnoreCase("f_t")) {
					parser.next();
					info.futureTu = parser.getText();

				} else if (found && parser.getName().equalsIgnoreCase("f_u")) {
					parser.next();
					info.futureEl = parser.getText();
				} else if (found && parser.getName().equalsIgnoreCase("f_n")) {
					parser.next();
					info.futureNosotros = parser.getText();
				} else if (found && parser.getName().equalsIgnoreCase("f_e")) {
					parser.next();
					info.futureEllos = parser.getText();
				}

				// conditional conjugations
				else if (found && parser.getName().equalsIgnoreCase("c_y")) {
					parser.next();
					info.conditionalYo = parser.getText();
				} else if (found && parser.getName().equalsIgnoreCase("c_t")) {
					parser.next();
					info.conditionalTu = parser.getText();

				} else if (found && parser.getName().equalsIgnoreCase("c_u")) {
					parser.next();
					info.conditionalEl = parser.getText();
				} else if (found && parser.getName().equalsIgnoreCase("c_n")) {
					parser.next();
					info.conditionalNosotros = parser.getText();
				} else if (found && parser.getName().equalsIgnoreCase("c_e")) {
					parser.next();
					info.conditionalEllos = parser.getText();
				}

				// subjunctive conjugations
				else if (found && parser.getName().equalsIgnoreCase("s_y")) {
					parser.next();
					info.subjunctiveYo = parser.getText();
				} else if (found && parser.getName().equalsIgnoreCase("s_t")) {
					parser.next();
					info.subjunctiveTu = parser.getText();

				} else if (found && parser.getName().equalsIgnoreCase("s_u")) {
					parser.next();
					info.subjunctiveEl = parser.getText();
				} else if (found && parser.getName().equalsIgnoreCase("s_n")) {
					parser.next();
					info.subjunctiveNosotros = parser.getText();
				} else if (found && parser.getName().equalsIgnoreCase("s_e")) {
					parser.next();
					info.subjunctiveEllos = parser.getText();
				}

				// imperative
				else if (found && parser.getName().equalsIgnoreCase("imp_t")) {
					parser.next();
					info.imperativeTu = parser.getText();
				}

				break;
			// the end tag. if we find the end tag for the current word
			case XmlPullParser.END_TAG:
				// Returning at the matched entry's closing v stops later entries from overwriting
				// its fields; found is reset before the return.
				if (found && parser.getName().equalsIgnoreCase("v")) {
					found = false;
					return info;
				}
			}

			parserEvent = parser.next();
		}

		// Reached only when no matched entry closed with v.
		return info;
	}

}
