/*
 * Asks for confirmation before an export started from the Prefs screen; the continue button hands
 * off to ExportDatabaseListener, which receives this listener and through it the Prefs activity.
 */
package com.wellelix.keepsafe;

import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;

class ExportDataPreferenceListener implements android.preference.Preference.OnPreferenceClickListener {
    
        final Prefs prefs;
        
        ExportDataPreferenceListener(Prefs prefs) {
            this.prefs = prefs;
        }

        @Override
        public boolean onPreferenceClick(Preference arg0) {
            // Reloads prefs.prefsCache from the default shared preferences on every click, before
            // the dialog is built or shown.
            prefs.prefsCache = PreferenceManager.getDefaultSharedPreferences(prefs);
            AlertDialog.Builder builder = new AlertDialog.Builder(prefs);
            builder.setTitle(prefs.getResources().getString(R.string.exportData) + "?");
            builder.setMessage(prefs.getResources().getString(R.string.exportWarning));
            builder.setPositiveButton(prefs.getResources().getString(R.string.cont), new ExportDatabaseListener(this));
            // A null listener leaves cancel to the dialog's default behavior, which only closes
            // it.
            builder.setNegativeButton(prefs.getResources().getString(R.string.cancel),
                 null);

            builder.show();
            return false;
        }
        
    }
