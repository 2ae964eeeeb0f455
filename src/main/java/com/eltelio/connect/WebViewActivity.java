/*
 * Shows one fixed web page inside the app: onCreate inflates the webview layout, finds its
 * WebView, turns JavaScript on in its settings and loads the address.
 */
package com.eltelio.connect;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.eltelio.splash.R;

public  class WebViewActivity extends Activity {
	 WebView webView;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("http://www.facebook.com/exampleapp");
		
		
	}

	
}
