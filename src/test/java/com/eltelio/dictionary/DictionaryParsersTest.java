/*
 * Runs each dictionary parser over the real XML asset it reads and checks sample entries. The maps
 * and lists are taken from nouns, verbs, misc, adverbs, adjectives, numbers, expressions,
 * conjunctions, prepositions and relative pronouns. Several parsers read the same file, so each
 * one gets a freshly opened parser.
 */
package com.eltelio.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/** Each parser that Splash's LoadDataTask uses, run over the real asset file it is given. */
public class DictionaryParsersTest {

	private static XmlPullParser open(String file) throws Exception {
		XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
		// The path is relative to the working directory, so the tests must run from the module
		// root; every call opens a new stream because a pull parser can only be read forward once.
		parser.setInput(new FileInputStream("src/main/assets/dictionaries_xml/" + file), "utf-8");
		return parser;
	}

	@Test
	public void nounsFeedGroupsGendersAndGlosses() throws Exception {
		HashMap gloss = new NounMapParser().parse(open("nouns.xml"));
		assertEquals("dog", gloss.get("perro"));
		assertEquals("cow", gloss.get("vaca"));
		HashMap gender = new GenderParser().parse(open("nouns.xml"));
		assertEquals("m", gender.get("perro"));
		assertEquals("f", gender.get("vaca"));
		HashMap groupOf = new GroupIndexParser().parse(open("nouns.xml"));
		assertEquals("ANIMALES", groupOf.get("perro"));
		assertEquals("COCINA", groupOf.get("cuchara"));
		// Equal key sets mean no noun has a gloss without a group, or a group without a gloss.
		assertEquals(gloss.keySet(), groupOf.keySet());
	}

	@Test
	public void verbsMapInfinitiveToEverythingAfterTheFirstDash() throws Exception {
		HashMap verbs = new VerbParser().parse(open("verbs.xml"));
		assertEquals("to speak", verbs.get("hablar"));
		assertEquals("to have", verbs.get("tener"));
		// The key is only the infinitive before the first dash; a map keyed by the whole entry
		// would fail here.
		assertFalse(verbs.containsKey("hablar-to speak"));
	}

	@Test
	public void miscGivesUncountedNounsAndConflictLists() throws Exception {
		assertTrue(new NotPluralParser().parse(open("misc.xml")).contains("gafas"));
		// A conflict list is one comma-joined string of related words, such as a singular, its
		// plural and another noun.
		assertEquals("pez,peces,pescado", new ConflictListParser().parse(open("misc.xml")).get(0));
	}

	@Test
	public void adverbsAndAdjectivesGroupTheirWords() throws Exception {
		HashMap adverbGroups = new GroupListParser().parse(open("adverbs.xml"));
		assertTrue(((ArrayList) adverbGroups.get("LUGAR")).contains("aquí"));
		assertEquals("so much", new PairMapReader().parse(open("adverbs.xml")).get("tan(to/ta/tos/tas)"));
		assertEquals("TIEMPO", new GroupIdReader().parse(open("adverbs.xml")).get("hoy"));
		HashMap adjectiveGroups = new GroupListReader().parse(open("adjectives.xml"));
		ArrayList colours = (ArrayList) adjectiveGroups.get("COLORES");
		ArrayList sorted = new ArrayList(colours);
		java.util.Collections.sort(sorted);
		// The colour list must already be in sorted order, so this compares it with a sorted copy.
		assertEquals(sorted, colours);
		assertEquals("red", new PairMapParser().parse(open("adjectives.xml")).get("rojo"));
		assertEquals("COLORES", new GroupIdParser().parse(open("adjectives.xml")).get("azul"));
	}

	@Test
	public void numbersAndExpressionsAreGrouped() throws Exception {
		// The expected cardinals are in alphabetical order, not counting order, so the parser's
		// list comes out alphabetical.
		assertEquals(Arrays.asList("cinco", "cuatro", "diez", "dos", "tres", "uno"),
				new CardinalNumberParser().parse(open("numbers.xml")).get("CARDINALES"));
		assertEquals("first", new NumberFormParser().parse(open("numbers.xml")).get("primero"));
		assertEquals("ORDINALES", new NumberGroupParser().parse(open("numbers.xml")).get("segundo"));
		assertTrue(((ArrayList) new ExampleGroupParser().parse(open("expressions.xml")).get("SALUDOS")).contains("hola"));
		assertEquals("thank you", new ExamplePairParser().parse(open("expressions.xml")).get("gracias"));
		assertEquals("CORTESIA", new ExampleGroupIdParser().parse(open("expressions.xml")).get("gracias"));
	}

	@Test
	public void closedWordListsKeepOrderAndGloss() throws Exception {
		assertEquals("and", new ConjunctionParser().parse(open("conjunctions.xml")).get("y"));
		LexiconData conjunctions = new ConjunctionLexiconParser().parse(open("conjunctions.xml"));
		// LexiconData keeps the words in file order in list and their glosses in map.
		assertEquals("y", conjunctions.list.get(0));
		assertEquals("but", conjunctions.map.get("pero"));
		assertEquals("with", new PrepositionParser().parse(open("preps.xml")).get("con"));
		LexiconData preps = new PrepositionLexiconParser().parse(open("preps.xml"));
		assertEquals("con", preps.list.get(0));
		assertEquals("without", preps.map.get("sin"));
		LexiconData relprons = new RelativePronounParser().parse(open("relpronouns.xml"));
		// The expected order is not alphabetical, so file order must be kept.
		assertEquals(Arrays.asList("que", "quien", "donde", "cual"), relprons.list);
		assertEquals("who", relprons.map.get("quien"));
	}
}
