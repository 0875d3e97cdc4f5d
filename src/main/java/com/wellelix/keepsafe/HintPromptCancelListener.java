/*
 * Closes the empty-hint prompt and the save progress dialog, then focuses the hint field so a hint
 * can be typed before saving again.
 */
package com.wellelix.keepsafe;

import android.content.DialogInterface;

class HintPromptCancelListener implements android.content.DialogInterface.OnClickListener
{
	final SavePasswordTask task;

	HintPromptCancelListener(SavePasswordTask task)
	{
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
		task.activity.hintInput.requestFocus();
		task.progressDialog.dismiss();
	}
}
