/*
 * Defines the SQLite schema and content-provider contract for four tables, one nested class per
 * table. Each class carries its table name, content URI, MIME types, column enum, default
 * projection and static helpers. createTable builds the table from the enum. upgradeTable either
 * rebuilds the table or only checks the versions. getBulkInsertString gives the INSERT SQL whose
 * placeholders bindValuesInBulkInsert fills from one ContentValues row. The only shared state is
 * the root CONTENT_URI, which every table URI extends; within a table, the enum order, PROJECTION,
 * the INSERT column list and the bind sequence must all stay in the same column order.
 */
package com.app.ParkMe.Database.data.provider;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.util.Log;

import com.app.ParkMe.Database.data.provider.util.ColumnMetadata;

// This is where you define the database contract.
public abstract class HelpMeToParkMeContent {

    /**
     * Root content URI of the provider. Each nested table builds its own URI by appending a slash
     * and its TABLE_NAME, so every table URI begins with this value.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.app.ParkMe.Database.data.provider.HelpMeToParkMeProvider");

    /**
     * Private, so only the classes nested in this file can extend the abstract class. Nothing
     * shown creates instances; the nested classes are used through their static members only.
     */
    private HelpMeToParkMeContent() {
    }

    /**
     * Contract for the table of address, contact and coordinate fields. Every column except _id is
     * declared as text.
     */
    public static final class PARK_TABLE
        extends HelpMeToParkMeContent {
        /**
         * Holds the simple class name, PARK_TABLE, used as the tag of the upgrade log message.
         */
        private static final String LOG_TAG = PARK_TABLE.class.getSimpleName();

        /**
         * Used exactly as written, case included, in the CREATE, DROP and INSERT SQL and in
         * CONTENT_URI. Changing it renames both the table and its URI, and leaves a table stored
         * under the old name untouched.
         */
        public static final String TABLE_NAME = "pARK_TABLE";
        /**
         * The root URI plus "/" plus TABLE_NAME, so this URI ends with the path segment
         * pARK_TABLE.
         */
        public static final Uri CONTENT_URI = Uri.parse(HelpMeToParkMeContent.CONTENT_URI + "/" + TABLE_NAME);
        /**
         * Follows the Android convention: a vnd.android.cursor.item type describes a single row,
         * while TYPE_DIR_TYPE, with vnd.android.cursor.dir, describes a set of rows.
         */
        public static final String TYPE_ELEM_TYPE = "vnd.android.cursor.item/helpmetoparkme-park_table";
        public static final String TYPE_DIR_TYPE = "vnd.android.cursor.dir/helpmetoparkme-park_table";

        /**
         * Each constant pairs a SQL column name with its declared SQLite type. createTable,
         * PROJECTION and the bulk insert all read names and types from here rather than from
         * literals. ID maps to _id, the row-id column name that Android cursor adapters require.
         */
        public enum Columns implements ColumnMetadata {
            ID("_id", "integer"),
            PARTITION_KEY("PARTITION_KEY", "text"),
            ROW_KEY("ROW_KEY", "text"),
            TIMESTAMP("TIMESTAMP", "text"),
            ENTITY_ID("ENTITY_ID", "text"),
            RAISON_SOCIAL("RAISON_SOCIAL", "text"),
            TYPE("TYPE", "text"),
            SOUS_TYPE("SOUS_TYPE", "text"),
            LIGNE_ADDR_1("LIGNE_ADDR_1", "text"),
            NUMERO("NUMERO", "text"),
            COMPL_NUMERO("COMPL_NUMERO", "text"),
            TYPE_VOIE("TYPE_VOIE", "text"),
            VOIE("VOIE", "text"),
            LIGNE_ADDR_3("LIGNE_ADDR_3", "text"),
            BOITE_POSTAL("BOITE_POSTAL", "text"),
            CODE_POSTAL("CODE_POSTAL", "text"),
            VILLE("VILLE", "text"),
            BUREAU_DISTRIB("BUREAU_DISTRIB", "text"),
            INDIC_CEDEX("INDIC_CEDEX", "text"),
            CEDEX("CEDEX", "text"),
            TELEPHONE("TELEPHONE", "text"),
            MAIL("MAIL", "text"),
            ADDR_WEB("ADDR_WEB", "text"),
            LONGITUDE("LONGITUDE", "text"),
            LATITUDE("LATITUDE", "text");

            /**
             * Returns the declaration position, which equals the column's slot in PROJECTION
             * because that array lists the constants in the same order. A cursor queried with
             * PROJECTION can therefore be read by getIndex; for example, ROW_KEY gives 2. Adding
             * or moving a constant without changing PROJECTION in step breaks this mapping.
             */
            public int getIndex() {
                return ordinal();
            }

            public String getName() {
                return mName;
            }

            public String getType() {
                return mType;
            }

            /**
             * Stores the name and type passed by each constant. Both fields are final, so a
             * column's metadata is fixed once the enum is loaded.
             */
            Columns(String name, String type) {
                mName = name;
                mType = type;
            }

            private final String mName;
            private final String mType;
        }

        /**
         * Default column list in enum declaration order, so position i holds the column whose
         * getIndex is i. For example, LATITUDE, the last constant, sits at position 24.
         */
        public static final String[] PROJECTION = {
            Columns.ID.getName(),
            Columns.PARTITION_KEY.getName(),
            Columns.ROW_KEY.getName(),
            Columns.TIMESTAMP.getName(),
            Columns.ENTITY_ID.getName(),
            Columns.RAISON_SOCIAL.getName(),
            Columns.TYPE.getName(),
            Columns.SOUS_TYPE.getName(),
            Columns.LIGNE_ADDR_1.getName(),
            Columns.NUMERO.getName(),
            Columns.COMPL_NUMERO.getName(),
            Columns.TYPE_VOIE.getName(),
            Columns.VOIE.getName(),
            Columns.LIGNE_ADDR_3.getName(),
            Columns.BOITE_POSTAL.getName(),
            Columns.CODE_POSTAL.getName(),
            Columns.VILLE.getName(),
            Columns.BUREAU_DISTRIB.getName(),
            Columns.INDIC_CEDEX.getName(),
            Columns.CEDEX.getName(),
            Columns.TELEPHONE.getName(),
            Columns.MAIL.getName(),
            Columns.ADDR_WEB.getName(),
            Columns.LONGITUDE.getName(),
            Columns.LATITUDE.getName()
        };

        /**
         * Runs one CREATE TABLE statement that lists every column with its declared type, followed
         * by a table-level PRIMARY KEY on _id. Because _id is declared integer and is the only key
         * column, SQLite treats it as an alias for the rowid. The statement has no IF NOT EXISTS,
         * so it fails if the table already exists; upgradeTable therefore drops the table before
         * calling it.
         */
        public static void createTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                Columns.PARTITION_KEY.getName() + " " + Columns.PARTITION_KEY.getType() + ", " +
                Columns.ROW_KEY.getName() + " " + Columns.ROW_KEY.getType() + ", " +
                Columns.TIMESTAMP.getName() + " " + Columns.TIMESTAMP.getType() + ", " +
                Columns.ENTITY_ID.getName() + " " + Columns.ENTITY_ID.getType() + ", " +
                Columns.RAISON_SOCIAL.getName() + " " + Columns.RAISON_SOCIAL.getType() + ", " +
                Columns.TYPE.getName() + " " + Columns.TYPE.getType() + ", " +
                Columns.SOUS_TYPE.getName() + " " + Columns.SOUS_TYPE.getType() + ", " +
                Columns.LIGNE_ADDR_1.getName() + " " + Columns.LIGNE_ADDR_1.getType() + ", " +
                Columns.NUMERO.getName() + " " + Columns.NUMERO.getType() + ", " +
                Columns.COMPL_NUMERO.getName() + " " + Columns.COMPL_NUMERO.getType() + ", " +
                Columns.TYPE_VOIE.getName() + " " + Columns.TYPE_VOIE.getType() + ", " +
                Columns.VOIE.getName() + " " + Columns.VOIE.getType() + ", " +
                Columns.LIGNE_ADDR_3.getName() + " " + Columns.LIGNE_ADDR_3.getType() + ", " +
                Columns.BOITE_POSTAL.getName() + " " + Columns.BOITE_POSTAL.getType() + ", " +
                Columns.CODE_POSTAL.getName() + " " + Columns.CODE_POSTAL.getType() + ", " +
                Columns.VILLE.getName() + " " + Columns.VILLE.getType() + ", " +
                Columns.BUREAU_DISTRIB.getName() + " " + Columns.BUREAU_DISTRIB.getType() + ", " +
                Columns.INDIC_CEDEX.getName() + " " + Columns.INDIC_CEDEX.getType() + ", " +
                Columns.CEDEX.getName() + " " + Columns.CEDEX.getType() + ", " +
                Columns.TELEPHONE.getName() + " " + Columns.TELEPHONE.getType() + ", " +
                Columns.MAIL.getName() + " " + Columns.MAIL.getType() + ", " +
                Columns.ADDR_WEB.getName() + " " + Columns.ADDR_WEB.getType() + ", " +
                Columns.LONGITUDE.getName() + " " + Columns.LONGITUDE.getType() + ", " +
                Columns.LATITUDE.getName() + " " + Columns.LATITUDE.getType() + ", " +
                "PRIMARY KEY (" + Columns.ID.getName() + ")" +
                ");");
        }

        /**
         * Decides from the two version numbers whether to rebuild the table or leave it as it is.
         * No ALTER statement runs on any path, so existing columns never change shape here.
         */
        public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            int version = oldVersion;

            // A stored version below 1, such as 0, counts as having no usable schema. The table is
            // dropped and rebuilt, losing all its rows, and the early return skips the checks
            // below.
            if (version < 1) {
                Log.i(LOG_TAG, "Upgrading from version " + version + " to " + newVersion + ", data will be lost!");

                // IF EXISTS keeps the drop from failing when the table was never created, so the
                // rebuild works from either state.
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME + ";");

                createTable(db);

                return;
            }

            // Older versions are accepted as they are; only a downgrade is an error.
            if (version < newVersion) {
                // For example, with oldVersion 2 and newVersion 3, version becomes 3 and the check
                // below passes without touching the table.
                version = newVersion;
            }

            // This fires only when oldVersion was greater than newVersion. For example, 4 to 3
            // throws, while 3 to 3 falls through with nothing done.
            if (version != newVersion) {
                throw new IllegalStateException("Error upgrading the database to version " +
                    newVersion);
            }

        }

        /**
         * Builds the parameterised INSERT with the columns in enum order and one placeholder per
         * column. bindValuesInBulkInsert fills the placeholders in this same order, so the two
         * methods must change together. The method is package-private, so only classes in this
         * package can call it.
         */
        static String getBulkInsertString() {
            return "INSERT INTO " + TABLE_NAME + " ( " +
                Columns.ID.getName() + ", " +
                Columns.PARTITION_KEY.getName() + ", " +
                Columns.ROW_KEY.getName() + ", " +
                Columns.TIMESTAMP.getName() + ", " +
                Columns.ENTITY_ID.getName() + ", " +
                Columns.RAISON_SOCIAL.getName() + ", " +
                Columns.TYPE.getName() + ", " +
                Columns.SOUS_TYPE.getName() + ", " +
                Columns.LIGNE_ADDR_1.getName() + ", " +
                Columns.NUMERO.getName() + ", " +
                Columns.COMPL_NUMERO.getName() + ", " +
                Columns.TYPE_VOIE.getName() + ", " +
                Columns.VOIE.getName() + ", " +
                Columns.LIGNE_ADDR_3.getName() + ", " +
                Columns.BOITE_POSTAL.getName() + ", " +
                Columns.CODE_POSTAL.getName() + ", " +
                Columns.VILLE.getName() + ", " +
                Columns.BUREAU_DISTRIB.getName() + ", " +
                Columns.INDIC_CEDEX.getName() + ", " +
                Columns.CEDEX.getName() + ", " +
                Columns.TELEPHONE.getName() + ", " +
                Columns.MAIL.getName() + ", " +
                Columns.ADDR_WEB.getName() + ", " +
                Columns.LONGITUDE.getName() + ", " +
                Columns.LATITUDE.getName() +
                " ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        /**
         * Binds one row into a statement compiled from getBulkInsertString, walking the columns in
         * the INSERT's order and advancing idx after each bind. Values are looked up by column
         * name, so extra keys in the ContentValues are ignored.
         */
        static void bindValuesInBulkInsert(SQLiteStatement stmt, ContentValues values) {
            // SQLiteStatement parameter indexes start at 1, so _id fills slot 1 and LATITUDE fills
            // slot 25.
            int idx = 1;

            Long value = values.getAsLong(Columns.ID.getName());
            // getAsLong returns a boxed Long, which is unboxed for bindLong. The values must
            // therefore hold an _id that getAsLong can convert to a number.
            stmt.bindLong(idx++, value);

            String valueString = values.getAsString(Columns.PARTITION_KEY.getName());
            // A missing or null text value is bound as an empty string, so the stored column holds
            // "" rather than SQL NULL. Every text column below follows the same rule.
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.ROW_KEY.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.TIMESTAMP.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.ENTITY_ID.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.RAISON_SOCIAL.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.TYPE.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.SOUS_TYPE.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.LIGNE_ADDR_1.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.NUMERO.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.COMPL_NUMERO.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.TYPE_VOIE.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.VOIE.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.LIGNE_ADDR_3.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.BOITE_POSTAL.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.CODE_POSTAL.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.VILLE.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.BUREAU_DISTRIB.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.INDIC_CEDEX.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.CEDEX.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.TELEPHONE.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.MAIL.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.ADDR_WEB.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.LONGITUDE.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.LATITUDE.getName());
            // Fills the last slot, 25, leaving idx at 26. This method only binds; it does not
            // execute or clear the statement.
            stmt.bindString(idx++, valueString == null ? "" : valueString);

        }
    }

    /**
     * Contract for the table of route steps. Each step has start and end coordinates, an
     * instruction, a step duration and distance, and totals. Everything except _id is stored as
     * text.
     */
    public static final class ROAD_TABLE
        extends HelpMeToParkMeContent {
        /**
         * Tag ROAD_TABLE, used for the upgrade log line.
         */
        private static final String LOG_TAG = ROAD_TABLE.class.getSimpleName();

        /**
         * Drives both the SQL and the URI path segment, so changing it renames both.
         */
        public static final String TABLE_NAME = "rOAD_TABLE";
        /**
         * Built like the other table URIs: the root, a slash, then rOAD_TABLE.
         */
        public static final Uri CONTENT_URI = Uri.parse(HelpMeToParkMeContent.CONTENT_URI + "/" + TABLE_NAME);
        /**
         * Item and directory MIME types for a single route step and for a set of steps.
         */
        public static final String TYPE_ELEM_TYPE = "vnd.android.cursor.item/helpmetoparkme-road_table";
        public static final String TYPE_DIR_TYPE = "vnd.android.cursor.dir/helpmetoparkme-road_table";

        /**
         * Declaration order sets getIndex and must match PROJECTION, the INSERT list and the bind
         * order. The per-step pair is declared duration first, but the totals are declared
         * distance first, so look up columns by constant rather than by assumed pairing.
         */
        public enum Columns implements ColumnMetadata {
            ID("_id", "integer"),
            LATITUDE_START("LATITUDE_START", "text"),
            LONGITUDE_START("LONGITUDE_START", "text"),
            LATITUDE_END("LATITUDE_END", "text"),
            LONGITUDE_END("LONGITUDE_END", "text"),
            INSTRUCTION("INSTRUCTION", "text"),
            DURATION("DURATION", "text"),
            DISTANCE("DISTANCE", "text"),
            DISTANCE_TOTAL("DISTANCE_TOTAL", "text"),
            DURATION_TOTAL("DURATION_TOTAL", "text");

            /**
             * Ordinal equals the PROJECTION position; for example, DISTANCE is 7 and
             * DURATION_TOTAL is 9.
             */
            public int getIndex() {
                return ordinal();
            }

            public String getName() {
                return mName;
            }

            public String getType() {
                return mType;
            }

            Columns(String name, String type) {
                mName = name;
                mType = type;
            }

            private final String mName;
            private final String mType;
        }

        /**
         * Ten names in enum order, so index 0 is _id and index 9 is DURATION_TOTAL.
         */
        public static final String[] PROJECTION = {
            Columns.ID.getName(),
            Columns.LATITUDE_START.getName(),
            Columns.LONGITUDE_START.getName(),
            Columns.LATITUDE_END.getName(),
            Columns.LONGITUDE_END.getName(),
            Columns.INSTRUCTION.getName(),
            Columns.DURATION.getName(),
            Columns.DISTANCE.getName(),
            Columns.DISTANCE_TOTAL.getName(),
            Columns.DURATION_TOTAL.getName()
        };

        /**
         * Same CREATE shape as PARK_TABLE: ten column definitions and then the _id primary key
         * clause. It fails if the table already exists.
         */
        public static void createTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                Columns.LATITUDE_START.getName() + " " + Columns.LATITUDE_START.getType() + ", " +
                Columns.LONGITUDE_START.getName() + " " + Columns.LONGITUDE_START.getType() + ", " +
                Columns.LATITUDE_END.getName() + " " + Columns.LATITUDE_END.getType() + ", " +
                Columns.LONGITUDE_END.getName() + " " + Columns.LONGITUDE_END.getType() + ", " +
                Columns.INSTRUCTION.getName() + " " + Columns.INSTRUCTION.getType() + ", " +
                Columns.DURATION.getName() + " " + Columns.DURATION.getType() + ", " +
                Columns.DISTANCE.getName() + " " + Columns.DISTANCE.getType() + ", " +
                Columns.DISTANCE_TOTAL.getName() + " " + Columns.DISTANCE_TOTAL.getType() + ", " +
                Columns.DURATION_TOTAL.getName() + " " + Columns.DURATION_TOTAL.getType() + ", " +
                "PRIMARY KEY (" + Columns.ID.getName() + ")" +
                ");");
        }

        /**
         * Same version rules as the other tables. A stored version below 1 rebuilds the table and
         * loses all route rows; otherwise only a downgrade throws.
         */
        public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            int version = oldVersion;

            if (version < 1) {
                Log.i(LOG_TAG, "Upgrading from version " + version + " to " + newVersion + ", data will be lost!");

                // The drop succeeds even if the table is absent, so createTable always starts from
                // no table.
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME + ";");

                createTable(db);

                return;
            }

            // Older versions are accepted as they are; only a downgrade is an error.
            if (version < newVersion) {
                version = newVersion;
            }

            if (version != newVersion) {
                throw new IllegalStateException("Error upgrading the database to version " +
                    newVersion);
            }

        }

        /**
         * Ten columns and ten placeholders in enum order. Any change must be mirrored in
         * bindValuesInBulkInsert.
         */
        static String getBulkInsertString() {
            return "INSERT INTO " + TABLE_NAME + " ( " +
                Columns.ID.getName() + ", " +
                Columns.LATITUDE_START.getName() + ", " +
                Columns.LONGITUDE_START.getName() + ", " +
                Columns.LATITUDE_END.getName() + ", " +
                Columns.LONGITUDE_END.getName() + ", " +
                Columns.INSTRUCTION.getName() + ", " +
                Columns.DURATION.getName() + ", " +
                Columns.DISTANCE.getName() + ", " +
                Columns.DISTANCE_TOTAL.getName() + ", " +
                Columns.DURATION_TOTAL.getName() +
                " ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        /**
         * Binds one route step in INSERT order, from slot 1 for _id to slot 10 for DURATION_TOTAL.
         */
        static void bindValuesInBulkInsert(SQLiteStatement stmt, ContentValues values) {
            int idx = 1;

            // _id must be present and convertible by getAsLong, because the boxed Long is unboxed
            // for bindLong.
            Long value = values.getAsLong(Columns.ID.getName());
            stmt.bindLong(idx++, value);

            String valueString = values.getAsString(Columns.LATITUDE_START.getName());
            // A null or absent coordinate is stored as an empty string, not NULL. The same applies
            // to each text column that follows.
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.LONGITUDE_START.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.LATITUDE_END.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.LONGITUDE_END.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.INSTRUCTION.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.DURATION.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.DISTANCE.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.DISTANCE_TOTAL.getName());
            stmt.bindString(idx++, valueString == null ? "" : valueString);

            valueString = values.getAsString(Columns.DURATION_TOTAL.getName());
            // Last slot, 10; idx ends at 11 and the statement is left bound but not executed.
            stmt.bindString(idx++, valueString == null ? "" : valueString);

        }
    }

    /**
     * Contract for a two-column table holding the integer _id and the NAME_TOWN text.
     */
    public static final class TOWN_TABLE
        extends HelpMeToParkMeContent {
        /**
         * Tag TOWN_TABLE for the upgrade log line.
         */
        private static final String LOG_TAG = TOWN_TABLE.class.getSimpleName();

        /**
         * Used as written in the SQL and the URI, so a rename changes both.
         */
        public static final String TABLE_NAME = "tOWN_TABLE";
        public static final Uri CONTENT_URI = Uri.parse(HelpMeToParkMeContent.CONTENT_URI + "/" + TABLE_NAME);
        public static final String TYPE_ELEM_TYPE = "vnd.android.cursor.item/helpmetoparkme-town_table";
        public static final String TYPE_DIR_TYPE = "vnd.android.cursor.dir/helpmetoparkme-town_table";

        /**
         * Two constants: ID has getIndex 0 and NAME_TOWN has getIndex 1, matching PROJECTION.
         */
        public enum Columns implements ColumnMetadata {
            ID("_id", "integer"),
            NAME_TOWN("NAME_TOWN", "text");

            public int getIndex() {
                return ordinal();
            }

            public String getName() {
                return mName;
            }

            public String getType() {
                return mType;
            }

            Columns(String name, String type) {
                mName = name;
                mType = type;
            }

            private final String mName;
            private final String mType;
        }

        /**
         * _id at 0 and NAME_TOWN at 1, in the same order as the enum.
         */
        public static final String[] PROJECTION = {
            Columns.ID.getName(),
            Columns.NAME_TOWN.getName()
        };

        /**
         * Creates the table with _id as an integer rowid alias and NAME_TOWN as text. It fails if
         * the table already exists.
         */
        public static void createTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                Columns.NAME_TOWN.getName() + " " + Columns.NAME_TOWN.getType() + ", " +
                "PRIMARY KEY (" + Columns.ID.getName() + ")" +
                ");");
        }

        /**
         * A version below 1 drops and recreates the table, losing every town row. A downgrade
         * throws, and any other case leaves the table as it is.
         */
        public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            int version = oldVersion;

            if (version < 1) {
                Log.i(LOG_TAG, "Upgrading from version " + version + " to " + newVersion + ", data will be lost!");

                db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME + ";");

                createTable(db);

                return;
            }

            // Older versions are accepted as they are; only a downgrade is an error.
            if (version < newVersion) {
                version = newVersion;
            }

            if (version != newVersion) {
                throw new IllegalStateException("Error upgrading the database to version " +
                    newVersion);
            }

        }

        /**
         * Two columns and two placeholders; the bind order below must match.
         */
        static String getBulkInsertString() {
            return "INSERT INTO " + TABLE_NAME + " ( " +
                Columns.ID.getName() + ", " +
                Columns.NAME_TOWN.getName() +
                " ) VALUES (?, ?)";
        }

        /**
         * Binds _id to slot 1 and NAME_TOWN to slot 2.
         */
        static void bindValuesInBulkInsert(SQLiteStatement stmt, ContentValues values) {
            int idx = 1;

            // Requires an _id that getAsLong can convert, because the Long is unboxed.
            Long value = values.getAsLong(Columns.ID.getName());
            stmt.bindLong(idx++, value);

            String valueString = values.getAsString(Columns.NAME_TOWN.getName());
            // A missing name is stored as an empty string rather than NULL.
            stmt.bindString(idx++, valueString == null ? "" : valueString);

        }
    }

    /**
     * Contract for a two-column table holding the integer _id and the TYPE_VEHICULE text.
     */
    public static final class VEHICULE_TABLE
        extends HelpMeToParkMeContent {
        private static final String LOG_TAG = VEHICULE_TABLE.class.getSimpleName();

        /**
         * Spelled as written in the SQL and the URI; a rename affects both.
         */
        public static final String TABLE_NAME = "vEHICULE_TABLE";
        public static final Uri CONTENT_URI = Uri.parse(HelpMeToParkMeContent.CONTENT_URI + "/" + TABLE_NAME);
        public static final String TYPE_ELEM_TYPE = "vnd.android.cursor.item/helpmetoparkme-vehicule_table";
        public static final String TYPE_DIR_TYPE = "vnd.android.cursor.dir/helpmetoparkme-vehicule_table";

        /**
         * ID has getIndex 0 and TYPE_VEHICULE has getIndex 1, matching PROJECTION.
         */
        public enum Columns implements ColumnMetadata {
            ID("_id", "integer"),
            TYPE_VEHICULE("TYPE_VEHICULE", "text");

            public int getIndex() {
                return ordinal();
            }

            public String getName() {
                return mName;
            }

            public String getType() {
                return mType;
            }

            Columns(String name, String type) {
                mName = name;
                mType = type;
            }

            private final String mName;
            private final String mType;
        }

        /**
         * Same order as the enum, so a cursor column index equals getIndex.
         */
        public static final String[] PROJECTION = {
            Columns.ID.getName(),
            Columns.TYPE_VEHICULE.getName()
        };

        /**
         * Builds the table with _id as the integer primary key and TYPE_VEHICULE as text. It fails
         * if the table already exists.
         */
        public static void createTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                Columns.TYPE_VEHICULE.getName() + " " + Columns.TYPE_VEHICULE.getType() + ", " +
                "PRIMARY KEY (" + Columns.ID.getName() + ")" +
                ");");
        }

        /**
         * Same rules as the other tables: a version below 1 rebuilds and loses rows, and only a
         * downgrade throws.
         */
        public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            int version = oldVersion;

            if (version < 1) {
                Log.i(LOG_TAG, "Upgrading from version " + version + " to " + newVersion + ", data will be lost!");

                db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME + ";");

                createTable(db);

                return;
            }

            // Older versions are accepted as they are; only a downgrade is an error.
            if (version < newVersion) {
                version = newVersion;
            }

            if (version != newVersion) {
                throw new IllegalStateException("Error upgrading the database to version " +
                    newVersion);
            }

        }

        /**
         * Two placeholders, filled in this column order by bindValuesInBulkInsert.
         */
        static String getBulkInsertString() {
            return "INSERT INTO " + TABLE_NAME + " ( " +
                Columns.ID.getName() + ", " +
                Columns.TYPE_VEHICULE.getName() +
                " ) VALUES (?, ?)";
        }

        /**
         * Binds _id to slot 1 and TYPE_VEHICULE to slot 2 of the compiled insert.
         */
        static void bindValuesInBulkInsert(SQLiteStatement stmt, ContentValues values) {
            int idx = 1;

            // The _id value is unboxed for bindLong, so it must be present and numeric.
            Long value = values.getAsLong(Columns.ID.getName());
            stmt.bindLong(idx++, value);

            String valueString = values.getAsString(Columns.TYPE_VEHICULE.getName());
            // An absent vehicle type is bound as an empty string, so the column never holds NULL
            // from this path.
            stmt.bindString(idx++, valueString == null ? "" : valueString);

        }
    }
}
