/*
 * Closes the Prefs screen on a click, playing the bottom_up and bottom_down pair that also runs
 * when ChangePassword opens.
 */
package com.wellelix.keepsafe;

import android.view.View;

class PrefsBackClickListener implements View.OnClickListener {
	
	final Prefs prefs;
	
	PrefsBackClickListener(Prefs prefs)
	{
		this.prefs = prefs;
	}

	@Override
	public void onClick(View arg0)
	{
		prefs.finish();
        prefs.overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down);        
	}

}
