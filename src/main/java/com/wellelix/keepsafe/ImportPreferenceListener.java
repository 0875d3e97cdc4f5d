/*
 * Asks for confirmation before an import started from the Prefs screen. The title, warning and
 * button labels come from resources, and only the "continue" button hands over to
 * ImportContinueListener.
 */
package com.wellelix.keepsafe;

import android.preference.Preference;

class ImportPreferenceListener implements Preference.OnPreferenceClickListener {
    final Prefs prefs;

    ImportPreferenceListener(Prefs prefs2) {
        prefs = prefs2;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
                prefs);
        builder.setTitle(prefs.getResources().getString(
                R.string.importData)
                + "?");
        builder.setMessage(prefs.getResources().getString(
                R.string.importWarning));
        builder.setPositiveButton(
                prefs.getResources().getString(
                        R.string.cont),
                new ImportContinueListener(this));
        // A null listener only dismisses the dialog.
        builder.setNegativeButton(
                prefs.getResources().getString(
                        R.string.cancel), null);
        builder.show();
        // Returning false reports the click as not handled, so the preference's default click
        // handling still runs.
        return false;
    }
}
