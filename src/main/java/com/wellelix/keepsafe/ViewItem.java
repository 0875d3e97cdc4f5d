/*
 * Fills one account's detail screen from the launching Intent's extras and wires the copy, delete
 * and show-password taps to separate listener classes that work on this activity's fields.
 * onCreate opens a DatabaseAdapter that onDestroy closes, so the two calls bracket the
 * connection's life.
 */
package com.wellelix.keepsafe;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows one saved account: its name as the title, its icon, user name and password (hidden until the lock is tapped),
 * with copy and delete buttons.
 */
public class ViewItem extends TimeoutActivity {

	/**
	 * userName and password are copied from the extras once in onCreate and are the values the
	 * copy listeners work with.
	 */
	String userName;
	String password;
	ClipboardManager clipboard;
	TextView passwordField;
	/**
	 * Starts true to match the masking set on passwordField in onCreate.
	 */
	boolean passwordHidden = true;

	DatabaseAdapter entryDatabase;
	/**
	 * Row id of the shown entry, taken from the "rowID" extra, for the delete action.
	 */
	long entryId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_item);

		AdView adView = (AdView) findViewById(R.id.adView);
		// Emulators are registered as test devices, so they receive test ads.
		adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
		adView.setAdListener(new ViewItemAdListener(this));

		// Opened here and closed in onDestroy.
		entryDatabase = new DatabaseAdapter(this).open();
		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		// The extras must hold "rowID", "user", "password", "name" and "icon"; getExtras returns
		// null when the Intent carries none.
		Bundle bundle = getIntent().getExtras();
		entryId = bundle.getLong("rowID");
		userName = bundle.getString("user");
		password = bundle.getString("password");

		setTitle(bundle.getString("name"));
		((ImageView) findViewById(R.id.view_item_icon)).setImageResource(
				getResources().getIdentifier(bundle.getString("icon"), null, null));
		((TextView) findViewById(R.id.view_item_user)).setText(userName);

		passwordField = (TextView) findViewById(R.id.view_item_password);
		passwordField.setText(password);
		// Masks the text with dots; the real password stays in the view and is only hidden on
		// screen.
		passwordField.setTransformationMethod(new PasswordTransformationMethod());
		passwordField.setOnClickListener(new TogglePasswordListener(this));

		findViewById(R.id.copyUser).setOnClickListener(new CopyUserListener(this));
		findViewById(R.id.copyPassword).setOnClickListener(new CopyPasswordListener(this));
		findViewById(R.id.deleteItem).setOnClickListener(new DeleteClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closed after super.onDestroy, matching the open in onCreate.
		entryDatabase.close();
	}
}
