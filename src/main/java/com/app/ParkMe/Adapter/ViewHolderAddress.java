package com.app.ParkMe.Adapter;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Class Address Holder
 */
class ViewHolderAddress {
	
	/**
	 * CheckBox
	 */
	public CheckBox			mCheck;
	
	/**
	 * Text
	 */
	public TextView			mText;
}
