package com.app.ParkMe.Adapter;

import android.widget.TextView;

/**
 * Class Groupe holder
 */
class ViewGroupeHolder {
	
	/**
	 * Text
	 */
	public TextView		mTextHeader;
}
