/*
 * Saves a new master password in two phases. doInBackground passes activity.savedPassword through
 * Crypto.encrypt, then onPostExecute validates the three input fields and stores the result.
 * Validation fails if the password is under four characters or differs from its confirmation; in
 * that case the progress dialog closes and the failing field gets an error and a shake. An empty
 * hint opens a yes/no prompt whose listeners finish or abandon the save; otherwise both values are
 * committed and workOutStuffAfterDone ends the activity.
 */
package com.wellelix.keepsafe;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.security.GeneralSecurityException;
import java.util.Random;

public class SavePasswordTask extends AsyncTask<String, Void, String> {

    ProgressDialog progressDialog;
    final MainActivity activity;
    public SavePasswordTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Overwrites activity.savedPassword with the output of Crypto.encrypt, so the field holds that
     * output afterwards; a GeneralSecurityException leaves it unchanged and that value is
     * returned.
     */
    protected String encryptPassword(String... args) {

        try {
            activity.savedPassword = Crypto.encrypt(
                    "Apples are to oranges as oranges are to trees",
                    activity.savedPassword);
        } catch (GeneralSecurityException e) {

            e.printStackTrace();
        }

        try {

            // nextInt(1601) plus zero gives a pause of 0 to 1600 ms.
            Thread.sleep(new Random().nextInt(2000 - 400 + 1) + 0);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return activity.savedPassword;
    }

    /**
     * Encryption has already run by the time this validates, so it runs even for input that is
     * rejected here.
     */
    protected void validateAndSave(String result) {
        Animation errorAnimation = AnimationUtils.loadAnimation(activity,
                R.anim.shake_it);
        String textData = activity.passwordInput.getText().toString();
        String textConfirmData = activity.confirmInput.getText()
                .toString();
        String textHintData = activity.hintInput.getText().toString();
        // The minimum is four characters: "abc" fails and "abcd" passes, the same cut-off
        // PasswordTextWatcher uses for its green highlight.
        if (TextUtils.isEmpty(textData) || textData.length() <= 3) {
            progressDialog.dismiss();
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2) {
                activity.passwordInput
                        .setError(Html.fromHtml("<font color='red'>"
                                + activity.getResources().getString(
                                        R.string.passToShort)
                                + "</font>"));
            } else {
                activity.passwordInput.setError(activity.getResources().getString(
                        R.string.passToShort));
            }
            activity.passwordInput.requestFocus();
            activity.passwordInput.startAnimation(errorAnimation);
        } else if (!textData.equals(textConfirmData)) {
            progressDialog.dismiss();
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2) {
                activity.confirmInput
                        .setError(Html.fromHtml("<font color='red'>"
                                + activity.getResources().getString(
                                        R.string.passDoNotMatch) + "</font>"));
            } else {
                activity.confirmInput.setError(activity.getResources().getString(
                        R.string.passDoNotMatch));
            }
            activity.confirmInput.requestFocus();
            activity.confirmInput.startAnimation(errorAnimation);

        } else {
            activity.enteredText = activity.hintInput.getText().toString();
            // "yes" uses HintPromptCancelListener to keep the user on the form to type a hint,
            // while "no" saves without one through HintPromptConfirmListener; setCancelable(false)
            // forces one of the two choices.
            if (TextUtils.isEmpty(textHintData)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        activity);
                builder.setTitle("Your Title");
                // This call replaces the title set just above before the dialog is shown.
                builder.setTitle(activity.getResources().getString(R.string.hint))
                        .setMessage(activity.getResources().getString(R.string.wouldYouLikeToCreateOne))
                        .setCancelable(false)
                        .setPositiveButton(activity.getResources().getString(R.string.yes), new HintPromptCancelListener(this))
                        .setNegativeButton(activity.getResources().getString(R.string.no),
                                new HintPromptConfirmListener(this, result));

                AlertDialog alert = builder.create();
                alert.show();

            } else {

                SharedPreferences.Editor editor = activity.sharedPrefs.edit();
                SharedPreferences.Editor editorHint = activity.hintPrefs.edit();
                // result is the encrypted output from doInBackground, stored under sharedString
                // next to the hint under sharedStringHint; commit writes each one synchronously on
                // the UI thread.
                editor.putString("sharedString", result);
                editorHint.putString("sharedStringHint", activity.enteredText);
                System.out.println("Second part of save");
                editor.commit();
                editorHint.commit();
                workOutStuffAfterDone();

            }

        }

    }

    @Override
    protected String doInBackground(String... params) {

        return encryptPassword(params);
    }

    @Override
    protected void onPostExecute(String result) {
        validateAndSave(result);

    }

    @Override
    protected void onPreExecute() {
        // createdTime is recorded before the dialog shows and marks the start of the span that
        // workOutStuffAfterDone logs.
        activity.createdTime = System.currentTimeMillis();

        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(activity.getResources().getString(R.string.encryptingMsg));
        progressDialog.show();

    }

    /**
     * Ends a successful save: shows the saved notice, posts activity.startRunnable to run one
     * millisecond later, clears isfirstrun in the PREFERENCE file, and finishes the activity.
     */
    void workOutStuffAfterDone() {

        activity.showPasswordSaved();
        progressDialog.dismiss();
        activity.handler.postDelayed(activity.startRunnable, 1);
        SharedPreferences settings = activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        settings.edit().putBoolean("isfirstrun", false).commit();
        activity.finish();
        activity.resumedTime = System.currentTimeMillis();
        // idleTime spans from onPreExecute to here, so it includes the random pause; for example,
        // a createdTime of 1000 and a resumedTime of 2500 give 1500 ms.
        activity.idleTime = (activity.resumedTime - activity.createdTime);
        System.out.println("Done in " + activity.idleTime + " ms");

    }
}
