/*
 * SQLiteOpenHelper for the local "cache" database, holding a strains table and a follows table.
 * The CREATE statements run on first creation. Any change of DB_VERSION in either direction drops
 * both tables and recreates them empty.
 */
package com.melvetix.android.database;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import timber.log.Timber;

import static com.melvetix.android.database.CacheDbDefinitions.*;

public class CacheDbHelper extends SQLiteOpenHelper {
    /**
     * Changing this value wipes all cached rows on the next open, because both upgrade and
     * downgrade rebuild the tables from scratch.
     */
    private static final int DB_VERSION = 5;

    /**
     * id is the primary key, so inserting a second strain with the same id fails; bulkSetStrains
     * sees that as insert returning -1.
     */
    private static final String SQL_CREATE_STRAINS =
            "CREATE TABLE " + TABLE_STRAINS + " (" +
            COLUMN_STRAINS_ID + " integer PRIMARY KEY," +
            COLUMN_STRAINS_NAME + " text," +
            COLUMN_STRAINS_REVIEW_COUNT + " integer," +
            COLUMN_STRAINS_STAR_IMAGE + " text," +
            COLUMN_STRAINS_SYMBOL + " text," +
            COLUMN_STRAINS_CATEGORY + " text," +
            COLUMN_STRAINS_AKA + " text," +
            COLUMN_STRAINS_SLUG + " text" +
            ");";

    /**
     * With the composite key the same id may appear once per type, for example id 7 as two
     * different types gives two rows. Writing an existing pair again replaces it.
     */
    private static final String SQL_CREATE_FOLLOWS =
            "CREATE TABLE " + TABLE_FOLLOWS + " (" +
            COLUMN_FOLLOWS_ID + " integer," +
            COLUMN_FOLLOWS_TYPE + " text," +
            "PRIMARY KEY (" + /* composite key */
                COLUMN_FOLLOWS_ID + ", " + COLUMN_FOLLOWS_TYPE +
            ")" +
            ");";

    //region Constructors------------------------------------------------------------------------------------

    public CacheDbHelper(Context context) {
        // Uses the fixed file name "cache" and the current DB_VERSION. The other constructors let
        // callers choose the name and version.
        super(context, "cache", null, DB_VERSION);
    }

    public CacheDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public CacheDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    //endregion

    //region Public Methods----------------------------------------

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Statements run in array order, each logged before execution.
        for (String statement : new String[] { SQL_CREATE_STRAINS, SQL_CREATE_FOLLOWS }) {
            Timber.d("Executing SQL Statement: %s", statement);
            sqLiteDatabase.execSQL(statement);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVer, int newVer) {
        // Old data is discarded regardless of oldVer and newVer; no migration is attempted, so the
        // cache has to be refilled afterwards.
        sqLiteDatabase.execSQL(dropTableIfExists(TABLE_STRAINS));
        sqLiteDatabase.execSQL(dropTableIfExists(TABLE_FOLLOWS));

        onCreate(sqLiteDatabase);
    }

    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVer, int newVer) {
        // Downgrades reuse the drop-and-recreate path, instead of SQLiteOpenHelper's default of
        // throwing on a downgrade.
        onUpgrade(sqLiteDatabase, oldVer, newVer);
    }

    //endregion

    //region Private Methods---------------------------------------------------------------------------------

    private String dropTableIfExists(String tableName) {
        return "DROP TABLE IF EXISTS " + tableName + ";";
    }

    //endregion
}
