/*
 * Completes a save with no hint after the empty-hint prompt, taking the same storage and exit
 * steps as SavePasswordTask.workOutStuffAfterDone but without its timing log.
 */
package com.wellelix.keepsafe;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class HintPromptConfirmListener implements android.content.DialogInterface.OnClickListener
{
    final SavePasswordTask task;
    private final String password;

    HintPromptConfirmListener(SavePasswordTask task, String password)
    {
        this.task = task;
        this.password = password;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1)
    {
        // The stored hint is the four-letter string "null", not a null reference, so later reads
        // of sharedStringHint get text.
        task.activity.enteredText = "null";
        SharedPreferences.Editor editor = task.activity.sharedPrefs.edit();
        SharedPreferences.Editor editorHint = task.activity.hintPrefs.edit();
        // password is the value the task produced in the background, stored under sharedString in
        // the activity's sharedPrefs.
        editor.putString("sharedString", password);
        editorHint.putString("sharedStringHint", task.activity.enteredText);
        System.out.println("Second part of save");
        editor.commit();
        editorHint.commit();

        task.activity.showPasswordSaved();
        task.activity.handler.postDelayed(task.activity.startRunnable, 1);
        SharedPreferences settings = task.activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        // Clearing isfirstrun in the PREFERENCE file happens before finish, as on the path where a
        // hint was typed.
        settings.edit().putBoolean("isfirstrun", false).commit();
        task.progressDialog.dismiss();
        task.activity.finish();
        System.out.println("First partof save");
    }
}
