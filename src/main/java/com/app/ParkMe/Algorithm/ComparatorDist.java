/*
 * Orders MarkerData by ascending getmDist value. Smaller values sort first, and equal values
 * compare as 0, so a stable sort keeps ties in their original order.
 */
package com.app.ParkMe.Algorithm;

import com.app.ParkMe.Map.MarkerData;

import java.util.Comparator;

/**
 * Class Comparator Dist between markers
 */
public class ComparatorDist implements Comparator<MarkerData> {
	
	/**
	 * Compare the element
	 */
    @Override
    public int compare(MarkerData o1, MarkerData o2) {
		if(o1.getmDist() < o2.getmDist())
			return (-1);
		else if(o1.getmDist() > o2.getmDist())
			return 1;
        return 0;
    }
}
