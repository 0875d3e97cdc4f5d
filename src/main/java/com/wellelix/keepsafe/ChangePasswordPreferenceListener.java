/*
 * Opens the ChangePassword screen from a preference click in Prefs, using Prefs both as the
 * launching context and as the activity whose transition animation is overridden.
 */
package com.wellelix.keepsafe;

import android.content.Intent;
import android.preference.Preference;

class ChangePasswordPreferenceListener implements android.preference.Preference.OnPreferenceClickListener {
    
        final Prefs prefs;
        
        ChangePasswordPreferenceListener(Prefs prefs) {
            this.prefs = prefs;
        }

        @Override
        public boolean onPreferenceClick(Preference arg0) {
            System.out.println("on clicked recieved/!!!!!!!!");
            Intent intent = new Intent(prefs, ChangePassword.class);
            prefs.startActivity(intent);
            prefs.overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down);
            // Returning false reports the click as not handled, so the preference's own default
            // click handling still runs.
            return false;
        }
        
    }
