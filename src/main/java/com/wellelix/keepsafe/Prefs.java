/*
 * Settings screen built from the preferences XML. Each action item gets a click listener that
 * holds this activity: the listeners read prefsCache and the two store links from its fields, open
 * the change-password screen, export or import the database, or open the store. The back view has
 * its own listener.
 */
package com.wellelix.keepsafe;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * The settings screen: idle time, default e-mails, auto title, and the items that change the
 * password, export and import the database and open the store.
 */
public class Prefs extends PreferenceActivity {

	SharedPreferences prefsCache;
	String marketUrl;
	String searchUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prefs);
		addPreferencesFromResource(R.xml.preferences);

		prefsCache = PreferenceManager.getDefaultSharedPreferences(this);
		// Store link to this app's own page, used by RatePreferenceListener.
		marketUrl = "market://details?id=" + getPackageName();
		// Searches the store by the package name without its last part: "com.wellelix.keepsafe"
		// becomes "com.wellelix".
		searchUrl = "market://search?q=" + getPackageName().substring(0, getPackageName().lastIndexOf('.'));

		findPreference("changePassword").setOnPreferenceClickListener(new ChangePasswordPreferenceListener(this));
		findPreference("exportData").setOnPreferenceClickListener(new ExportDataPreferenceListener(this));
		findPreference("importData").setOnPreferenceClickListener(new ImportPreferenceListener(this));
		findPreference("rate").setOnPreferenceClickListener(new RatePreferenceListener(this));
		findPreference("moreApps").setOnPreferenceClickListener(new MoreAppsPreferenceListener(this));
		findViewById(R.id.prefsBack).setOnClickListener(new PrefsBackClickListener(this));
	}
}
