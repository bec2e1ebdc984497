package com.app.ParkMe.Adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Class holder
 */
class ViewHolder {
	
	/**
	 * LinearLayout that contains Text
	 */
	public LinearLayout		mContainer;
	
	/**
	 * Text
	 */
	public TextView			mInst;
	
	/**
	 * Text
	 */
	public TextView			mDist;
	
	/**
	 * Text
	 */
	public TextView			mTime;
}
