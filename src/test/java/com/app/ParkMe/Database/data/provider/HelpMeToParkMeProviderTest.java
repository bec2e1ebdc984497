/*
 * Exercises HelpMeToParkMeProvider through a ContentResolver under Robolectric. It covers inserts,
 * updates and deletes on table URIs and single-row id URIs, batched operations, all-or-nothing
 * bulk inserts, refusal of unknown URIs and id-based inserts, MIME types per URI shape, and
 * opening a database written at version 2. Small helpers build ContentValues and count or read
 * rows back.
 */
package com.app.ParkMe.Database.data.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.app.ParkMe.Database.data.provider.HelpMeToParkMeContent.PARK_TABLE;
import com.app.ParkMe.Database.data.provider.HelpMeToParkMeContent.ROAD_TABLE;
import com.app.ParkMe.Database.data.provider.HelpMeToParkMeContent.TOWN_TABLE;
import com.app.ParkMe.Database.data.provider.HelpMeToParkMeContent.VEHICULE_TABLE;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpMeToParkMeProviderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    private static ContentValues town(String name) {
        ContentValues values = new ContentValues();
        values.put(TOWN_TABLE.Columns.NAME_TOWN.getName(), name);
        return values;
    }

    /**
     * Road rows take their id from the caller, which lets a test force a duplicate key.
     */
    private static ContentValues road(long id) {
        ContentValues values = new ContentValues();
        values.put(ROAD_TABLE.Columns.ID.getName(), id);
        values.put(ROAD_TABLE.Columns.INSTRUCTION.getName(), "Turn " + id);
        return values;
    }

    /**
     * A null projection asks for all columns; only the row count matters here.
     */
    private int count(Uri uri) {
        try (Cursor c = resolver.query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    private String townName(Uri uri) {
        try (Cursor c = resolver.query(uri, TOWN_TABLE.PROJECTION, null, null, null)) {
            c.moveToFirst();
            return c.getString(TOWN_TABLE.Columns.NAME_TOWN.getIndex());
        }
    }

    @Test
    public void rowsGoThroughTableAndIdUris() throws Exception {
        Uri aix = resolver.insert(TOWN_TABLE.CONTENT_URI, town("Aix"));
        Uri arles = resolver.insert(TOWN_TABLE.CONTENT_URI, town("Arles"));
        // The returned URI is the table URI with the new row id appended, and the first town is
        // expected at id 1, so the table must start empty.
        assertEquals(ContentUris.withAppendedId(TOWN_TABLE.CONTENT_URI, 1), aix);
        assertEquals("Arles", townName(arles));

        // Updating through an id URI changes one row, while the table URI below changes both rows,
        // hence 2.
        assertEquals(1, resolver.update(aix, town("Marseille"), null, null));
        assertEquals("Marseille", townName(aix));
        assertEquals("Arles", townName(arles));
        assertEquals(2, resolver.update(TOWN_TABLE.CONTENT_URI, town("Nice"), null, null));

        // Deleting Arles by id leaves only Aix, which the table-wide delete then removes.
        assertEquals(1, resolver.delete(arles, null, null));
        assertEquals(1, count(TOWN_TABLE.CONTENT_URI));
        assertEquals(1, resolver.delete(TOWN_TABLE.CONTENT_URI, null, null));
        assertEquals(0, count(TOWN_TABLE.CONTENT_URI));

        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        for (String type : new String[] {"car", "bus"}) {
            batch.add(ContentProviderOperation.newInsert(VEHICULE_TABLE.CONTENT_URI)
                    .withValue(VEHICULE_TABLE.Columns.TYPE_VEHICULE.getName(), type).build());
        }
        // The two inserts are applied as one batch, which returns one result per operation.
        assertEquals(2, resolver.applyBatch(HelpMeToParkMeProvider.AUTHORITY, batch).length);
        assertEquals(2, count(VEHICULE_TABLE.CONTENT_URI));
    }

    @Test
    public void bulkInsertStoresAllRowsOrNone() {
        assertEquals(2, resolver.bulkInsert(ROAD_TABLE.CONTENT_URI, new ContentValues[] {road(0), road(1)}));
        assertEquals(2, count(ROAD_TABLE.CONTENT_URI));

        // road(1) repeats an existing id, so the bulk insert fails. The count staying at 2 and id
        // 5 being absent show that road(5) was not kept either.
        assertThrows(SQLiteConstraintException.class,
                () -> resolver.bulkInsert(ROAD_TABLE.CONTENT_URI, new ContentValues[] {road(5), road(1)}));
        assertEquals(2, count(ROAD_TABLE.CONTENT_URI));
        assertEquals(0, count(ContentUris.withAppendedId(ROAD_TABLE.CONTENT_URI, 5)));
    }

    @Test
    public void unknownUrisAndIdInsertsAreRefused() {
        // A path the provider does not match must throw rather than return an empty cursor.
        Uri unknown = Uri.withAppendedPath(HelpMeToParkMeContent.CONTENT_URI, "nothing");
        assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, null, null, null, null));
        // Inserts need a table URI; an id URI is refused for both insert and bulk insert.
        assertThrows(IllegalArgumentException.class,
                () -> resolver.insert(ContentUris.withAppendedId(TOWN_TABLE.CONTENT_URI, 1), town("Aix")));
        assertThrows(IllegalArgumentException.class,
                () -> resolver.bulkInsert(ContentUris.withAppendedId(ROAD_TABLE.CONTENT_URI, 1), new ContentValues[] {road(1)}));
    }

    @Test
    public void getTypeGivesDirForTablesAndItemForRows() {
        // Table URIs report the directory type and id URIs report the single-item type.
        assertEquals(PARK_TABLE.TYPE_DIR_TYPE, resolver.getType(PARK_TABLE.CONTENT_URI));
        assertEquals(PARK_TABLE.TYPE_ELEM_TYPE, resolver.getType(ContentUris.withAppendedId(PARK_TABLE.CONTENT_URI, 3)));
        assertEquals(ROAD_TABLE.TYPE_DIR_TYPE, resolver.getType(ROAD_TABLE.CONTENT_URI));
        assertEquals(ROAD_TABLE.TYPE_ELEM_TYPE, resolver.getType(ContentUris.withAppendedId(ROAD_TABLE.CONTENT_URI, 3)));
    }

    @Test
    public void databaseOfAnOlderVersionOpensWithItsRows() {
        // Builds the tables directly in the provider's database file and sets its version to 2, so
        // the provider's version handling runs on existing data when it opens the file.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                context.getDatabasePath(HelpMeToParkMeProvider.DATABASE_NAME), null);
        PARK_TABLE.createTable(old);
        VEHICULE_TABLE.createTable(old);
        TOWN_TABLE.createTable(old);
        ROAD_TABLE.createTable(old);
        old.insert(TOWN_TABLE.TABLE_NAME, null, town("Aix"));
        old.insert(ROAD_TABLE.TABLE_NAME, null, road(7));
        old.setVersion(2);
        old.close();

        // The rows written at version 2 must still be readable once the provider opens the file.
        assertEquals(1, count(TOWN_TABLE.CONTENT_URI));
        assertEquals(1, count(ContentUris.withAppendedId(ROAD_TABLE.CONTENT_URI, 7)));
    }
}
