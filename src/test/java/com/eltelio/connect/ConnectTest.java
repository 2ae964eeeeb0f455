/*
 * Checks that the connect screen's two buttons each start a view intent for a fixed web address,
 * and that the web view screen loads its page with JavaScript turned on. Both tests build the
 * activity through Robolectric and read what it started or loaded from its shadow.
 */
package com.eltelio.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.eltelio.splash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

	@Test
	public void eachButtonOpensItsLink() {
		ConnectActivity a = Robolectric.buildActivity(ConnectActivity.class).setup().get();
		a.findViewById(R.id.faceBookButton).performClick();
		// getNextStartedActivity takes the oldest queued intent off the shadow's queue, so the
		// second call after the next click returns the website intent rather than this one again.
		Intent facebook = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals("http://www.facebook.com/exampleapp", facebook.getDataString());
		a.findViewById(R.id.appocadoButton).performClick();
		Intent website = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, website.getAction());
		assertEquals("http://vendor.example", website.getDataString());
	}

	@Test
	public void webViewLoadsItsPageWithJavaScript() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// PackageManager throws NameNotFoundException for an activity the manifest does not
		// declare, so the test fails here unless WebViewActivity is registered.
		context.getPackageManager().getActivityInfo(new ComponentName(context, WebViewActivity.class), 0);
		WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class).setup().get();
		WebView web = (WebView) a.findViewById(R.id.webview);
		// The shadow records the last URL passed to the web view, so this proves the page was
		// loaded during setup without any network access.
		assertEquals("http://www.facebook.com/exampleapp", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
	}
}
