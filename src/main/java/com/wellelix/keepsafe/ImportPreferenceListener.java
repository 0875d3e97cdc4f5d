package com.wellelix.keepsafe;

import android.preference.Preference;

class ImportPreferenceListener implements Preference.OnPreferenceClickListener {
    final Prefs prefs;

    ImportPreferenceListener(Prefs prefs2) {
        prefs = prefs2;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        android.support.v7.app.p builder = new android.support.v7.app.p(
                prefs);
        builder.a(prefs.getResources().getString(
                R.string.importData)
                + "?");
        builder.b(prefs.getResources().getString(
                R.string.importWarning));
        builder.a(
                prefs.getResources().getString(
                        R.string.cont),
                new ImportContinueListener(this));
        builder.b(
                prefs.getResources().getString(
                        R.string.cancel), null);
        builder.b();
        return false;
    }
}
