package com.wellelix.keepsafe;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

/**
 * Asks for the master password on every start after the first. LoginTask compares it with the
 * stored one and opens HomeScreen.
 */
public class LogIn extends AppCompatActivity {

	EditText passwordField;

	String storedPassword;
	String savedPassword;
	String decryptedPassword;
	String passwordText;

	final void logIn() {
		storedPassword = PreferenceManager.getDefaultSharedPreferences(this).getString("sharedString", null);
		new LoginTask(this).execute();
	}

	final void showHint() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.hint));
		builder.setMessage(getSharedPreferences("hintString", MODE_PRIVATE).getString("sharedStringHint", ""));
		builder.setPositiveButton(getResources().getString(R.string.ok), new LogInDismissListener(this));
		builder.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_log_in);

		passwordField = (EditText) findViewById(R.id.passwordField);
		passwordField.setOnEditorActionListener(new LogInEditorActionListener(this));
		findViewById(R.id.logInButton).setOnClickListener(new LogInClickListener(this));
		findViewById(R.id.hintButton).setOnClickListener(new HintClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Coming back after HomeScreen closed (log-out or back) asks for the password again.
		passwordField.setText("");
	}
}
