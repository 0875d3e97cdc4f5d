/*
 * Checks a master-password change against the stored password, which onCreate decrypts with
 * Crypto, and then hands off to ChangePasswordTask. That task reads newPasswordText, newHint and
 * sharedPrefs straight from this activity's fields. savePassword checks in order: the current
 * password, the new one's length, the confirmation, then the hint. The first failure marks its
 * field and stops. An empty hint opens a dialog that cannot be cancelled: "No" goes to
 * NoHintClickListener and "Yes" to CancelClickListener.
 */
package com.wellelix.keepsafe;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import java.security.GeneralSecurityException;

/**
 * Changes the master password: the current one must match, the new one is checked as on the first
 * run, and ChangePasswordTask stores it with its hint.
 */
public class ChangePassword extends TimeoutActivity {

	EditText existingPassword;
	EditText newPassword;
	EditText confirmPassword;
	EditText newHintField;

	/**
	 * Plain text of the stored password; if decryption fails it stays null, and then no entered
	 * text equals it.
	 */
	String storedPassword;
	String newPasswordText;
	String newHint;

	SharedPreferences sharedPrefs;
	SharedPreferences secondaryPrefs;

	/**
	 * Sets the error text, moves focus to the field and plays the shake animation so the failing
	 * field is obvious.
	 */
	private void showError(EditText field, int message) {
		field.setError(getResources().getString(message));
		field.requestFocus();
		field.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_it));
	}

	public void savePassword() {
		// Stored in fields before validation because ChangePasswordTask reads them from here, not
		// from its arguments.
		newPasswordText = newPassword.getText().toString();
		newHint = newHintField.getText().toString();
		if (!existingPassword.getText().toString().equals(storedPassword)) {
			showError(existingPassword, R.string.incorrectPass);
		} else if (newPasswordText.length() <= 3) {
			showError(newPassword, R.string.passToShort);
		} else if (!newPasswordText.equals(confirmPassword.getText().toString())) {
			showError(confirmPassword, R.string.passDoNotMatch);
		} else if (TextUtils.isEmpty(newHint)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.hint));
			builder.setMessage(getResources().getString(R.string.wouldYouLikeToCreateOne));
			// Not cancellable, so the user must pick yes or no.
			builder.setCancelable(false);
			builder.setPositiveButton(getResources().getString(R.string.yes), new CancelClickListener(this));
			builder.setNegativeButton(getResources().getString(R.string.no), new NoHintClickListener(this));
			builder.show();
		} else {
			submitNewPassword();
		}
	}

	public void submitNewPassword() {
		// An empty argument array, since the task takes its data from this activity's fields.
		new ChangePasswordTask(this).execute(new String[0]);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);

		existingPassword = (EditText) findViewById(R.id.existingPassword);
		newPassword = (EditText) findViewById(R.id.newPassword);
		confirmPassword = (EditText) findViewById(R.id.confirmPassword);
		newHintField = (EditText) findViewById(R.id.newHintField);

		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		try {
			storedPassword = Crypto.decrypt("Apples are to oranges as oranges are to trees",
					sharedPrefs.getString("sharedString", ""));
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}

		// Read before any watcher runs, so the values passed on are the field's layout padding.
		int paddingHorizontal = existingPassword.getPaddingLeft();
		int paddingVertical = existingPassword.getPaddingTop();
		existingPassword.addTextChangedListener(new MatchWatcher(this, paddingHorizontal, paddingVertical));
		newPassword.addTextChangedListener(new StrengthWatcher(this, paddingHorizontal, paddingVertical));
		confirmPassword.addTextChangedListener(new ConfirmMatchWatcher(this, paddingHorizontal, paddingVertical));
		newPassword.setOnEditorActionListener(new SubmitOnDoneListener(this));
		findViewById(R.id.submitButton).setOnClickListener(new SubmitClickListener(this));
	}
}
