/*
 * Collects a new account's name, user name and password and inserts them into the database through
 * DatabaseAdapter, then closes with a slide animation. The user-name field suggests the default
 * e-mails saved in preferences. Buttons open an icon picker built from ICONS and the siteLabels
 * array, and a password generator. PasswordGenClickListener binds the generator dialog's views
 * into the fields here before generatePassword reads them. saveEntry stores manualIconRes only
 * when iconChosenManually is true, and the lock icon otherwise.
 */
package com.wellelix.keepsafe;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Adds an account: name, user name and password, with an icon picker and a password generator.
 */
public class AddNew extends TimeoutActivity {

	EditText nameField;
	AutoCompleteTextView emailField;
	EditText passwordField;

	TextView newIconText;
	ImageView iconImageView;
	/**
	 * Read by saveEntry only when iconChosenManually is true.
	 */
	int manualIconRes;
	boolean iconChosenManually;
	boolean genericIcon;
	boolean autoWriteTitle;

	// generator dialog views, bound by PasswordGenClickListener
	TextView generatedPasswordView;
	TextView lengthLabel;
	ImageView redoIcon;
	CheckBox uppercaseCheckBox;
	CheckBox lowercaseCheckBox;
	CheckBox digitsCheckBox;
	CheckBox symbolsCheckBox;
	SeekBar lengthSeekBar;
	RelativeLayout strengthBar;
	/**
	 * Length handed to the generator; starts at 8 until the length control changes it.
	 */
	int passwordLength = 8;
	/**
	 * Holds the last successful result; a failed generation leaves the previous value here.
	 */
	String generatedPassword;

	/**
	 * Handed, together with the siteLabels string array, to IconArrayAdapter in showIconPicker.
	 */
	static final Integer[] ICONS = {R.drawable.ic_amazon_icon, R.drawable.ic_chase,
			R.drawable.ic_citi_white, R.drawable.ic_dropbox_icon, R.drawable.ic_ebay,
			R.drawable.ic_facebook_icon, R.drawable.ic_google_icon, R.drawable.ic_instagram_icon,
			R.drawable.ic_linkedin_icon, R.drawable.ic_newflix, R.drawable.ic_outlook_icon,
			R.drawable.ic_pinterest_icon, R.drawable.ic_playstation, R.drawable.ic_pnc_white,
			R.drawable.ic_skype_icon, R.drawable.ic_steam_icon, R.drawable.ic_tumblr_icon,
			R.drawable.ic_twitter_icon, R.drawable.ic_yahoo_icon, R.drawable.ic_xbox,
			R.drawable.ic_bank, R.drawable.ic_ccard, R.drawable.ic_college, R.drawable.ic_email,
			R.drawable.ic_store, R.drawable.ic_website, R.drawable.ic_wireless};

	public void generatePassword() {
		// The box order matters: generate matches box i to character set i (upper case, lower
		// case, digits, symbols).
		String password = PasswordGen.generate(this, new CheckBox[] {uppercaseCheckBox,
				lowercaseCheckBox, digitsCheckBox, symbolsCheckBox}, passwordLength,
				generatedPasswordView, strengthBar);
		// generate returns null when no box is checked, so a failed attempt does not clear the
		// earlier password.
		if (password != null) {
			generatedPassword = password;
		}
	}

	final void showIconPicker() {
		String[] labels = getResources().getStringArray(R.array.siteLabels);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.chooseIcon));
		builder.setAdapter(new IconArrayAdapter(this, this, labels, ICONS),
				new SiteIconSelectListener(this, labels));
		builder.show();
	}

	public void saveEntry() {
		String name = nameField.getText().toString();
		String user = emailField.getText().toString();
		String password = passwordField.getText().toString();
		// Any empty field shows the toast and returns without saving, and the screen stays open;
		// whitespace-only text passes this check.
		if (name.equals("") || user.equals("") || password.equals("")) {
			Toast.makeText(this, getResources().getString(R.string.emptyFieldError),
					Toast.LENGTH_LONG).show();
			return;
		}
		// open() returns the adapter, so it is opened and used in one chain, then closed right
		// after the single insert.
		DatabaseAdapter dbHelper = new DatabaseAdapter(this).open();
		dbHelper.insert(name, user, password, iconChosenManually ? manualIconRes : R.drawable.ic_lock_black);
		dbHelper.close();
		finish();
		// Called right after finish so the slide animation applies to this exit.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_new);

		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
		adView.setAdListener(new AddNewAdListener(this));

		nameField = (EditText) findViewById(R.id.add_new_name);
		emailField = (AutoCompleteTextView) findViewById(R.id.add_new_email);
		passwordField = (EditText) findViewById(R.id.add_new_password);
		newIconText = (TextView) findViewById(R.id.newIconText);
		iconImageView = (ImageView) findViewById(R.id.newIcon);

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// With no stored value the automatic title is on.
		autoWriteTitle = pref.getBoolean("autoWriteTitle", true);
		ArrayList<String> emails = new ArrayList<String>();
		// Only non-empty entries become suggestions; with just prefsDefaultEmail2 set, the list
		// holds one item.
		for (String key : new String[] {"prefsDefaultEmail", "prefsDefaultEmail2"}) {
			String email = pref.getString(key, "");
			if (!email.equals("")) {
				emails.add(email);
			}
		}
		emailField.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, emails));
		emailField.setOnFocusChangeListener(new FocusDropdownListener(this));

		// The password field's keyboard action can also save; SaveEntryActionListener decides
		// which actions count.
		passwordField.setOnEditorActionListener(new SaveEntryActionListener(this));
		findViewById(R.id.chooseIcon).setOnClickListener(new ChooseIconClickListener(this));
		findViewById(R.id.generate).setOnClickListener(new PasswordGenClickListener(this));
		findViewById(R.id.saveEntry).setOnClickListener(new SaveEntryClickListener(this));
	}
}
