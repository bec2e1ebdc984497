/*
 * Holds one marker's distance in metres, read and written only through these two plain accessors.
 */
package com.app.ParkMe.Map;

/**
 * Data of a map marker
 */
public class MarkerData {

	/**
	 * Distance to the marker, in metres
	 */
	private float	mDist;

	public float	getmDist () {
		return (mDist);
	}

	public void	setmDist (float dist) {
		mDist = dist;
	}
}
