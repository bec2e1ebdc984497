/*
 * Exposes a SQLite database with park, vehicule, town and road tables through content URIs. Each
 * request is matched to a UriType constant whose ordinal the UriMatcher returns; that constant
 * supplies the table name and MIME type, and a path ending in '#' selects one row by _id. Every
 * operation shares one database handle, opened lazily by getDatabase. Inserts, updates and deletes
 * notify observers of the URI, and query cursors are registered on it, so watchers of a URI see
 * changes. Table schemas, upgrades and bulk insert statements come from HelpMeToParkMeContent.
 */
package com.app.ParkMe.Database.data.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.ArrayList;

/**
 * Content Provider of the application
 */
public class HelpMeToParkMeProvider extends ContentProvider {

    /**
     * Authority under which every UriType path is registered; it is also the prefix of
     * INTEGRITY_CHECK_URI.
     */
    public static final String AUTHORITY = "com.app.ParkMe.Database.data.provider.HelpMeToParkMeProvider";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on databases created under a lower
     * version.
     */
    public static final int DATABASE_VERSION = 4;

    protected static final String DATABASE_NAME = "HelpMeToParkMeProvider.db";

    private static final String LOG_TAG = HelpMeToParkMeProvider.class.getSimpleName();

    private static final boolean ACTIVATE_ALL_LOGS = false;

    /**
     * Uri used for integrity checks
     */
    public static final Uri INTEGRITY_CHECK_URI = Uri.parse("content://" + AUTHORITY + "/integrityCheck");

    /**
     * Assigned in the static block at the end of the class, before the enum loads, so it already
     * exists when UriType's constructors call addURI.
     */
    private static final UriMatcher sUriMatcher;

