/*
 * Data flows from the feed through DBManagment into the provider's park table, then back out
 * through a cursor into Park markers. Each marker's distance drives the sort, and its prebuilt
 * text line is what gets printed.
 */
package com.app.ParkMe;

import android.app.Application;
import android.database.Cursor;
import android.location.Location;

import com.app.ParkMe.Algorithm.ComparatorDist;
import com.app.ParkMe.DBManagment.DBManagment;
import com.app.ParkMe.Database.data.provider.HelpMeToParkMeContent.PARK_TABLE;
import com.app.ParkMe.Map.MarkerData;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the app screens' part: imports a feed file (-Dfeed=FILE, else sample-feed.xml beside this
 * class) and prints its car parks nearest first from the point -Dlat= -Dlon=.
 * Run: mvn -B -q test -Dtest=ParkMeExample -Dfeed=FILE -Dlat=43.52 -Dlon=5.44
 */
@RunWith(RobolectricTestRunner.class)
public class ParkMeExample {

    /** A car park of the table, as a map marker */
    static class Park extends MarkerData {
        /**
         * Text printed for this park, built while its row is read so that the sort only needs the
         * distance.
         */
        String line;
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String feed = System.getProperty("feed");
        // Without -Dlat or -Dlon, the point defaults to 43.52, 5.44.
        double lat = Double.parseDouble(System.getProperty("lat", "43.52"));
        double lon = Double.parseDouble(System.getProperty("lon", "5.44"));

        // A missing feed property selects the bundled resource, and try-with-resources closes
        // whichever stream is opened.
        try (InputStream in = feed == null ? getClass().getResourceAsStream("sample-feed.xml") : new FileInputStream(feed)) {
            DBManagment.getInstance(app).parseListNode(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(in).getElementsByTagName("m:properties"));
        }

        List<Park> parks = new ArrayList<>();
        // distanceBetween writes its result into this array; index 0 holds the distance in metres
        // and is reused for every row.
        float[] dist = new float[1];
        try (Cursor c = app.getContentResolver().query(PARK_TABLE.CONTENT_URI, PARK_TABLE.PROJECTION, null, null, null)) {
            while (c.moveToNext()) {
                // Latitude and longitude are stored as text, so each is parsed, and a non-numeric
                // value throws NumberFormatException.
                Location.distanceBetween(lat, lon, Double.parseDouble(c.getString(PARK_TABLE.Columns.LATITUDE.getIndex())),
                        Double.parseDouble(c.getString(PARK_TABLE.Columns.LONGITUDE.getIndex())), dist);
                Park park = new Park();
                park.setmDist(dist[0]);
                // For example, a park 1234.6 m away prints as "Name (Town): 1235 m", since
                // Math.round rounds half up.
                park.line = c.getString(PARK_TABLE.Columns.RAISON_SOCIAL.getIndex()) + " ("
                        + c.getString(PARK_TABLE.Columns.VILLE.getIndex()) + "): " + Math.round(dist[0]) + " m";
                parks.add(park);
            }
        }
        Collections.sort(parks, new ComparatorDist());
        for (Park park : parks) {
            System.out.println(park.line);
        }
    }
}
