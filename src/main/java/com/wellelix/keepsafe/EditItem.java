/*
 * Lets the user change one stored entry. onCreate reads the row id, name, user, password and icon
 * from the launching intent's extras, fills the three input fields, and offers the two saved
 * default emails as autocomplete suggestions for the user field. The DatabaseAdapter opened in
 * onCreate is used by savePassword, which rejects blank fields, writes the row and closes the
 * screen; onDestroy closes the adapter. generatePassword builds a character set from four check
 * boxes and shows a rated random password. Each way out of the screen uses the same slide-up
 * animation pair.
 */
package com.wellelix.keepsafe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class EditItem extends TimeoutActivity {
	
	EditText nameField;
	AutoCompleteTextView emailField;
	EditText passwordField;
	ImageButton editButton;
	
	ImageView iconView;
	
	/**
	 * Opened in onCreate and closed in onDestroy; savePassword relies on it being open.
	 */
	DatabaseAdapter dbHelper;
	
	/**
	 * Filled from shared preferences in onCreate and used only as the two autocomplete suggestions
	 * for the user field.
	 */
	String defaultEmail;
	String defaultEmail2;
	
	//password generator variables
	TextView strengthText;
	CheckBox upperCaseBox;
	CheckBox lowerCaseBox;
	CheckBox digitsBox;
	CheckBox symbolsBox;
	TextView passwordView;
	SeekBar passwordLengthBar;
	RelativeLayout strengthLayout;
	String generatedPassword;
	
	//ad variables
    AdView adView;
	
	//variables for passing values
	long rowId;
	/**
	 * These keep their empty defaults when the activity starts without extras, so the fields then
	 * open blank.
	 */
	String name = "";
	String user = "";
	String password = "";
	/**
	 * Drawable resource id from the extras, written back unchanged by savePassword.
	 */
	int icon;
    String charset;
	/**
	 * Every generated password has this length; generatePassword does not change it.
	 */
	int defaultLength = 8;
	
	
	
/**
 * Must run before savePassword or fetch/update would hit a null adapter.
 */
private void initDb() {
		
		dbHelper = new DatabaseAdapter(this);
		dbHelper.open();
		
	} //ends initDB
	
	private void closeDb() {
		dbHelper.close();
	}
	
	/**
	 * Reads the check boxes, passwordView and strengthLayout fields, so those must refer to views
	 * when it runs.
	 */
	public void generatePassword() {
		//build the character set from the checked boxes
    	   
    	   charset = "";
    	   boolean charsetNotEmpty = false;
    	   
    	   if (upperCaseBox.isChecked()) {
    		   // The upper and lower case sets omit I, L and O; checking all four boxes gives 23 +
    		   // 23 + 10 + 9 = 65 characters.
    		   charset += "ABCDEFGHJKMNPQRSTUVWXYZ";
    	       charsetNotEmpty = true;
    	   }
    	   
    	   if (lowerCaseBox.isChecked()) {
    		   charset += "abcdefghjkmnpqrstuvwxyz";
    	       charsetNotEmpty = true;
    	   }
    	   
    	   if (digitsBox.isChecked()) {
    		   charset += "0123456789";
    		   charsetNotEmpty = true;
    	   }
    	   
    	   if (symbolsBox.isChecked()) {
    		   charset += "+!@#$%^&*";
    	       charsetNotEmpty = true;
    	   }
    	   
    	   // With no box checked the charset stays empty, so only the message is shown and the
    	   // previous password stays on screen.
    	   if (!charsetNotEmpty) {
    		   
               //password requires one of this Toast
               CharSequence text = getResources().getString(R.string.passGenMsg);
               int duration = Toast.LENGTH_LONG;
               Toast toast = Toast.makeText(getApplicationContext(), text, duration);
               toast.show();
               
           }
           
           if (charsetNotEmpty) { //run this when one of this checkboxes is checked
               
               // generate keeps its result inside PasswordTools and getGeneratedPassword reads it
               // back, so these two calls must stay in this order.
               PasswordTools.generate(defaultLength, charset);
               generatedPassword = PasswordTools.getGeneratedPassword();
               
               passwordView.setText(generatedPassword);
               strengthLayout.setVisibility(View.VISIBLE);
               String strength = PasswordTools.rateStrength(generatedPassword);
               
               // The rating is compared ignoring case: "bad" gives red, "good" gives yellow, and
               // any other value, including an unexpected one, gives green.
               if (strength.equalsIgnoreCase("bad")) {
          	     strengthLayout.setBackgroundColor(getResources().getColor(R.color.red));
               } else if (strength.equalsIgnoreCase("good")){
          	     strengthLayout.setBackgroundColor(getResources().getColor(R.color.other_yellow));
               } else {
          	     strengthLayout.setBackgroundColor(getResources().getColor(R.color.green));
               }
           }
    	
    } 
	
	/**
	 * Does nothing if the row id no longer matches a row; the cursor is closed on both paths.
	 */
	public void savePassword() {
		
		Cursor cursor = dbHelper.fetch(rowId);
		
		if (cursor.moveToFirst()) {
			
			long rowID = cursor.getLong(0);
			String thisName = cursor.getString(1);	
		    String thisUser = cursor.getString(2);
		    String thisPassword = cursor.getString(3);
		    int thisIcon = cursor.getInt(4);
			
		    //create variables that get the updated values from the input boxes

		    thisName = nameField.getText().toString();
		    thisUser = emailField.getText().toString();
		    thisPassword = passwordField.getText().toString();
			
			// Fields are not trimmed, so a single space counts as filled; any truly empty field
			// leaves the row unchanged and the screen open.
			if (thisName.equals("") || thisUser.equals("") || thisPassword.equals("")) {			
				//blank input field error Toast
				CharSequence text = getResources().getString(R.string.emptyFieldError);
				int duration = Toast.LENGTH_LONG;
				Toast toast = Toast.makeText(this, text, duration);
				toast.show();
				
			} else { //when no fields are blank
			
				//capitalize the name field
				String thisName2 = String.valueOf(thisName.charAt(0)).toUpperCase(Locale.getDefault()) + thisName.substring(1, thisName.length());
			    
			    // Updates by the row id taken from the extras, keeping the original icon.
			    dbHelper.update(rowId, thisName2, thisUser, thisPassword, icon);
			    
			    //close and return to main activity
			    finish(); 
				overridePendingTransition(R.anim.bottom_up, R.anim.top_up);
			
			}
			
		}
		
		cursor.close();
	}
	
	/**
	 * Plays the same closing animation as saving and the home button.
	 */
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    overridePendingTransition(R.anim.bottom_up, R.anim.top_up);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_item);
		
		 // Admob ads
	    adView = (AdView)this.findViewById(R.id.adView);
	    // Requests from the listed test devices are served test ads.
	    AdRequest adRequest = new AdRequest.Builder()
	       .addTestDevice("63BB451F4A0CC602B0C25C3495E9C790")
	       .addTestDevice("72E406074890D987F8102A9D5B8A61ED")
	       .build();
	       
	    adView.loadAd(adRequest);
	    adView.setAdListener(new EditItemAdListener(this));
		
		android.support.v7.app.ActionBar actionBar = getSupportActionBar();
		
		initDb();
		Bundle bundle = getIntent().getExtras();
		// Without extras rowId stays 0 and the action bar title is left unchanged.
		if (bundle != null) {
			rowId = bundle.getLong("rowID");
			name = bundle.getString("name");
			user = bundle.getString("user");
			password = bundle.getString("password");
			icon = bundle.getInt("icon");
			actionBar.setTitle(getResources().getString(R.string.edit) + " " + name);
		}
		
		nameField = (EditText) findViewById(R.id.edit_item_name);
		emailField  = (AutoCompleteTextView) findViewById(R.id.edit_item_email);
		passwordField = (EditText) findViewById(R.id.edit_item_password);
		
		//fill the boxes in
		nameField.setText(name);
		emailField.setText(user);
		passwordField.setText(password);
		
		//for autocomplete text views with retrieved email addresses
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// A missing preference yields "", so the suggestion list can contain empty entries.
		defaultEmail = pref.getString("prefsDefaultEmail", "");
        defaultEmail2 = pref.getString("prefsDefaultEmail2", "");
        String emails[] = new String [] {defaultEmail, defaultEmail2};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, emails);
        emailField.setAdapter(adapter);
        
        //for ICS, use left align for fields
      		if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH || android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
      			nameField.setGravity(Gravity.LEFT); 
      			passwordField.setGravity(Gravity.LEFT);
      			emailField.setGravity(Gravity.LEFT);
      		} else {
      			nameField.setGravity(Gravity.CENTER); 
      			passwordField.setGravity(Gravity.CENTER);
      			emailField.setGravity(Gravity.CENTER);
      		}
		
		//for password field
        passwordField.setOnEditorActionListener(new DoneActionListener(this));
		
		editButton = (ImageButton) findViewById(R.id.imageButtonEdit);
		editButton.setOnClickListener(new SaveClickListener(this));
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.edit_item, menu);
		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		closeDb();
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
        	startActivity(new Intent(this, Prefs.class));
    		overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down);
            return true;
        } else if (id == R.id.action_ps_gen) {
        	startActivity(new Intent(this, PasswordGen.class));
    		overridePendingTransition(R.anim.top_down, R.anim.bottom_down);
        	return true;
        } else if (id == R.id.action_edit_save) {
            savePassword();
        } 
			// The home button finishes like back, with the same animation.
			if (id == android.R.id.home) {
			        finish();
			        overridePendingTransition(R.anim.bottom_up, R.anim.top_up);   
			        return true;	  
		        }
        return super.onOptionsItemSelected(item);
    }
	
}
