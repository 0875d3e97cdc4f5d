/*
 * Applies the choice made in AddNew's site icon picker. which selects one of 27 icons: each case
 * sets manualIconRes and the caption in newIconText and marks the icon as picked by hand. Cases 0
 * to 19 are named sites with a fixed caption. Cases 20 to 26 are generic kinds whose caption comes
 * from labels. After the switch the icon and caption are made visible. A final branch on
 * genericIcon and autoWriteTitle decides the name field's text and which field takes focus.
 */
package com.wellelix.keepsafe;

import android.content.DialogInterface;
import android.view.View;

class SiteIconSelectListener implements DialogInterface.OnClickListener {
    final AddNew activity;
    /**
     * Read with which as the index, so its order must follow the picker's rows, and it needs at
     * least 27 entries before the generic cases can run.
     */
    private final String[] labels;

    SiteIconSelectListener(AddNew addNew, String[] labels) {
        activity = addNew;
        this.labels = labels;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the position of the tapped row, counted from 0.
        switch (which) {
        // Named-site case: genericIcon false lets the final branch fill in labels[which]; the name
        // text set here is always replaced or cleared by that branch.
        case 0:
            activity.manualIconRes = R.drawable.ic_amazon_icon;
            // Caption text for cases 0 to 19 is a fixed literal, not taken from labels.
            activity.newIconText.setText("Amazon.com");
            activity.nameField.setText(labels[0]);
            // iconChosenManually is set in each case from 0 to 26, and this listener never sets it
            // back to false.
            activity.iconChosenManually = true;
            activity.genericIcon = false;
            break;
        case 1:
            activity.manualIconRes = R.drawable.ic_chase;
            activity.newIconText.setText("Chase");
            activity.nameField.setText(labels[1]);
            activity.iconChosenManually = true;
            activity.genericIcon = false;
            break;
        case 2:
            activity.manualIconRes = R.drawable.ic_citi_white;
            activity.newIconText.setText("citiBank");
            activity.nameField.setText(labels[2]);
            activity.genericIcon = false;
            activity.iconChosenManually = true;
            break;
        case 3:
            activity.genericIcon = false;
            activity.manualIconRes = R.drawable.ic_dropbox_icon;
            activity.newIconText.setText("Dropbox");
            activity.nameField.setText(labels[3]);
            activity.iconChosenManually = true;
            break;
        case 4:
            activity.genericIcon = false;
            activity.manualIconRes = R.drawable.ic_ebay;
            activity.newIconText.setText("Ebay");
            activity.nameField.setText(labels[4]);
            activity.iconChosenManually = true;
            break;
        case 5:
            activity.genericIcon = false;
            activity.manualIconRes = R.drawable.ic_facebook_icon;
            activity.newIconText.setText("Facebook");
            activity.nameField.setText(labels[5]);
            activity.iconChosenManually = true;
            break;
        case 6:
            activity.genericIcon = false;
            activity.manualIconRes = R.drawable.ic_google_icon;
            activity.newIconText.setText("Google");
            activity.nameField.setText(labels[6]);
            activity.iconChosenManually = true;
            break;
        case 7:
            activity.genericIcon = false;
            activity.manualIconRes = R.drawable.ic_instagram_icon;
            activity.newIconText.setText("Instagram");
            activity.nameField.setText(labels[7]);
            activity.iconChosenManually = true;
            break;
        case 8:
            activity.genericIcon = false;
            activity.manualIconRes = R.drawable.ic_linkedin_icon;
            activity.nameField.setText(labels[8]);
            activity.newIconText.setText("Linkedin");
            activity.iconChosenManually = true;
            break;
        case 9:
            activity.genericIcon = false;
            activity.manualIconRes = R.drawable.ic_newflix;
            activity.nameField.setText(labels[9]);
            activity.newIconText.setText("Netflix");
            activity.iconChosenManually = true;
            break;
        case 10:
            activity.genericIcon = false;
            activity.manualIconRes = R.drawable.ic_outlook_icon;
            activity.newIconText.setText("Outlook");
            activity.nameField.setText(labels[10]);
            activity.iconChosenManually = true;
            break;
        case 11:
            activity.genericIcon = false;
            activity.manualIconRes = R.drawable.ic_pinterest_icon;
            activity.nameField.setText(labels[11]);
            activity.newIconText.setText("Pinterest");
            activity.iconChosenManually = true;
            break;
        case 12:
            activity.genericIcon = false;
            activity.manualIconRes = R.drawable.ic_playstation;
            activity.nameField.setText(labels[12]);
            activity.newIconText.setText("PSN.com");
            activity.iconChosenManually = true;
            break;
        case 13:
            activity.genericIcon = false;
            activity.manualIconRes = R.drawable.ic_pnc_white;
            activity.nameField.setText(labels[13]);
            activity.newIconText.setText("PNC Bank");
            activity.iconChosenManually = true;
            break;
        case 14:
            activity.genericIcon = false;
            activity.manualIconRes = R.drawable.ic_skype_icon;
            activity.nameField.setText(labels[14]);
            activity.newIconText.setText("Skype");
            activity.iconChosenManually = true;
            break;
        case 15:
            activity.genericIcon = false;
            activity.manualIconRes = R.drawable.ic_steam_icon;
            activity.nameField.setText(labels[15]);
            activity.newIconText.setText("Steam");
            activity.iconChosenManually = true;
            break;
        case 16:
            activity.genericIcon = false;
            activity.manualIconRes = R.drawable.ic_tumblr_icon;
            activity.newIconText.setText("Tumblr");
            activity.nameField.setText(labels[16]);
            activity.iconChosenManually = true;
            break;
        case 17:
            activity.genericIcon = false;
            activity.manualIconRes = R.drawable.ic_twitter_icon;
            activity.newIconText.setText("Twitter.com");
            activity.nameField.setText(labels[17]);
            activity.iconChosenManually = true;
            break;
        case 18:
            activity.genericIcon = false;
            activity.manualIconRes = R.drawable.ic_yahoo_icon;
            activity.newIconText.setText("Yahoo!");
            activity.nameField.setText(labels[18]);
            activity.iconChosenManually = true;
            break;
        case 19:
            activity.genericIcon = false;
            activity.manualIconRes = R.drawable.ic_xbox;
            activity.newIconText.setText("Xbox Live");
            activity.nameField.setText(labels[19]);
            activity.iconChosenManually = true;
            break;
        // Generic cases put the label in the caption instead of the name field, because the user
        // is left to type the name; the final branch clears the name field again.
        case 20:
            activity.manualIconRes = R.drawable.ic_bank;
            activity.newIconText.setText(labels[20]);
            activity.nameField.setText("");
            activity.iconChosenManually = true;
            activity.genericIcon = true;
            break;
        case 21:
            activity.manualIconRes = R.drawable.ic_ccard;
            activity.newIconText.setText(labels[21]);
            activity.nameField.setText("");
            activity.iconChosenManually = true;
            activity.genericIcon = true;
            break;
        case 22:
            activity.manualIconRes = R.drawable.ic_college;
            activity.newIconText.setText(labels[22]);
            activity.nameField.setText("");
            activity.iconChosenManually = true;
            activity.genericIcon = true;
            break;
        case 23:
            activity.manualIconRes = R.drawable.ic_email;
            activity.newIconText.setText(labels[23]);
            activity.nameField.setText("");
            activity.iconChosenManually = true;
            activity.genericIcon = true;
            break;
        case 24:
            activity.manualIconRes = R.drawable.ic_store;
            activity.newIconText.setText(labels[24]);
            activity.nameField.setText("");
            activity.iconChosenManually = true;
            activity.genericIcon = true;
            break;
        case 25:
            activity.manualIconRes = R.drawable.ic_website;
            activity.newIconText.setText(labels[25]);
            activity.nameField.setText("");
            activity.iconChosenManually = true;
            activity.genericIcon = true;
            break;
        case 26:
            activity.manualIconRes = R.drawable.ic_wireless;
            activity.newIconText.setText(labels[26]);
            activity.nameField.setText("");
            activity.iconChosenManually = true;
            activity.genericIcon = true;
            break;
        // A which outside 0 to 26 leaves manualIconRes, genericIcon and the caption from the
        // previous pick, and the lines after the switch still run on those values.
        default:
            break;
        }
        // The picture shows whatever manualIconRes holds after the switch.
        activity.iconImageView.setVisibility(View.VISIBLE);
        activity.iconImageView.setImageResource(activity.manualIconRes);
        activity.newIconText.setVisibility(View.VISIBLE);
        // Example: which 22 sets genericIcon true, so one of the first two branches runs whatever
        // autoWriteTitle is. Both clear the name field and focus it for typing.
        if (activity.genericIcon && activity.autoWriteTitle) {
            activity.nameField.requestFocus();
            activity.nameField.setText("");
            System.out.println("generic");
        } else if (activity.genericIcon && !activity.autoWriteTitle) {
            activity.nameField.requestFocus();
            activity.nameField.setText("");
            System.out.println("not generic an autowrite set to on");
        } else if (!activity.autoWriteTitle || activity.genericIcon) {
            activity.nameField.setText("");
        } else {
            activity.nameField.setText(labels[which]);
            activity.emailField.requestFocus();
            System.out.println("not generic an autowrite set to on");
        }
    }
}
