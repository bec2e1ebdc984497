/*
 * Holds one static Menu reference shared across the whole package.
 */
package com.app.ParkMe.Activity;

import com.actionbarsherlock.view.Menu;

class DataMenuBaseGuiActivity {
	
	/** 
	 * Container of buttons
	 */
	public static Menu	mMenu;
}
