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
	public void onClick(DialogInterface arg0, int arg1)
	{
		arg0.cancel();
		task.activity.hintInput.requestFocus();
		task.progressDialog.dismiss();
	}
}
