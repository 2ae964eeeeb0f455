package com.eltelio.connect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.eltelio.splash.R;

/*
 * This screen offers links to the app's Facebook page and website
 * */
public class ConnectActivity extends Activity implements View.OnClickListener {

	private Uri link;
	private Button facebookButton,websiteButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Hide title bar and go full screen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The window feature must be requested before setContentView, so these calls come first.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.connect);
		facebookButton = (Button) findViewById(R.id.faceBookButton);
		websiteButton = (Button) findViewById(R.id.appocadoButton);
		// One listener serves both buttons, and onClick tells them apart by view id. Clicks from
		// any other view match no case and do nothing.
		websiteButton.setOnClickListener(this);
		facebookButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.faceBookButton:
			// Redirect the user to the Facebook profile of the app
			// and give them the choice as to what application to open it in
			link = Uri.parse("http://www.facebook.com/exampleapp");
			// ACTION_VIEW lets the system choose the app. If no app can handle the link,
			// startActivity throws ActivityNotFoundException.
			startActivity(new Intent(Intent.ACTION_VIEW, link));
			break;
		case R.id.appocadoButton:
			// Redirect the user to the website
			// and give them the choice as to what application to open it in
			link = Uri.parse("http://vendor.example");
			startActivity(new Intent(Intent.ACTION_VIEW, link));
			break;
		}
	}

}
