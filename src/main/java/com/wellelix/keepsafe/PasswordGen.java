/*
 * Generates random passwords from checked character sets and rates their strength by colour. The
 * static generate method does the work for this screen and for AddNew's generator dialog. Each
 * caller supplies its own check boxes, length, output view and strength bar. On this screen,
 * option, length and redo listeners call back into generatePassword, which feeds generate the
 * boxes and passwordLength. onCreate generates one password at the start.
 */
package com.wellelix.keepsafe;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The password generator screen. Its layout is also the generator dialog of AddNew, which makes
 * its passwords through generate() too.
 */
public class PasswordGen extends TimeoutActivity {

	/**
	 * One set per check box, in box order. The letter sets leave out I, L and O in both cases, so
	 * each has 23 characters; the symbol set has 9.
	 */
	private static final String[] CHARACTER_SETS = {"ABCDEFGHJKMNPQRSTUVWXYZ",
			"abcdefghjkmnpqrstuvwxyz", "0123456789", "+!@#$%^&*"};

	int passwordLength = 8;
	TextView lengthLabel;
	private CheckBox[] optionBoxes;

	/**
	 * Makes a password of the given length from the sets whose boxes (upper case, lower case,
	 * digits, symbols) are checked, shows it and colours strengthLayout by its strength. With no
	 * box checked it shows the passGenMsg toast and returns null.
	 */
	static String generate(Context context, CheckBox[] boxes, int length, TextView passwordView,
			View strengthLayout) {
		// The checked sets are joined in order: with upper case and digits checked the pool is 23
		// + 10 = 33 characters.
		String charset = "";
		for (int i = 0; i < boxes.length; i++) {
			if (boxes[i].isChecked()) {
				charset += CHARACTER_SETS[i];
			}
		}
		if (charset.length() == 0) {
			Toast.makeText(context.getApplicationContext(),
					context.getResources().getString(R.string.passGenMsg), Toast.LENGTH_LONG).show();
			return null;
		}
		String password = PasswordTools.generate(length, charset);
		passwordView.setText(password);
		strengthLayout.setVisibility(View.VISIBLE);
		String strength = PasswordTools.rateStrength(password);
		// "bad" makes the bar red and "good" yellow, ignoring case; any other rating makes it
		// green.
		if (strength.equalsIgnoreCase("bad")) {
			strengthLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
		} else if (strength.equalsIgnoreCase("good")) {
			strengthLayout.setBackgroundColor(context.getResources().getColor(R.color.other_yellow));
		} else {
			strengthLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
		}
		return password;
	}

	/**
	 * The result is only displayed; this screen does not keep it.
	 */
	public void generatePassword() {
		generate(this, optionBoxes, passwordLength, (TextView) findViewById(R.id.pass),
				findViewById(R.id.passLayout));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_gen);

		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
		adView.setAdListener(new PasswordGenAdListener(this));

		lengthLabel = (TextView) findViewById(R.id.lengthTextView);
		lengthLabel.setText(getResources().getString(R.string.passLength) + " " + passwordLength);
		optionBoxes = new CheckBox[] {(CheckBox) findViewById(R.id.checkBox1),
				(CheckBox) findViewById(R.id.checkBox2), (CheckBox) findViewById(R.id.checkBox3),
				(CheckBox) findViewById(R.id.checkBox4)};
		// Each box has its own listener, in the same order as CHARACTER_SETS.
		optionBoxes[0].setOnCheckedChangeListener(new PasswordOptionFirstListener(this));
		optionBoxes[1].setOnCheckedChangeListener(new PasswordOptionSecondListener(this));
		optionBoxes[2].setOnCheckedChangeListener(new PasswordOptionThirdListener(this));
		optionBoxes[3].setOnCheckedChangeListener(new PasswordOptionFourthListener(this));
		((SeekBar) findViewById(R.id.seekBar1)).setOnSeekBarChangeListener(new PasswordLengthListener(this));
		findViewById(R.id.imageRedo).setOnClickListener(new RegenerateClickListener(this));
		// Generates once at start with the default length of 8 and the boxes' layout states.
		generatePassword();
	}
}
