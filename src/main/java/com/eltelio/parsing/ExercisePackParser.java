package com.eltelio.parsing;

import java.io.IOException;
import java.util.StringTokenizer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.eltelio.exercise_packs.SentenceLists;

/*
 * 
 * This class parses an exercise pack
 */
public final class ExercisePackParser {

	private boolean found = false;
	/**
	 * The pack is a field, so calling again on the same instance appends to its lists.
	 */
	private SentenceLists pack = new SentenceLists();
	private String engText, eoText;
	private StringTokenizer tokenizer;

	/*
	 * This method parses the information on the current exercise pack and adds
	 * it to the SentenceList object
	 */
	public final SentenceLists parseExercisePack(
			final XmlPullParser parser, String title) throws IOException,
			XmlPullParserException {

		// Get the XmlPullParser event
		int parserEvent = parser.getEventType();

		// The title is trimmed only for this log line. The match below uses it untrimmed.
		System.out.println("title = ********** (" + title.trim() + ")");

		while (parserEvent != XmlPullParser.END_DOCUMENT) {
			switch (parserEvent) {

			case XmlPullParser.START_TAG:
				// Check to see if the String is a starting tag
				if (parser.getName().equals("eng")) {
					parser.next();
					engText = parser.getText();

					// The match is exact and case-sensitive. engText is updated for every eng tag,
					// so it holds the matched text once found is set.
					if (parser.getText().equals(title)) {
						found = true;
					}

				} else if (found && parser.getName().equals("eo")) {
					parser.next();
					eoText = parser.getText();
				}

				break;
			// the end tag. if we find the end tag for the current
			// exercise pack stop parsing
			case XmlPullParser.END_TAG:
				if (found && parser.getName().equals("frase")) {
					// Forcing END_DOCUMENT and skipping next() ends the loop at the matched pack's
					// closing frase tag.
					found = false;
					// stop searching through the xml file right here
					parserEvent = XmlPullParser.END_DOCUMENT;
					continue;
				}
			}

			parserEvent = parser.next();
		}

		// Split the parsed texts into the pack's two lists
		tokenizer = new StringTokenizer(engText, "/");
		// English text splits on '/' and the other on ','. Empty pieces are dropped, so "a//b"
		// gives two items.
		while (tokenizer.hasMoreElements()) {
			pack.englishWords.add(tokenizer.nextElement().toString());
		}

		tokenizer = new StringTokenizer(eoText, ",");
		while (tokenizer.hasMoreElements()) {

			pack.wordOrder.add(tokenizer.nextElement().toString());
		}

		return pack;
	}

}
