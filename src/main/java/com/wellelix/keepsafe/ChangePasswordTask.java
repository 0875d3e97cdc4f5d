/*
 * Runs a password change off the UI thread: onPreExecute shows a spinner dialog, doInBackground
 * encrypts the new password with Crypto.encrypt, and onPostExecute saves it with the hint to
 * shared preferences and closes the activity. The task reads and writes the ChangePassword
 * activity's fields directly, so newPasswordText and newHint must be set before execute is called.
 */
package com.wellelix.keepsafe;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.security.GeneralSecurityException;

/**
 * This class encrypts the new app password and stores it, together with
 * the password hint, in shared preferences.
 */
public class ChangePasswordTask extends AsyncTask<String, Void, String> {
	/**
	 * Created in onPreExecute and dismissed in savePassword, so savePassword only works after
	 * onPreExecute has run.
	 */
	ProgressDialog progressDialog;
	final ChangePassword activity;
	public ChangePasswordTask(final ChangePassword passedActivity){
	super();
	this.activity = passedActivity;
	}
	/**
	 * Reads and overwrites activity.newPasswordText, so that field holds the encrypted string
	 * afterward.
	 */
	protected String encryptPassword(String... text) {
		try {
			// Encrypt new user password before storing it in shared prefs
			activity.newPasswordText = Crypto.encrypt("Apples are to oranges as oranges are to trees",
					activity.newPasswordText);
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
		return activity.newPasswordText;
	}
	protected void savePassword(String text) {
		activity.sharedPrefs.edit().putString("sharedString", text).apply();
		// The hint goes to its own preferences file, separate from the password in
		// activity.sharedPrefs.
		activity.secondaryPrefs = activity.getSharedPreferences
				("hintString", Context.MODE_PRIVATE);
		activity.secondaryPrefs.edit().putString("sharedStringHint", activity.newHint).apply();
		Toast toast = Toast.makeText(activity.getApplicationContext(),
				activity.getResources().getString(R.string.passSaved), Toast
				.LENGTH_SHORT);
		toast.show();
		// The dialog is dismissed before finish() so it does not outlive the activity's window.
		progressDialog.dismiss();
		activity.finish();
		activity.overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down);
	}

	@Override
	protected String doInBackground(String... params) {
		return encryptPassword(params);
	}
	@Override
	protected void onPostExecute(String result) {
		savePassword(result);
	}
	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getResources().getString(R.string.encryptingMsg));
		progressDialog.show();
	}
}
