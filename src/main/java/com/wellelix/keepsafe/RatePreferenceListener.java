package com.wellelix.keepsafe;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.widget.Toast;

/**
 * Opens this app's store page through Prefs.marketUrl, or shows a toast when nothing can open it.
 */
class RatePreferenceListener implements android.preference.Preference.OnPreferenceClickListener {

    final Prefs prefs;
    
    RatePreferenceListener(Prefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public boolean onPreferenceClick(Preference arg0) {
        Uri uri = null;

        try {
            uri = Uri.parse(prefs.marketUrl);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            prefs.startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(prefs, prefs.getResources().getString(R.string.noApplication), Toast.LENGTH_SHORT).show();
        }
        // Returning false reports the click as not handled by this listener.
        return false;
    }
}
