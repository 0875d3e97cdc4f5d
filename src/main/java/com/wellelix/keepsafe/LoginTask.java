/*
 * Checks an entered log-in password off the UI thread. onPreExecute shows a spinner,
 * doInBackground decrypts the stored password, and onPostExecute compares the result with the
 * password field's text. A match opens HomeScreen; a mismatch marks the field with an error and
 * shakes it. Both outcomes write to fields on the LogIn activity, which must have storedPassword
 * set before execute is called.
 */
package com.wellelix.keepsafe;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.security.GeneralSecurityException;
import java.util.Random;

public class LoginTask extends AsyncTask<String, Void, String> {

    ProgressDialog progressDialog;
    final LogIn logIn;
    /**
     * startTime is set on the background thread and endTime on the UI thread, so elapsedTime
     * covers decryption, the pause and the comparison.
     */
    long startTime, endTime, elapsedTime;

    public LoginTask(LogIn logIn) {
        this.logIn = logIn;
    }

    protected String decryptPassword(String... args) {
        startTime = System.currentTimeMillis();
        try {
            // On GeneralSecurityException, savedPassword keeps whatever it held before, and that
            // value is returned.
            logIn.savedPassword = Crypto.decrypt("Apples are to oranges as oranges are to trees", logIn.storedPassword);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

        try {
            // nextInt(1201) plus zero gives a pause of 0 to 1200 ms.
            Thread.sleep(new Random().nextInt(1600 - 400 + 1) + 0);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return logIn.savedPassword;
    }

    protected void showResult(String result) {
        logIn.decryptedPassword = result;
        logIn.passwordText = logIn.passwordField.getText().toString();

        // A null result never matches, because String.equals returns false for null.
        if (logIn.passwordText.equals(logIn.decryptedPassword)) {
            Intent newIntent = new Intent(logIn, HomeScreen.class);
            logIn.startActivity(newIntent);
            logIn.overridePendingTransition(R.anim.from_middle,
                    R.anim.to_middle);
        } else {
            Animation errorAnimation = AnimationUtils.loadAnimation(logIn,
                    R.anim.shake_it);

            // On API level 13 and below, the error text is wrapped in a red font tag through
            // Html.fromHtml; newer levels take the plain string.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2) {
                logIn.passwordField
                        .setError(Html.fromHtml("<font color='red'>"
                                + logIn.getResources().getString(R.string.incorrectPass) + "</font>"));
            } else {
                logIn.passwordField.setError(logIn.getResources().getString(R.string.incorrectPass));
            }
            logIn.passwordField.requestFocus();
            logIn.passwordField.startAnimation(errorAnimation);
        }
        endTime = System.currentTimeMillis();
        elapsedTime = endTime - startTime;

        double elapsedInSec = elapsedTime / 1000.0;
        // The spinner from onPreExecute is dismissed here on both the match and the mismatch path.
        progressDialog.dismiss();
        System.out.println("Done");
    }

    @Override
    protected String doInBackground(String... params) {
        return decryptPassword(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showResult(result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(logIn);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(logIn.getResources().getString(R.string.loggingIn));
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

}
