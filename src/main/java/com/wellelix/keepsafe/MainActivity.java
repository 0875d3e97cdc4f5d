/*
 * Launcher screen. On the first run it collects the master password, its confirmation and a hint.
 * Watchers check the two password fields, and the hint field's keyboard action calls savePassword,
 * which starts SavePasswordTask. The fields fade in after half a second. Once the "isfirstrun"
 * flag in the PREFERENCE file is false, it opens LogIn instead. An "EXIT" intent extra closes it
 * at once.
 */
package com.wellelix.keepsafe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The launcher. On the first run it asks for the master password, its confirmation and a hint;
 * on every later run it opens LogIn.
 */
public class MainActivity extends AppCompatActivity {

	String savedPassword;
	String enteredText;

	EditText passwordInput;
	EditText confirmInput;
	EditText hintInput;
	View lockLayout;

	SharedPreferences sharedPrefs;
	SharedPreferences hintPrefs;

	long createdTime;
	long resumedTime;
	long idleTime;

	Handler handler = new Handler();
	OpenHomeScreenRunnable startRunnable = new OpenHomeScreenRunnable(this);

	public void savePassword() {
		// Copied into a field before the task starts, because SavePasswordTask takes its input
		// from this activity.
		savedPassword = passwordInput.getText().toString();
		new SavePasswordTask(this).execute();
	}

	public void showPasswordSaved() {
		Toast.makeText(getApplicationContext(), getResources().getString(R.string.passSaved),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An intent carrying EXIT=true closes the launcher before any layout is set.
		if (getIntent().getBooleanExtra("EXIT", false)) {
			finish();
			return;
		}
		setContentView(R.layout.activity_main);

		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		hintPrefs = getSharedPreferences("hintString", MODE_PRIVATE);

		// A missing flag counts as a first run, so only a stored false skips setup.
		if (!getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isfirstrun", true)) {
			startActivity(new Intent(this, LogIn.class));
			return;
		}

		passwordInput = (EditText) findViewById(R.id.passwordInput);
		confirmInput = (EditText) findViewById(R.id.confirmInput);
		hintInput = (EditText) findViewById(R.id.hintInput);
		lockLayout = findViewById(R.id.lockLayout);

		// Read before the watchers are attached, so the values passed on are the field's layout
		// padding.
		int paddingHorizontal = passwordInput.getPaddingLeft();
		int paddingVertical = passwordInput.getPaddingTop();
		passwordInput.addTextChangedListener(new PasswordTextWatcher(this, paddingHorizontal, paddingVertical));
		confirmInput.addTextChangedListener(new ConfirmPasswordTextWatcher(this, paddingHorizontal, paddingVertical));
		hintInput.setOnEditorActionListener(new SavePasswordActionListener(this));

		View rootView = findViewById(android.R.id.content);
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, rootView));

		// The fields appear with a fade-in 500 ms after creation.
		handler.postDelayed(new ShowFieldsRunnable(this,
				AnimationUtils.loadAnimation(this, android.R.anim.fade_in)), 500);
	}
}
