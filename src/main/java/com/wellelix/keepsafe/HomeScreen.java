/*
 * Main list screen that shows every stored entry from the DatabaseAdapter opened in onCreate and
 * closed in onDestroy. Tapping a row or choosing from its context menu loads the row by id and
 * starts an edit or view screen with its values as extras, or asks before deleting it. The export
 * path writes every row into a plain-text file under the cache directory, shares it through a
 * FileProvider chooser, and removes the file when that request returns to onActivityResult. On the
 * first launch a dialog asks for a default email, and the back key returns to MainActivity with an
 * exit flag.
 */
package com.wellelix.keepsafe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeScreen extends TimeoutActivity {

	ListView listView;
	TextView emptyView;
	
	//ad variables
    AdView adView;
	AdRequest adRequest;
	
	DisplayMetrics metrics;
	int screenWidth = 0;
	int screenHeight = 0;
	
	DatabaseAdapter dbHelper;
	
	/**
	 * Stays 0 until emailFile sets it to 101; onActivityResult uses it to recognise the return
	 * from the share chooser.
	 */
	int emailRequestCode;
	
	SharedPreferences defaultPrefs;
	/**
	 * Static and shared by all instances; each isValidEmail call overwrites it.
	 */
	static boolean validEmail = false;
	String recipient;
	boolean firstRun;
	
	/**
	 * Set by exportDatabase and read by onActivityResult, which deletes both after sharing.
	 */
	File tempDir;
	File exportFile;
	
	//method for export
	private void emailFile(File file, String emailAddress) {
		
		try {
			// The authority is the package name plus ".fileprovider" and must match a FileProvider
			// declared for the app, or getUriForFile throws and the catch below shows the message.
			Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
			emailRequestCode = 101;
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("vnd.android.cursor.dir/email");
			//this is intended for email if recieving application supports this mime type otherwise it is ignored 
			shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {emailAddress});
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			// Lets the chosen app read the file through the content URI without access to the
			// cache directory.
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.emailTitle));
			// The chooser title is the sendEmailto text followed by the recipient field.
			startActivityForResult(Intent.createChooser(shareIntent, getResources().getString(R.string.sendEmailto) + " " + recipient), emailRequestCode);
		} 
		catch (Exception e) {
			e.printStackTrace();
			CharSequence text = getResources().getString(R.string.noApplication);
			int duration = Toast.LENGTH_LONG;
			Toast toast = Toast.makeText(getApplicationContext(), text, duration);
			toast.show();
		}
	}
	
	//this method checks for valid email
		public static boolean isValidEmail(String testString) {
			
			String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
			Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
			Matcher matcher = pattern.matcher(testString);
			validEmail = matcher.matches();
			return validEmail;
			
		} //end isValidEmail method
	
	
	//this method writes the file and attempts to send it
	final void exportDatabase(String emailAddress) {
		
		// The directory lives under getCacheDir; mkdir simply returns false when it already
		// exists, and an existing file is overwritten.
		tempDir = new File(getCacheDir(), "KeepSafe.Temp");
		tempDir.mkdir();
		exportFile = new File(tempDir, "KeepSafeDB.txt");
		try	{
			FileOutputStream fOut = new FileOutputStream(exportFile);
			String spaceBetweenTitle;
			String spaceBetweenColon;
			String spaceBetweenPassword;
			
			// These resource strings are inserted after the title, user and password labels of
			// each entry.
			spaceBetweenTitle                   = getResources().getString(R.string.title_spacing);
			spaceBetweenColon               	= getResources().getString(R.string.user_spacing);
			spaceBetweenPassword                = getResources().getString(R.string.password_spacing);
			
			
			Cursor cursor = dbHelper.fetchAll();
			
			//date and time
			java.text.DateFormat dateFormat = DateFormat.getLongDateFormat(getApplicationContext());
			// The date uses the device's long date format and the time its 12 or 24 hour setting,
			// both from the same moment.
			String writeDate = "\r\n" + getResources().getString(R.string.date) + " " + dateFormat.format(new Date());
			
			java.text.DateFormat timeFormat = DateFormat.getTimeFormat(getApplicationContext());
			String writeTime = " | " + timeFormat.format(new Date());
			
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0 ).versionName;
			
			//write header data
			fOut.write(("KeepSafe " + getResources().getString(R.string.dbFile) + "\r\n" + getResources().getString(R.string.version) + " " + versionName).getBytes());
			fOut.write(writeDate.getBytes());
			fOut.write(writeTime.getBytes());
			//write warnings
			fOut.write(("\r\n\r\n" + getResources().getString(R.string.exportWarnOne) + "\r\n" + getResources().getString(R.string.exportWarnTwo) + "\r\n" + getResources().getString(R.string.exportWarnThree) + "\r\n\r\n\r\n").getBytes());

			// Writes one block per row, taking columns 1 to 3 as title, user and password,
			// separated by a blank line; an empty table leaves only the header and warnings.
			if(cursor.moveToFirst()) {
				do {
					String name = cursor.getString(1);
					String username = cursor.getString(2);
					String password = cursor.getString(3);
					String tempString = getResources().getString(R.string.title) + ":" + spaceBetweenTitle + name + "\r\n" + getResources().getString(R.string.user) + ":" + spaceBetweenColon + username + "\r\n" + getResources().getString(R.string.password) + ":" + spaceBetweenPassword + password + "\r\n\r\n";
					fOut.write(tempString.getBytes());
					System.out.println("Wrote to file");
				} while (cursor.moveToNext());
			}
			fOut.close();
			cursor.close();
		}
		
			catch (Exception e) {
				Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
				return;
				}
		
				// Reached only after the file was fully written and closed.
				emailFile(exportFile, emailAddress);
			} //end export database method
	
	/**
	 * Marks homeFirstRun false as soon as the dialog is shown, whatever button is pressed, so it
	 * appears only once.
	 */
	final void showDefaultEmailDialog() {
		System.out.println(firstRun);
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(getResources().getString(R.string.set_default_email));
		final EditText emailEdit = new EditText(this);
		emailEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		emailEdit.setPadding(20, 20, 20, 20);
		dialog.setCancelable(true);
		dialog.setMessage(getResources().getString(R.string.set_default_email_message));
		dialog.setView(emailEdit);
		//click listener for set button
		dialog.setPositiveButton(getResources().getString(R.string.set), new SetEmailClickListener(this, emailEdit));
		
		//click listener for later
		dialog.setNegativeButton(getResources().getString(R.string.later), null);
		
		//click listener for what is this
		dialog.setNeutralButton(getResources().getString(R.string.why), new WhyClickListener(this));
		dialog.show();
		// commit writes synchronously, so the flag is stored before this method returns.
		defaultPrefs.edit().putBoolean("homeFirstRun", false).commit();
		
		System.out.println(firstRun);
	}
	
	//this will be used to check if the external storage is mounted
	// Checks if external storage is available for read and write 
		final void checkExternalStorage() {
		    String state = Environment.getExternalStorageState();
		    if (Environment.MEDIA_MOUNTED.equals(state)) {
		    } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
		    } else { 
		    } 
		} 
	
	/**
	 * Called from onCreate after openDb, since it queries dbHelper.
	 */
	final void populateList() {
		//converts icon images into strings then places them into the list
		
		Cursor cursor = dbHelper.fetchAll();
		
		// The cursor is left open here; startManagingCursor ties its lifecycle to the activity.
		startManagingCursor(cursor);
		// Entries pair by position: name to item_name, image to testString, username to user_name.
		String[] from = new String[] {"name", "image", "username" };
		int[] to = new int[] {R.id.item_name,R.id.testString,R.id.user_name, };
		
		SimpleCursorAdapter simpleCursorAdapter = new SimpleCursorAdapter(HomeScreen.this, R.layout.list_view, cursor, from, to);
		ListView listView = (ListView) findViewById(R.id.dbList);
		listView.setAdapter(simpleCursorAdapter);
	}
	
	private void closeDb() {
		dbHelper.close();
	}
	
	private void openDb() {
		dbHelper = new DatabaseAdapter(this);
		dbHelper.open();
	}
	
	/**
	 * Registers the list for the context menu that onCreateContextMenu inflates and
	 * onContextItemSelected handles.
	 */
	private void setupListListeners() {
		ListView listView = (ListView) findViewById(R.id.dbList);
		registerForContextMenu(listView);
		
		
		//on item click
		listView.setOnItemClickListener(new ItemClickListener(this));
	}
	
	/**
	 * Passes the icon as its resource id, as EditItem reads it with getInt; nothing starts if the
	 * id matches no row.
	 */
	public void editItem(long id) {
		Cursor cursor = dbHelper.fetch(id);
		if (cursor.moveToFirst()) {
			
			long rowID = cursor.getLong(0);
			String name = cursor.getString(1);
			String user = cursor.getString(2);
			String password = cursor.getString(3);
			int icon = cursor.getInt(4);
			// getResourceName throws Resources.NotFoundException if the stored icon is not a valid
			// resource id.
			String imageName = getResources().getResourceName(icon);
			
			Intent i = new Intent(HomeScreen.this, EditItem.class);
			i.putExtra("rowID", rowID);
			i.putExtra("name", name);
			i.putExtra("user", user);
			i.putExtra("password", password);
			i.putExtra("icon", icon);
			
			System.out.println("image name " + imageName);
			
			startActivity(i);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			
		} //ends if
		cursor.close();
	}
	
	/**
	 * Unlike editItem, this passes the icon as its resource name string.
	 */
	public void viewItem(long id) {
		Cursor cursor = dbHelper.fetch(id);
		if (cursor.moveToFirst()) {
			
			long rowID = cursor.getLong(0);
			String name = cursor.getString(1);
			String user = cursor.getString(2);
			String password = cursor.getString(3);
			int icon = cursor.getInt(4);
			String imageName = getResources().getResourceName(icon);
			
			Intent i = new Intent(HomeScreen.this, ViewItem.class);
			i.putExtra("rowID", rowID);
			i.putExtra("name", name);
			i.putExtra("user", user);
			i.putExtra("password", password);
			i.putExtra("icon", imageName);
			
			System.out.println("image name " + imageName);
			
			startActivity(i);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			
		} //ends if
		cursor.close();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        // Only the share request is handled; a directory is deleted only once it is empty, so
	        // removing the file first is needed.
	        if (requestCode == emailRequestCode) {
	        	//delete file here
	        	if (exportFile.exists()) {
					exportFile.delete();
					} //end if
				
					if(tempDir.exists()) {
						tempDir.delete();
					} //end if
	        } 
	    }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    adView = (AdView) findViewById(R.id.adView);
	    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) adView.getLayoutParams();
	    LinearLayout parent = (LinearLayout) adView.getParent();
	    // The old view is removed and destroyed before its replacement is created.
	    parent.removeView(adView);
	    adView.destroy();
	    
	    // create new instance of adView
	    adView = new AdView(this);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId(getResources().getString(R.string.banner_add_new));
	    adView.setId(R.id.adView);
	    adView.setLayoutParams(params);
	    parent.addView(adView);
	    
	    adRequest = new AdRequest.Builder()
	       .addTestDevice("B9077A8329E90A30CE4EA547C75D7D31")
	       .addTestDevice("72E406074890D987F8102A9D5B8A61ED")
	       .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	       .build();
	    
	    adView.loadAd(adRequest);
	    
	}
	
	@Override
    public boolean onContextItemSelected(MenuItem item) {
		// info.id is the row id that the cursor adapter reports for the long-pressed item.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		switch (item.getItemId()) {
		case R.id.action_edit:
			editItem(info.id);
			return true;
		case R.id.action_delete:
			AlertDialog.Builder dialog = new AlertDialog.Builder(HomeScreen.this);
			
			Cursor cursor = dbHelper.fetch(info.id);
			
			String name = cursor.getString(1);
			String username = cursor.getString(2);
			int icon = cursor.getInt(4);
			
	        // First letter upper-cased and the rest lower-cased, so "gMAIL" becomes "Gmail".
	        name = name.substring(0,1).toUpperCase(Locale.getDefault()) + name.substring(1).toLowerCase(Locale.getDefault());
	        
			dialog.setTitle(name);
			dialog.setIcon(icon);
	        dialog.setMessage(getString(R.string.confirm_delete) + " " + name + " " + getResources().getString(R.string.forWord) + " " + username + "?");
			// The listener gets the menu info so it knows which row to delete.
			dialog.setPositiveButton(getResources().getString(R.string.ok), new DeleteConfirmListener(this, info));
			dialog.setNegativeButton(getResources().getString(R.string.cancel), null);
			dialog.show();
			cursor.close();
			return true;
		default:
			return super.onContextItemSelected(item);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_screen);
		
		// Screen size in pixels; the dp values below divide pixels by the density, so 1080 px at
		// density 3.0 gives 360 dp.
		metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        
        System.out.println("Height px " + screenHeight + "\n" + "width px " + screenWidth);
        
        Display display = getWindowManager().getDefaultDisplay(); 
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        float density = getResources().getDisplayMetrics().density;
        float dpHeight = displayMetrics.heightPixels / density;
        float dpWidth = displayMetrics.widthPixels / density;  
		
        // Admob ads
        adView = (AdView)this.findViewById(R.id.adView);
     	adRequest = new AdRequest.Builder()
	   	   .addTestDevice("63BB451F4A0CC602B0C25C3495E9C790")
	   	   .addTestDevice("72E406074890D987F8102A9D5B8A61ED")
	   	   .addTestDevice("8AAB12F0DBEFDC89CC10F17FB8D013")
	   	   .build();
   
     	adView.loadAd(adRequest);
     	adView.setAdListener(new HomeAdListener(this));
        
		android.support.v7.app.ActionBar actionBar = getSupportActionBar();
		
		listView = (ListView) findViewById(R.id.dbList);
		emptyView = (TextView) findViewById(android.R.id.empty);
		listView.setEmptyView(emptyView);
		
		// Opening the database first is required, since populateList queries dbHelper straight
		// away.
		openDb();
		populateList();
		setupListListeners();
		
		// Assigned before the first-run dialog and the send-email menu, which both read it.
		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this); 
        firstRun = defaultPrefs.getBoolean("homeFirstRun", true);
        
        if (firstRun) {
        	showDefaultEmailDialog();
        }
        
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.contextual_menu, menu);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home_screen, menu);
		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		closeDb();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		   // Back goes to MainActivity with CLEAR_TOP and EXIT, then finishes this screen before
		   // the default key handling runs.
		   if (keyCode == KeyEvent.KEYCODE_BACK ) {
			   Intent login = new Intent(HomeScreen.this, MainActivity.class);
			   login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			   login.putExtra("EXIT", true);
			   startActivity(login);
			   finish();
		    }
		    return super.onKeyDown(keyCode, event);
		}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
        	startActivity(new Intent(this, Prefs.class));
    		overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down);
            return true;
        } else if (id == R.id.action_send_email) {
        	
        	AlertDialog.Builder dialog = new AlertDialog.Builder(HomeScreen.this);
			dialog.setTitle(getResources().getString(R.string.sendEmailtoWithDots));
			final EditText emailEdit = new EditText(HomeScreen.this);
            // Pre-filled with the saved default email, or left empty if none is stored.
            emailEdit.setText(defaultPrefs.getString("prefsDefaultEmail", ""));	
            dialog.setView(emailEdit);
			emailEdit.setPadding(20, 20, 20, 20);
			dialog.setPositiveButton(getResources().getString(R.string.send), new SendEmailListener(this, emailEdit));
			dialog.setNegativeButton(getResources().getString(R.string.cancel), null);
			dialog.show();
			
        	return true;
        } else if (id == R.id.action_addNew) {
        	startActivity(new Intent(this, AddNew.class));
    		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        	return true;
        } else if (id == R.id.action_ps_gen) {
        	startActivity(new Intent(this, PasswordGen.class));
    		overridePendingTransition(R.anim.top_down, R.anim.bottom_down);
        	return true;
        } else if (id == R.id.action_delete_all) {
        	AlertDialog.Builder dialog = new AlertDialog.Builder(HomeScreen.this);
			dialog.setTitle(R.string.delete_all);
			dialog.setIcon(android.R.drawable.ic_delete);
			dialog.setMessage(R.string.confirm_delete_all);
			dialog.setPositiveButton(getResources().getString(R.string.ok), new DeleteAllListener(this));
			dialog.setNegativeButton(getResources().getString(R.string.cancel), null);
			dialog.show();
			return true;
		}
        return super.onOptionsItemSelected(item);
    }
	
	@Override
	public void onPause() {
		super.onPause();
		System.out.println("On pause");
	}
	
	@Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Cursor cursor = dbHelper.fetchAll();
		if (cursor.moveToFirst()) {
        // The fifth menu item by position is enabled only while at least one row exists, so this
        // depends on the item order in the home_screen menu.
        menu.getItem(4).setEnabled(true);
		} else {
		menu.getItem(4).setEnabled(false);
		}
		cursor.close();
        return true;
    }
	
	@Override
	public void onResume() {
		super.onResume();
		System.out.println("On resume");
	}
	
	@Override
	public void onStop() {
		super.onStop();
		System.out.println("On Stop");
	}
	
}
