package com.app.ParkMe.Adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Class Content holder
 */
class ViewContentHolder {
	
	/**
	 * LinearLayout that contains Checkbox and RadioButton
	 */
	public LinearLayout		mContainerCheck;
	
	/**
	 * Checkbox
	 */
	public CheckBox			mCheckBox;
	
	/**
	 * RadioButton
	 */
	public RadioButton		mRadioButton;
	
	/**
	 *  Text
	 */
	public TextView			mTitleCheckBox;
}
