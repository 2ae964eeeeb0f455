/*
 * Shows one content pack's title, description and cost from the extras set by
 * ContentStoreActivity, and when purchasedOrNot is true shows "Owned" in place of the cost and
 * hides the Buy button. onCreate always builds a billing helper and, when online, hands it a
 * DetailsSetupListener under a progress dialog. Tapping Buy builds a fresh helper and hands it a
 * PurchaseLauncher. onActivityResult forwards matching results to the current helper, and
 * onDestroy releases its service binding.
 */
package com.eltelio.content_store;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.eltelio.splash.LockPreferences;
import com.eltelio.splash.R;

/*
 * This screen gives a more detailed description of the content packs.
 * */
public class Details extends Activity implements View.OnClickListener{
	private Context context;
	private TextView titleView, descriptionView;
	TextView costView;
	private ProgressDialog dialog;
	
	/**
	 * Only results with this code and RESULT_OK are forwarded to the helper in onActivityResult;
	 * cancelled or other results are dropped here.
	 */
	final private int requestCode = 1234;

	private String title = new String();
	private String description = new String();
	private String cost = new String();
	String productId;

	Button buyButton;

	boolean billingReady;
	com.c.a.a.a.c billingHelper;
	ContentUnlocker observer;

	private LockPreferences lockPreferences;

	private boolean purchased;

	private Context appContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Hide title bar and go full screen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);
		context = this;
		lockPreferences = new LockPreferences(this);
		
		buyButton = (Button)findViewById(R.id.buy);
		titleView=(TextView)findViewById(R.id.buy_title);
		costView=(TextView)findViewById(R.id.buy_cost);
		descriptionView=(TextView)findViewById(R.id.buy_description);
		observer = new ContentUnlocker(this);
		
		title = getIntent().getStringExtra("titles");
		description = getIntent().getStringExtra("description");
		cost = getIntent().getStringExtra("cost");
		productId=getIntent().getStringExtra("productId");
		// Defaults to false, so a missing extra shows the cost and keeps Buy visible.
		purchased=getIntent().getBooleanExtra("purchasedOrNot",false);
		System.out.println("productId"+productId);
		titleView.setText(title);
		if(purchased){
			costView.setText("Owned");
			buyButton.setVisibility(View.GONE);
		}else{
			costView.setText(cost);
		}
		descriptionView.setText(description);
		
		buyButton.setOnClickListener(this);
				
		// Create the helper, passing it our context and the public key to verify signatures with
		appContext = getApplicationContext();
		// The helper is built even when offline, so onDestroy and onActivityResult find a non-null
		// billingHelper.
		billingHelper = new com.c.a.a.a.c(appContext, appContext.getString(R.string.content_store_key));
					
		//run a method in the helper class to set it up; Buy starts the purchase flow
		if(isNetworkAvailable()){
			dialog = ProgressDialog.show(this, "", "Connecting to the store...", true, true);
			billingHelper.a(new DetailsSetupListener(this));
			
		}else{
		 Toast.makeText(this, "No internet connection available.", Toast.LENGTH_LONG).show();
		}
	}
	 /**
	  * Same check as in ContentStoreActivity: true only for an active network that reports itself
	  * connected.
	  */
	 private boolean isNetworkAvailable() {
		  ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		  NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		  boolean isConnected = activeNetwork != null &&
		                        activeNetwork.isConnected();
		  return isConnected;
		}
	
@Override
protected void onActivityResult(int requestCode, 
								int resultCode,
								Intent data)
		{
		
		super.onActivityResult(requestCode, resultCode, data);
		 // The parameter shadows the field, so this.requestCode is needed to compare against 1234.
		 if (requestCode == this.requestCode && resultCode == RESULT_OK) {
		             billingHelper.a(requestCode, resultCode, data);
		        }
		}		
	
	
	@Override
	  protected void onPause() {
		Log.i("BillingService", "onPause())");
		super.onPause();
	  }

	@Override
	protected void onDestroy() {
	  // Release the billing helper and its service connection
	  if (billingHelper != null) {
		  // The release steps log through b, clear c, and, when i_2 is set, unbind it through g if
		  // g is present, then null i_2, h and m.
		  billingHelper.b("Disposing.");
		  billingHelper.c = false;
		    if (billingHelper.i_2 != null) {
		    	billingHelper.b("Unbinding from service.");
		        if (billingHelper.g != null) 
		        	billingHelper.g.unbindService(billingHelper.i_2);
		        billingHelper.i_2 = null;
		        billingHelper.h = null;
		        billingHelper.m = null;
		    }
	  }
	  // Nulled after release so nothing later in this activity reaches the disposed helper.
	  billingHelper = null;
	  super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		Intent backToContentStoreScreen = new Intent(Details.this,ContentStoreActivity.class);
		Details.this.finish();
		// CLEAR_TOP returns to an existing ContentStoreActivity instead of stacking a new one on
		// top.
		backToContentStoreScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(backToContentStoreScreen);
		super.onBackPressed();
	}
	/**
	 * The null check covers the offline path, where no dialog was ever shown.
	 */
	void hideDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		System.out.println("product id "+productId);
		
		if(isNetworkAvailable()){
			appContext = getApplicationContext();
			// Each tap replaces billingHelper, so onActivityResult and onDestroy act on the
			// instance from the latest tap.
			billingHelper = new com.c.a.a.a.c(appContext, appContext.getString(R.string.content_store_key));
			dialog = ProgressDialog.show(this, "", "Connecting to the store...", true, true);
			billingHelper.a(new PurchaseLauncher(this));
		}else{
		 Toast.makeText(this, "No internet connection available.", Toast.LENGTH_LONG).show();
		}				
	}
	
	 


}