    /**
     * Finds the UriType matching the given Uri
     * @param uri The Uri to match
     * @return The matching UriType
     */
    private static UriType matchUri(Uri uri) {
        // The matcher returns the ordinal each UriType registered, or NO_MATCH (-1) when no path
        // fits.
        final int match = sUriMatcher.match(uri);

        if (match < 0) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        } else {
            return UriType.class.getEnumConstants()[match];
        }
    }

    /**
     * Handle shared by every operation; getDatabase reopens it if it has been closed.
     */
    private SQLiteDatabase mDatabase;

    /**
     * Opens the database if needed
     * @param context The context
     * @return The writable database
     */
    public synchronized SQLiteDatabase getDatabase(Context context) {
        // Opens on the first call or after a close. Synchronized, so concurrent callers cannot
        // both pass this check and open two handles.
        if (mDatabase == null || !mDatabase.isOpen()) {
            DatabaseHelper helper = new DatabaseHelper(context, DATABASE_NAME);
            mDatabase = helper.getWritableDatabase();
            if (mDatabase != null)
                mDatabase.setLockingEnabled(true);
        }
        return mDatabase;
    }

    /*
     * (non-Javadoc)
     * @see android.content.ContentProvider#delete(android.net.Uri, java.lang.String, java.lang.String[])
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Unknown URIs throw here, before the database is touched.
        final UriType uriType = matchUri(uri);

        final Context context = getContext();
        final SQLiteDatabase db = getDatabase(context);
        int result = -1;
        switch (uriType) {
        case TOWN_TABLE:
        case VEHICULE_TABLE:
        case PARK_TABLE:
        case ROAD_TABLE: {
            // For the table form only selection limits the rows, so a null selection deletes every
            // row of the table.
            result = db.delete(uriType.getTableName(), selection, selectionArgs);
            break;
        }
        case TOWN_TABLE_ID:
        case VEHICULE_TABLE_ID:
        case PARK_TABLE_ID:
        case ROAD_TABLE_ID: {
            final String id = uri.getPathSegments().get(1);
            result = db.delete(uriType.getTableName(), whereWithId(id, selection), selectionArgs);
            break;
        }
        }

        // Observers are notified even when no row was removed.
        getContext().getContentResolver().notifyChange(uri, null);
        return result;
    }
    
    /*
     * (non-Javadoc)
     * @see android.content.ContentProvider#getType(android.net.Uri)
     */
    @Override
    public String getType(Uri uri) {
        // Table URIs get the dir MIME type and id URIs get the item type.
        return matchUri(uri).getType();
    }
    
    /*
     * (non-Javadoc)
     * @see android.content.ContentProvider#insert(android.net.Uri, android.content.ContentValues)
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final UriType uriType = matchUri(uri);

        final Context context = getContext();
        final SQLiteDatabase db = getDatabase(context);

        Uri resultUri = null;
        switch (uriType) {
        case TOWN_TABLE:
        case VEHICULE_TABLE:
        case PARK_TABLE:
        case ROAD_TABLE: {

            // "foo" is passed as the nullColumnHack, which SQLiteDatabase uses only when values is
            // empty.
            final long id = db.insert(uriType.getTableName(), "foo", values);

            // insert reports failure as -1 instead of throwing, so the caller gets null. Otherwise
            // the new rowid is appended, e.g. id 12 gives .../pARK_TABLE/12.
            if (id == -1) {
                resultUri = null;
            } else {
                resultUri = ContentUris.withAppendedId(uri, id);
            }
            break;
        }
        // Id URIs cannot be inserted into and end up here.
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return resultUri;
    }

    /*
     * (non-Javadoc)
     * @see android.content.ContentProvider#applyBatch(java.util.ArrayList)
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = getDatabase(getContext());
        // Operations run inside a transaction. If an apply throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the uncommitted work.
        db.beginTransaction();
        try {
            final int numOperations = operations.size();
            final ContentProviderResult[] results = new ContentProviderResult[numOperations];
            for (int i = 0; i < numOperations; i++) {
                // Passing results lets a later operation back-reference the outcome of an earlier
                // one.
                results[i] = operations.get(i).apply(this, results, i);
                // If another thread is waiting, this commits the work done so far and opens a new
                // transaction. A later failure then rolls back only the operations after the last
                // yield.
                db.yieldIfContendedSafely();
            }
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }
    
    /*
     * (non-Javadoc)
     * @see android.content.ContentProvider#bulkInsert(android.net.Uri, android.content.ContentValues[])
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        final UriType uriType = matchUri(uri);

        final Context context = getContext();
        final SQLiteDatabase db = getDatabase(context);
        // One transaction around all rows makes the batch all-or-nothing. Any exception skips
        // setTransactionSuccessful, so no row is kept.
        db.beginTransaction();
        int numberInserted;
        try {
            switch (uriType) {
            case TOWN_TABLE: {
                // The statement is compiled once per call and reused for every row.
                final SQLiteStatement insertStmt = db.compileStatement(HelpMeToParkMeContent.TOWN_TABLE.getBulkInsertString());
                try {
                    for (ContentValues value : values) {
                        // Binding is left to the same table class that supplied the insert string.
                        HelpMeToParkMeContent.TOWN_TABLE.bindValuesInBulkInsert(insertStmt, value);
                        insertStmt.execute();
                        // Clearing bindings keeps a value bound for one row from carrying over to
                        // a following row that leaves it unset.
                        insertStmt.clearBindings();
                    }
                } finally {
                    // Closed in finally, so the compiled statement is released even if a row
                    // fails.
                    insertStmt.close();
                }
                db.setTransactionSuccessful();
                // This counts input rows, not rows reported by SQLite. An empty array writes
                // nothing and returns 0.
                numberInserted = values.length;
                break;
            }
            // The vehicule, park and road cases repeat the same steps with their own table's
            // statement and binder.
            case VEHICULE_TABLE: {
                final SQLiteStatement insertStmt = db.compileStatement(HelpMeToParkMeContent.VEHICULE_TABLE.getBulkInsertString());
                try {
                    for (ContentValues value : values) {
                        HelpMeToParkMeContent.VEHICULE_TABLE.bindValuesInBulkInsert(insertStmt, value);
                        insertStmt.execute();
                        insertStmt.clearBindings();
                    }
                } finally {
                    insertStmt.close();
                }
                db.setTransactionSuccessful();
                numberInserted = values.length;
                break;
            }
            case PARK_TABLE: {
                final SQLiteStatement insertStmt = db.compileStatement(HelpMeToParkMeContent.PARK_TABLE.getBulkInsertString());
                try {
                    for (ContentValues value : values) {
                        HelpMeToParkMeContent.PARK_TABLE.bindValuesInBulkInsert(insertStmt, value);
                        insertStmt.execute();
                        insertStmt.clearBindings();
                    }
                } finally {
                    insertStmt.close();
                }
                db.setTransactionSuccessful();
                numberInserted = values.length;
                break;
            }
            case ROAD_TABLE: {
                final SQLiteStatement insertStmt = db.compileStatement(HelpMeToParkMeContent.ROAD_TABLE.getBulkInsertString());
                try {
                    for (ContentValues value : values) {
                        HelpMeToParkMeContent.ROAD_TABLE.bindValuesInBulkInsert(insertStmt, value);
                        insertStmt.execute();
                        insertStmt.clearBindings();
                    }
                } finally {
                    insertStmt.close();
                }
                db.setTransactionSuccessful();
                numberInserted = values.length;
                break;
            }
            default:
                // Id URIs throw here; the finally block still ends the transaction, which then
                // rolls back.
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        } finally {
            db.endTransaction();
        }
        // Reached only when every row was written, since an exception leaves the method first.
        context.getContentResolver().notifyChange(uri, null);
        return numberInserted;
    }

    /*
     * (non-Javadoc)
     * @see android.content.ContentProvider#query(android.net.Uri, java.lang.String[], java.lang.String, java.lang.String[], java.lang.String)
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final UriType uriType = matchUri(uri);

        final Context context = getContext();
        final SQLiteDatabase db = getDatabase(context);

        Cursor c = null;
        switch (uriType) {
        case TOWN_TABLE:
        case VEHICULE_TABLE:
        case PARK_TABLE:
        case ROAD_TABLE: {
            // groupBy and having are null, so rows are filtered only by selection and ordered by
            // sortOrder.
            c = db.query(uriType.getTableName(), projection, selection, selectionArgs, null, null, sortOrder);
            break;
        }
        case TOWN_TABLE_ID:
        case VEHICULE_TABLE_ID:
        case PARK_TABLE_ID:
        case ROAD_TABLE_ID: {
            final String id = uri.getPathSegments().get(1);
            // whereWithId combines the id test with selection. selectionArgs fill only
            // placeholders inside selection, because the id is written into the text.
            c = db.query(uriType.getTableName(), projection, whereWithId(id, selection), selectionArgs, null, null, sortOrder);
            break;
        }
        }

        if (c != null) {
            // When the provider is not temporary, the cursor is told to refresh when notifyChange
            // fires on this URI.
            if (!isTemporary()) {
                c.setNotificationUri(getContext().getContentResolver(), uri);
            }
        }
        return c;
    }

    /**
     * Builds a selection restricted to the given id
     * @param id The row id
     * @param selection Additional selection, may be null
     * @return The combined selection
     */
    private String whereWithId(String id, String selection) {
        // Example: id 5 with selection "type = ?" gives "_id = 5 AND (type = ?)". The parentheses
        // keep an OR inside selection from escaping the id test.
        final StringBuilder sb = new StringBuilder(256);
        sb.append(BaseColumns._ID);
        sb.append(" = ");
        sb.append(id);
        // A null selection leaves only the id test.
        if (selection != null) {
            sb.append(" AND (");
            sb.append(selection);
            sb.append(')');
        }
        return sb.toString();
    }

    /*
     * (non-Javadoc)
     * @see android.content.ContentProvider#update(android.net.Uri, android.content.ContentValues, java.lang.String, java.lang.String[])
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final UriType uriType = matchUri(uri);
        final Context context = getContext();
        final SQLiteDatabase db = getDatabase(context);
        int result = -1;
        switch (uriType) {
        case ROAD_TABLE:
        case TOWN_TABLE:
        case PARK_TABLE:
        case VEHICULE_TABLE: {
            // Table URIs update every row that selection matches, or all rows when selection is
            // null.
            result = db.update(uriType.getTableName(), values, selection, selectionArgs);
            break;
        }
        case ROAD_TABLE_ID:
        case TOWN_TABLE_ID:
        case PARK_TABLE_ID:
        case VEHICULE_TABLE_ID: {
            final String id = uri.getPathSegments().get(1);
            result = db.update(uriType.getTableName(), values, whereWithId(id, selection), selectionArgs);
            break;
        }
        }

        // Observers hear of the call whatever number of rows changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return result;
    }

    /*
     * (non-Javadoc)
     * @see android.content.ContentProvider#onCreate()
     */
    @Override
    public boolean onCreate() {
        // Returns true without opening anything; the database opens on the first call to
        // getDatabase.
        return true;
    }

    /**
     * Helper for the Database
     */
    private class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * A null factory gives default cursors. The version decides whether onCreate or onUpgrade
         * runs.
         */
        DatabaseHelper(Context context, String name) {
            super(context, name, null, DATABASE_VERSION);
        }

        /**
         * Create the database
         * @param db The database
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // SQLiteOpenHelper calls this only when the database file does not yet exist; it
            // builds all four tables.
            Log.d(LOG_TAG, "Creating HelpMeToParkMeProvider database");
            HelpMeToParkMeContent.PARK_TABLE.createTable(db);
            HelpMeToParkMeContent.VEHICULE_TABLE.createTable(db);
            HelpMeToParkMeContent.TOWN_TABLE.createTable(db);
            HelpMeToParkMeContent.ROAD_TABLE.createTable(db);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {}

        /**
         * Used to upgrade the database
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Each table class receives both versions and carries out its own migration.
            HelpMeToParkMeContent.PARK_TABLE.upgradeTable(db, oldVersion, newVersion);
            HelpMeToParkMeContent.VEHICULE_TABLE.upgradeTable(db, oldVersion, newVersion);
            HelpMeToParkMeContent.TOWN_TABLE.upgradeTable(db, oldVersion, newVersion);
            HelpMeToParkMeContent.ROAD_TABLE.upgradeTable(db, oldVersion, newVersion);
        }

    }

    /**
     * Each constant maps a URI path to a table name and a MIME type, and its ordinal is the match
     * code. Reordering constants changes the codes but stays consistent, because registration and
     * lookup both use ordinal().
     */
    private static enum UriType {

        /**
         * URI for the Table Park
         */
        PARK_TABLE("pARK_TABLE", "pARK_TABLE", "vnd.android.cursor.dir/helpmetoparkme-park_table"),

        /**
         * URI for the Table Park to id
         */
        PARK_TABLE_ID("pARK_TABLE/#", "pARK_TABLE", "vnd.android.cursor.item/helpmetoparkme-park_table"),

        /**
         * URI for the Table Vehicule
         */
        VEHICULE_TABLE("vEHICULE_TABLE", "vEHICULE_TABLE", "vnd.android.cursor.dir/helpmetoparkme-vehicule_table"),

        /**
         * URI for the Table Vehicule to id
         */
        VEHICULE_TABLE_ID("vEHICULE_TABLE/#", "vEHICULE_TABLE", "vnd.android.cursor.item/helpmetoparkme-vehicule_table"),

        /**
         * URI for the Table TOWN
         */
        TOWN_TABLE("tOWN_TABLE", "tOWN_TABLE", "vnd.android.cursor.dir/helpmetoparkme-town_table"),

        /**
         * URI for the Table TOWN to id
         */
        TOWN_TABLE_ID("tOWN_TABLE/#", "tOWN_TABLE", "vnd.android.cursor.item/helpmetoparkme-town_table"),

        /**
         * URI for the Table Road
         */
        ROAD_TABLE("rOAD_TABLE", "rOAD_TABLE", "vnd.android.cursor.dir/helpmetoparkme-road_table"),

        /**
         * URI for the Table Road to id
         */
        ROAD_TABLE_ID("rOAD_TABLE/#", "rOAD_TABLE", "vnd.android.cursor.item/helpmetoparkme-road_table");

        /**
         * Registers this constant's path with its ordinal as the match code, which needs
         * sUriMatcher to exist already.
         */
        private UriType(String matchPath, String tableName, String type) {
            this.mTableName = tableName;
            this.mType = type;
            sUriMatcher.addURI(HelpMeToParkMeProvider.AUTHORITY, matchPath, ordinal());
        }

        String getTableName() {
            return mTableName;
        }

        String getType() {
            return mType;
        }

        private String mTableName;

        private String mType;

    }

    static {
        // This must run before the enum loads, because UriType's constructors call addURI on the
        // matcher. NO_MATCH makes unmatched URIs return -1.
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Loading the enum registers every path in the matcher
        UriType.values();
    }

}
