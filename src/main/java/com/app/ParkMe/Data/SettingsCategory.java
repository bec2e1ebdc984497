package com.app.ParkMe.Data;

/**
 * Category settings
 */
public class SettingsCategory {
	
	/**
	 * The text title
	 */
	public String		text;
	
	/**
	 * Boolean for enable elements
	 */
	public boolean		isCheckBox;
}
