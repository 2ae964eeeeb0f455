/*
 * Lists the content packs described in the bundled asset in_apps/in_app_product_details.xml and
 * opens Details for the tapped one. onCreate reads the XML into parallel lists, shows them through
 * ContentListAdapter and, when a network is connected, creates the billing helper and hands it an
 * InventoryLoadListener while a progress dialog is shown; hideDialog closes that dialog.
 * onItemClick compares the list returned by the helper's a() with the tapped pack's product id to
 * decide whether Details shows it as owned.
 */
package com.eltelio.content_store;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.eltelio.homscreen.HomeScreenActivity;
import com.eltelio.splash.R;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/*
 * This is the initial screen that displays the available content packs.
 * */
public class ContentStoreActivity extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * These lists are parallel: index i in each belongs to the i-th pack in file order, so every
	 * pack needs each tag exactly once or later entries shift against each other.
	 */
	private ArrayList titles = new ArrayList();
	private ArrayList descriptions = new ArrayList();
	private ArrayList costs = new ArrayList();
	ArrayList productIds = new ArrayList();
	ArrayList preferenceNames = new ArrayList();
	ArrayList extraList = new ArrayList();

	private ListView listView;
	ContentUnlocker observer;
	private ContentListAdapter productAdapter;
	com.c.a.a.a.c billingHelper;
	boolean billingReady;
	private ProgressDialog dialog;

	private Context appContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Hide title bar and go full screen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_store_screenfirst);
	
		observer = new ContentUnlocker(this);

		// parse the information from the xml here
		XmlPullParser parser = null;

		// initialize XML parser
		try {
			parser = XmlPullParserFactory.newInstance().newPullParser();

			// Passing null as the encoding lets the pull parser detect it from the stream.
			parser.setInput(getAssets().open("in_apps/in_app_product_details.xml"),
					null);

			int parserEvent = parser.getEventType();

			while (parserEvent != XmlPullParser.END_DOCUMENT) {
				switch (parserEvent) {

				case XmlPullParser.START_TAG:
					// Check to see if the String is a starting tag
					if (parser.getName().equalsIgnoreCase("title")) {
						// next() moves from the start tag to the text event inside it, and
						// getText() returns that element's content.
						parser.next();
						titles.add(parser.getText());
						System.out.println("title " + titles);
					} else if (parser.getName().equalsIgnoreCase("description")) {
						parser.next();
						System.out.println("description " + parser.getText());
						descriptions.add(parser.getText());
					} else if (parser.getName().equalsIgnoreCase("cost")) {
						parser.next();
						costs.add(parser.getText());
						System.out.println("cost " + costs);
					} else if (parser.getName().equalsIgnoreCase("product_id")) {
						parser.next();
						productIds.add(parser.getText());
						System.out.println("product id " + productIds);
					}else if (parser.getName().equalsIgnoreCase("shared_preference_name")) {
						parser.next();
						preferenceNames.add(parser.getText());
						System.out.println("shared preference name " + preferenceNames);
					}

					break;

				}

				// In a matched tag the parser has already moved to the text, so this call steps on
				// to the closing tag.
				parserEvent = parser.next();
			}

		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		listView = (ListView) findViewById(R.id.contentStoreListView);
		listView.setOnItemClickListener(this);

		productAdapter = new ContentListAdapter(this, titles, descriptions,preferenceNames);
		
		// With no connection the helper is never created, so billingHelper stays null and only the
		// toast is shown.
		if(isNetworkAvailable()){
			//Start the helper class
			appContext = getApplicationContext();
			billingHelper = new com.c.a.a.a.c(appContext, appContext.getString(R.string.content_store_key));
			//run a method in the helper class with a listener that checks what the user owns
			dialog = ProgressDialog.show(this, "", "Connecting to the store...", true, true);
			billingHelper.a(new InventoryLoadListener(this));
			
		}else{
		 Toast.makeText(this, "No network connection available.", Toast.LENGTH_LONG).show();
		}
		// The adapter is attached after the network branch, so the pack list appears whether or
		// not the store is reachable.
		listView.setAdapter(productAdapter);
	}
	
	  /**
	   * Returns true only when an active network exists and reports itself connected; with no
	   * active network getActiveNetworkInfo gives null and the result is false.
	   */
	  private boolean isNetworkAvailable() {
		  ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		  NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		  boolean isConnected = activeNetwork != null &&
		                        activeNetwork.isConnected();
		  return isConnected;
		}

	/**
	 * The null check covers the offline path, where no dialog was ever shown.
	 */
	void hideDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/*
	 * Go back to home screen
	 */
	@Override
	public void onBackPressed() {
		Intent backToHomeScreen = new Intent(ContentStoreActivity.this,HomeScreenActivity.class);
		ContentStoreActivity.this.finish();
		// CLEAR_TOP removes the activities above an existing HomeScreenActivity, so the home
		// screen is not stacked again.
		backToHomeScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(backToHomeScreen);

		super.onBackPressed();
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int index, long id) {
		// instantiate an intent for the details screen
		Intent launchActivity = new Intent(ContentStoreActivity.this, Details.class);
		// Starts empty, so when offline or when the remote call throws, the tapped pack is treated
		// as not purchased.
		ArrayList intentList = new ArrayList();

		// pass the details of the selected item to the details screen
		launchActivity.putExtra("titles", (String) titles.get(index));
		launchActivity.putExtra("description",
				(String) descriptions.get(index));
		launchActivity.putExtra("cost", (String) costs.get(index));
		// The whole id and preference-name lists are passed on, not only the tapped entry.
		launchActivity.putStringArrayListExtra("arrayListProductId", productIds);
		launchActivity.putStringArrayListExtra("arrayListSharedPreferenceName", preferenceNames);
		try {
			if(isNetworkAvailable()){
			intentList = billingHelper.a();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		 String itemX = (String) productIds.get(index);
		//check if the product has been purchased
		 if (!(intentList.contains(itemX))) {
			 	launchActivity.putExtra("productId", itemX);
				launchActivity.putExtra("purchasedOrNot", false);
				ContentStoreActivity.this.startActivity(launchActivity);
		} else {
			launchActivity.putExtra("productId", itemX);
			launchActivity.putExtra("purchasedOrNot", true);
			ContentStoreActivity.this.startActivity(launchActivity);
		}		
	}

}
