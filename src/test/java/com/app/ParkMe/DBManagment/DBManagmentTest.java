/*
 * Feeds a two-entry XML feed through DBManagment.parseListNode, then reads the park table back
 * through the content resolver. It checks that each m:properties element becomes one row, with ids
 * counted from 0, and that a missing tag is stored as an empty string.
 */
package com.app.ParkMe.DBManagment;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.app.ParkMe.Database.data.provider.HelpMeToParkMeContent.PARK_TABLE;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.NodeList;

@RunWith(RobolectricTestRunner.class)
public class DBManagmentTest {

    /**
     * The second entry has no d:mail element, which exercises the empty-string case checked at the
     * end.
     */
    private static final String FEED = "<feed xmlns:d=\"d\" xmlns:m=\"m\">"
            + "<entry><content><m:properties><d:raisonsociale>Parking Mignet</d:raisonsociale>"
            + "<d:ville>Aix-en-Provence</d:ville><d:latitude>43.5266</d:latitude>"
            + "<d:mail>mignet@example.org</d:mail></m:properties></content></entry>"
            + "<entry><content><m:properties><d:raisonsociale>Parking Rotonde</d:raisonsociale>"
            + "<d:ville>Aix-en-Provence</d:ville><d:latitude>43.5263</d:latitude>"
            + "</m:properties></content></entry></feed>";

    @Test
    public void importStoresOneParkRowPerEntry() throws Exception {
        // A DocumentBuilderFactory is not namespace aware by default, so the literal qualified
        // name m:properties matches the elements as written.
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(FEED.getBytes(StandardCharsets.UTF_8)))
                .getElementsByTagName("m:properties");

        DBManagment.getInstance(RuntimeEnvironment.getApplication()).parseListNode(nodes);

        // Ordering by the id column puts the first entry's row first, so the assertions can walk
        // the rows in feed order.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                PARK_TABLE.CONTENT_URI, PARK_TABLE.PROJECTION, null, null, PARK_TABLE.Columns.ID.getName())) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            // Ids start at 0 and follow the order of the node list.
            assertEquals(0, c.getInt(PARK_TABLE.Columns.ID.getIndex()));
            assertEquals("Parking Mignet", c.getString(PARK_TABLE.Columns.RAISON_SOCIAL.getIndex()));
            assertEquals("Aix-en-Provence", c.getString(PARK_TABLE.Columns.VILLE.getIndex()));
            assertEquals("43.5266", c.getString(PARK_TABLE.Columns.LATITUDE.getIndex()));
            assertEquals("mignet@example.org", c.getString(PARK_TABLE.Columns.MAIL.getIndex()));
            c.moveToNext();
            assertEquals(1, c.getInt(PARK_TABLE.Columns.ID.getIndex()));
            assertEquals("Parking Rotonde", c.getString(PARK_TABLE.Columns.RAISON_SOCIAL.getIndex()));
            assertEquals("", c.getString(PARK_TABLE.Columns.MAIL.getIndex()));
        }
    }
}
