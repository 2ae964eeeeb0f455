/*
 * Opens the references menu, follows its three rows and checks the screen each one starts: the
 * noun and adjective dictionaries as accordion lists of groups, and a verb list whose rows open a
 * conjugation table. openReference builds the menu, clicks a row, checks the started class and
 * builds that activity from the intent. table and rows then carry a verb's click through to
 * SelectAVerbActivity and flatten its rows into pipe-joined strings, which are compared with what
 * expected builds. Some tests read the activities' searchView and verbs fields directly.
 */
package com.eltelio.references;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltelio.homscreen.HomeScreenActivity;
import com.eltelio.splash.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The three reference screens reached from the references menu, as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class ReferencesTest {

	/** Taps a row of the references menu and opens the screen it starts. */
	private static <T extends Activity> T openReference(int row, Class<T> type) {
		// A new menu on each call, so its recorded intents hold only this click's intent.
		ReferenceActivity menu = Robolectric.buildActivity(ReferenceActivity.class).setup().get();
		ListView list = (ListView) menu.findViewById(R.id.referenceList);
		// With a null view, row is passed as both the position and the id to the list's item click
		// listener.
		list.performItemClick(null, row, row);
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(type.getName(), started.getComponent().getClassName());
		// Building from the started intent hands its extras to the new activity.
		return Robolectric.buildActivity(type, started).setup().get();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Opens the group at a position of an accordion list; returns its row. */
	private static View openGroup(Activity a, int position) {
		ListView list = (ListView) a.findViewById(R.id.adjectiveCategoriesList);
		// getView with a null convertView inflates a new row rather than reusing one, so the
		// clicks below act on this row alone.
		View row = list.getAdapter().getView(position, null, list);
		// Clicking the collapsed part must hide it and show togglingLayout, the expanded part; the
		// asserts fail at once if the row did not toggle.
		row.findViewById(R.id.accordion_items).performClick();
		assertEquals(View.GONE, row.findViewById(R.id.accordion_items).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.togglingLayout).getVisibility());
		return row;
	}

	private static List<Object> items(ListAdapter adapter) {
		List<Object> items = new ArrayList<>();
		// Items are collected in position order; an empty adapter gives an empty list.
		for (int i = 0; i < adapter.getCount(); i++) items.add(adapter.getItem(i));
		return items;
	}

	@Test
	public void nounDictionaryOpensAGroupWithItsNouns() {
		NounCategoriesActivity a = openReference(0, NounCategoriesActivity.class);
		ListView list = (ListView) a.findViewById(R.id.adjectiveCategoriesList);
		// The expected group titles are listed in alphabetical order.
		assertEquals(Arrays.asList("ANIMALES", "CASA", "COCINA", "COMIDA", "CUERPO", "PERSONAS", "VIAJE"), items(list.getAdapter()));

		View row = openGroup(a, 0);
		assertEquals("ANIMALES", text(row, R.id.title));
		// Each noun is one "spanish: english" line ending in a newline, the last one included.
		assertEquals("perro: dog\ngato: cat\ncaballo: horse\npájaro: bird\nvaca: cow\noveja: sheep\n", text(row, R.id.sub_title));
		// Clicking the expanded part collapses the row again.
		row.findViewById(R.id.togglingLayout).performClick();
		assertEquals(View.VISIBLE, row.findViewById(R.id.accordion_items).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.togglingLayout).getVisibility());
		// a second group shows only its own nouns
		assertEquals("casa: house\nmesa: table\nsilla: chair\nlibro: book\nventana: window\npuerta: door\n", text(openGroup(a, 1), R.id.sub_title));

		// The search button brings up the search field; typing "vac" must leave only the entry for
		// vaca among the suggestions.
		a.findViewById(R.id.verbReferenceSearchButton).performClick();
		a.searchView.setText("vac");
		assertEquals(Arrays.asList("vaca: cow"), items(a.searchView.getAdapter()));
	}

	@Test
	public void adjectiveDictionaryOpensAGroupAndGoesHome() {
		// Row 1 of the menu opens the adjective dictionary.
		AdjectiveCategoriesActivity a = openReference(1, AdjectiveCategoriesActivity.class);
		ListView list = (ListView) a.findViewById(R.id.adjectiveCategoriesList);
		assertEquals(Arrays.asList("CARÁCTER", "COLORES", "TAMAÑO"), items(list.getAdapter()));

		View row = openGroup(a, 1);
		assertEquals("COLORES", text(row, R.id.title));
		assertEquals("rojo: red\nazul: blue\nverde: green\nblanco: white\nnegro: black\n", text(row, R.id.sub_title));

		a.findViewById(R.id.homeButton).performClick();
		Intent home = shadowOf(a).getNextStartedActivity();
		assertEquals(HomeScreenActivity.class.getName(), home.getComponent().getClassName());
		// getFlags is compared whole, so CLEAR_TOP must be the only flag set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
	}

	/**
	 * Row titles in display order: indexes 0 to 7 are simple tenses, and 8 to 13 are the compound
	 * tenses built with haber.
	 */
	private static final String[] TENSES = { "PRESENTE", "PRETERITO", "IMPERFECTO", "FUTURO", "CONDICIONAL",
			"SUBJUNTIVO PRESENTE", "SUBJUNTIVO PASADO", "IMPERATIVO", "PRESENTE PERFECTO", "PASADO PERFECTO",
			"FUTURO PERFECTO", "SUBJUNTIVO PRESENTE PERFECTO", "SUBJUNTIVO PASADO PERFECTO", "CONDICIONAL PERFECTO" };

	/**
	 * Forms of haber for TENSES[8] to TENSES[13], in that order, each with five space-separated
	 * persons matching the yo, tú, usted, nosotros and ellas columns.
	 */
	private static final String[] HABER = { "he has ha hemos han", "había habías había habíamos habían",
			"habré habrás habrá habremos habrán", "haya hayas haya hayamos hayan",
			"hubiera hubieras hubiera hubiéramos hubieran", "habría habrías habría habríamos habrían" };

	/** The 14 rows expected: the eight simple tenses given, then each form of haber with the participle. */
	private static List<String> expected(String participle, String... simple) {
		List<String> rows = new ArrayList<>();
		// simple must hold at least eight strings. For example, "hablo hablas habla hablamos
		// hablan" becomes "PRESENTE | hablo | hablas | habla | hablamos | hablan".
		for (int i = 0; i < 8; i++) rows.add(TENSES[i] + " | " + simple[i].replace(" ", " | "));
		// Each space becomes the participle plus a separator, and the last person gets the
		// participle appended. For example, "he has ha hemos han" with hablado gives "PRESENTE
		// PERFECTO | he hablado | has hablado | ha hablado | hemos hablado | han hablado".
		for (int i = 0; i < 6; i++) rows.add(TENSES[8 + i] + " | " + HABER[i].replace(" ", " " + participle + " | ") + " " + participle);
		return rows;
	}

	/** Opens the verb list, taps the verb's row and reads the table shown. */
	private static List<String> table(String verb, String title) {
		// Each call opens a new menu and verb list and checks the nine verbs in alphabetical order
		// before clicking the given one.
		VerbFormReferenceActivity list = openReference(2, VerbFormReferenceActivity.class);
		ListView verbs = (ListView) list.findViewById(R.id.verbList);
		assertEquals(Arrays.asList("comer: to eat", "dar: to give", "estar: to be", "hablar: to speak", "ir: to go",
				"querer: to want", "ser: to be", "tener: to have", "vivir: to live"), items(verbs.getAdapter()));
		// verb must match a list entry exactly, for example "hablar: to speak".
		int position = list.verbs.indexOf(verb);
		verbs.performItemClick(null, position, position);
		return rows(list, title);
	}

	private static List<String> rows(Activity from, String title) {
		// Takes the next intent started from the given activity, so the caller must have just
		// triggered the verb's screen.
		Intent started = shadowOf(from).getNextStartedActivity();
		SelectAVerbActivity a = Robolectric.buildActivity(SelectAVerbActivity.class, started).setup().get();
		// The navigation bar text serves as the title, for example "REFERENCE: HABLAR".
		assertEquals(title, ((TextView) a.findViewById(R.id.imgNavigationBar)).getText().toString());
		ListView list = (ListView) a.findViewById(R.id.verbReferenceList);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Each row is flattened as its title and then five persons joined by " | ", the same
			// shape that expected builds.
			rows.add(text(row, R.id.verb_form_title) + " | " + text(row, R.id.verb_yo_text) + " | " + text(row, R.id.verb_tu_text)
					+ " | " + text(row, R.id.verb_ud_text) + " | " + text(row, R.id.verb_nosotros_text) + " | " + text(row, R.id.verb_ellas_text));
		}
		return rows;
	}

	@Test
	public void regularArVerbTable() {
		// The imperative row shows "--" in the yo column.
		assertEquals(expected("hablado",
				"hablo hablas habla hablamos hablan",
				"hablé hablaste habló hablamos hablaron",
				"hablaba hablabas hablaba hablábamos hablaban",
				"hablaré hablarás hablará hablaremos hablarán",
				"hablaría hablarías hablaría hablaríamos hablarían",
				"hable hables hable hablemos hablen",
				"hablara hablaras hablara habláramos hablaran",
				"-- habla hable hablemos hablen"),
				table("hablar: to speak", "REFERENCE: HABLAR"));
	}

	@Test
	public void irregularVerbPickedFromTheSearchField() {
		VerbFormReferenceActivity list = openReference(2, VerbFormReferenceActivity.class);
		list.findViewById(R.id.verbReferenceSearchButton).performClick();
		list.searchView.setText("ten");
		// Idling the main looper lets the pending filter work run before the suggestions are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("tener: to have"), items(list.searchView.getAdapter()));
		// onCommitCompletion acts only while the drop-down is showing, so showDropDown comes
		// first; position 0 picks the single suggestion, tener.
		list.searchView.showDropDown();
		list.searchView.onCommitCompletion(new CompletionInfo(0, 0, null));
		// rows reads the verb screen that the committed suggestion started from the list activity.
		assertEquals(expected("tenido",
				"tengo tienes tiene tenemos tienen",
				"tuve tuviste tuvo tuvimos tuvieron",
				"tenía tenías tenía teníamos tenían",
				"tendré tendrás tendrá tendremos tendrán",
				"tendría tendrías tendría tendríamos tendrían",
				"tenga tengas tenga tengamos tengan",
				"tuviera tuvieras tuviera tuviéramos tuvieran",
				"-- ten tenga tengamos tengan"),
				rows(list, "REFERENCE: TENER"));
	}

	@Test
	public void formsMissingFromVerbsXmlAreBuiltByTheRules() {
		// verbs.xml gives vivir no future or conditional forms.
		assertEquals(expected("vivido",
				"vivo vives vive vivimos viven",
				"viví viviste vivió vivimos vivieron",
				"vivía vivías vivía vivíamos vivían",
				"viviré vivirás vivirá viviremos vivirán",
				"viviría vivirías viviría viviríamos vivirían",
				"viva vivas viva vivamos vivan",
				"viviera vivieras viviera viviéramos vivieran",
				"-- vive viva vivamos vivan"),
				table("vivir: to live", "REFERENCE: VIVIR"));
	}
}
