/*
 * Checks that ComparatorDist orders MarkerData by distance, nearest first, and returns 0 for equal
 * distances. It sorts three markers built through the marker helper.
 */
package com.app.ParkMe.Algorithm;

import static org.junit.Assert.assertEquals;

import com.app.ParkMe.Map.MarkerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ComparatorDistTest {

    private static MarkerData marker(float dist) {
        MarkerData marker = new MarkerData();
        marker.setmDist(dist);
        return marker;
    }

    @Test
    public void sortsMarkersNearestFirst() {
        List<MarkerData> markers = new ArrayList<>();
        // Unsorted input 300, 50, 120 must come out as 50, 120, 300.
        for (float dist : new float[] {300f, 50f, 120f}) {
            markers.add(marker(dist));
        }

        Collections.sort(markers, new ComparatorDist());

        // A zero delta demands exact float matches, which holds because the values pass through
        // set and get unchanged.
        assertEquals(50f, markers.get(0).getmDist(), 0f);
        assertEquals(120f, markers.get(1).getmDist(), 0f);
        assertEquals(300f, markers.get(2).getmDist(), 0f);
        assertEquals(0, new ComparatorDist().compare(marker(7f), marker(7f)));
    }
}
