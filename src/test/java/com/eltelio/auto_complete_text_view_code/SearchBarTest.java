/*
 * Robolectric tests that drive the search bar through clicks and typed text on the home and
 * references screens, each screen built fresh with setup. The helpers are used in a fixed order:
 * openSearch opens the menu and one search, type sets text and reads back the suggestion adapter,
 * and pickFirst commits the first suggestion. Each test then checks views, the started intent, the
 * shown dialog or the soft-input state. The noun test first runs the splash screen's loading,
 * since its words come from static tables in Splash.
 */
package com.eltelio.auto_complete_text_view_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.eltelio.homscreen.HomeScreenActivity;
import com.eltelio.references.ReferenceActivity;
import com.eltelio.references.SelectAVerbActivity;
import com.eltelio.splash.R;
import com.eltelio.splash.Splash;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The search bar (SearchController) as a user drives it on the home screen and on the references screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchBarTest {

	/**
	 * Every test except the home test runs once per screen in this list, so both screens must use
	 * the view ids read below.
	 */
	private static final List<Class<? extends Activity>> SCREENS = List.of(HomeScreenActivity.class, ReferenceActivity.class);

	private static View view(Activity a, int id) {
		return a.findViewById(id);
	}

	private static String title(Activity a) {
		return ((TextView) view(a, R.id.imgNavigationBar)).getText().toString();
	}

	private static CustomAutoCompleteView field(Activity a) {
		return (CustomAutoCompleteView) view(a, R.id.verbReferenceSearchTextView);
	}

	/** Opens the menu and the given search, and lets the delayed keyboard opener run. */
	private static Activity openSearch(Class<? extends Activity> type, int searchButton) {
		Activity a = Robolectric.buildActivity(type).setup().get();
		view(a, R.id.menuButton).performClick();
		view(a, searchButton).performClick();
		// Advances the main looper 300 ms; an opener delay longer than that would leave the
		// keyboard closed and the soft-input check fail.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		return a;
	}

	/** Types text in the field; returns what the suggestion list then holds. */
	private static ListAdapter type(Activity a, String text) {
		field(a).setText(text);
		// The idle lets work that the text change posted to the main looper run before the adapter
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		return field(a).getAdapter();
	}

	/** Picks the first suggestion as a tap on the drop-down does. */
	private static void pickFirst(Activity a) {
		CustomAutoCompleteView f = field(a);
		f.showDropDown();
		assertTrue(f.isPopupShowing());
		// Commits the completion at index 0, the first suggestion, after the drop-down is shown as
		// for a tap; the idle then lets a started screen or shown dialog appear before the caller
		// checks it.
		f.onCommitCompletion(new CompletionInfo(0, 0, null));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void menuShowsTheSearchRowAndCloseGivesTheTitleBack() {
		for (Class<? extends Activity> type : SCREENS) {
			Activity a = Robolectric.buildActivity(type).setup().get();
			String title = title(a);
			view(a, R.id.menuButton).performClick();
			View row = view(a, R.id.verbAndNounSearchLayout);
			assertEquals(View.VISIBLE, row.getVisibility());
			assertNotNull(row.getAnimation());
			// While the search row is open the title text is empty and the menu button hidden;
			// close must restore both.
			assertEquals("", title(a));
			assertEquals(View.INVISIBLE, view(a, R.id.menuButton).getVisibility());

			view(a, R.id.closeButton).performClick();
			assertEquals(View.GONE, row.getVisibility());
			assertEquals(title, title(a));
			assertEquals(View.VISIBLE, view(a, R.id.menuButton).getVisibility());
			// The home button is expected GONE on the home screen and VISIBLE on the references
			// screen.
			assertEquals(type == HomeScreenActivity.class ? View.GONE : View.VISIBLE, view(a, R.id.homeButton).getVisibility());
		}
	}

	@Test
	public void verbSearchSuggestsTheTypedVerbAndOpensItsTable() {
		for (Class<? extends Activity> type : SCREENS) {
			Activity a = openSearch(type, R.id.verbSearchButton);
			assertEquals(View.VISIBLE, view(a, R.id.searchLayout).getVisibility());
			// Already visible because openSearch idled past the opener's delay.
			assertTrue(shadowOf((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());

			ListAdapter suggestions = type(a, "hab");
			assertEquals(1, suggestions.getCount());
			assertEquals("hablar: to speak", suggestions.getItem(0));
			// The single colored span runs from 0 to 3, exactly the three typed letters "hab" at
			// the start of "hablar: to speak".
			CharSequence row = ((TextView) suggestions.getView(0, null, null)).getText();
			ForegroundColorSpan[] spans = ((Spanned) row).getSpans(0, row.length(), ForegroundColorSpan.class);
			assertEquals(1, spans.length);
			assertEquals(0, ((Spanned) row).getSpanStart(spans[0]));
			assertEquals(3, ((Spanned) row).getSpanEnd(spans[0]));

			pickFirst(a);
			Intent started = shadowOf(a).getNextStartedActivity();
			assertEquals(SelectAVerbActivity.class.getName(), started.getComponent().getClassName());
			// The started screen gets the entry in its stored dash form, while the suggestion
			// shows it with ": ".
			assertEquals("hablar-to speak", started.getStringExtra("title"));
		}
	}

	@Test
	public void nounSearchShowsTheGroupOfThePickedNoun() throws Exception {
		// Noun suggestions and groups come from Splash's tables, so they are loaded before any
		// screen is built.
		loadDictionaries();
		for (Class<? extends Activity> type : SCREENS) {
			Activity a = openSearch(type, R.id.nounSearchButton);
			ListAdapter suggestions = type(a, "vac");
			assertEquals(1, suggestions.getCount());
			assertEquals("vaca: cow", suggestions.getItem(0));

			pickFirst(a);
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals("ANIMALES", shadowOf(dialog).getTitle().toString());
			// Each noun of the group sits on its own line in alphabetical order, with a newline
			// after the last one too.
			assertEquals("caballo\ngato\noveja\nperro\npájaro\nvaca\n", shadowOf(dialog).getMessage().toString());
			dialog.dismiss();
		}
	}

	@Test
	public void textThatMatchesNothingListsNothing() {
		for (Class<? extends Activity> type : SCREENS) {
			Activity a = openSearch(type, R.id.verbSearchButton);
			// No match gives an empty adapter and no popup; clearing the field must not open it
			// either.
			assertEquals(0, type(a, "xyz").getCount());
			assertFalse(field(a).isPopupShowing());
			type(a, "");
			assertFalse(field(a).isPopupShowing());
		}
	}

	@Test
	public void shrinkClosesTheFieldAndKeyboardAndGivesTheTitleBack() {
		for (Class<? extends Activity> type : SCREENS) {
			Activity a = openSearch(type, R.id.verbSearchButton);
			// Fixed titles rather than one read earlier, because openSearch returns with the title
			// already cleared.
			String title = type == HomeScreenActivity.class ? "SPANISH PRACTICE" : "REFERENCES";
			assertEquals("", title(a));

			view(a, R.id.buttonThatShrinksSearchBar).performClick();
			assertEquals(View.GONE, view(a, R.id.searchLayout).getVisibility());
			assertFalse(shadowOf((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
			assertEquals(title, title(a));
			assertEquals(View.VISIBLE, view(a, R.id.menuButton).getVisibility());
			assertEquals(type == HomeScreenActivity.class ? View.GONE : View.VISIBLE, view(a, R.id.homeButton).getVisibility());
		}
	}

	@Test
	public void homeGoesBackToTheHomeScreen() {
		Activity a = Robolectric.buildActivity(ReferenceActivity.class).setup().get();
		view(a, R.id.homeButton).performClick();
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(HomeScreenActivity.class.getName(), started.getComponent().getClassName());
		// Masks out the other flags so only CLEAR_TOP is required to be set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertTrue(a.isFinishing());
	}

	/** Runs the app's own loading: the splash screen's task fills Splash's tables. */
	private static void loadDictionaries() throws Exception {
		Robolectric.buildActivity(Splash.class).setup();
		// Polls up to 400 times, sleeping 50 ms of real time each round so the loading thread can
		// run, and idling the looper so work it posts is handled; it stops as soon as the table
		// fills.
		for (int waited = 0; Splash.demonstrativePronouns.isEmpty() && waited < 20000; waited += 50) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
		// Fails here, before any noun search, if the tables are still empty once the wait ends.
		assertFalse(Splash.nounGroupIds.isEmpty());
	}
}
