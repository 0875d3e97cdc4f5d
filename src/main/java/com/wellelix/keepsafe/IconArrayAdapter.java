package com.wellelix.keepsafe;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * This class controls the appearance of the icons and text in the icon spinner
 * dialog box that is presented to the user when they click on the spinner in
 * AddNew.java
 */
public class IconArrayAdapter extends ArrayAdapter {
	/**
	 * Drawable resource ids, read by the same position as the labels passed to the constructor.
	 */
	private List<Integer> icons;
	final AddNew activity;
	/**
	 * The labels and iconIds arrays must line up one to one; getView looks up icons at each text
	 * position, so a shorter icon array throws for the last rows.
	 */
	public IconArrayAdapter(final AddNew passedActivity, Context context, String[] labels, Integer[] iconIds) {
		super(context, android.R.layout.select_dialog_item, labels);
		this.activity = passedActivity;
		// This converts the array into a list so that we can retrieve it more easily later
		icons = Arrays.asList(iconIds);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView item = (TextView) view.findViewById(android.R.id.text1);
		// super.getView may hand back a reused view, so color, icon and padding are set again on
		// every call. The padding is 12dp, for example 24 px at density 2.0.
		item.setTextColor(activity.getResources().getColor(android.R.color.primary_text_light));
		// Put the image on the TextView
		item.setCompoundDrawablesWithIntrinsicBounds(
				icons.get(position), 0,0,0);
		// Add padding between the image and text
		item.setCompoundDrawablePadding(
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						12, getContext().getResources().getDisplayMetrics()));
		return view;
	}
}
