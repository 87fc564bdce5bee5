/*
 * Caches minimal strain records in the strains table and reads them back as Strain objects.
 * bulkSetStrains replaces the whole table inside one transaction, so a failed insert leaves the
 * previous contents in place. findAllByName does a case-insensitive substring search over name and
 * aka, and getStrainCount counts rows. Failures are caught and logged, and the reads fall back to
 * an empty list or zero.
 */
package com.melvetix.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.melvetix.android.api.response.strain.MinimalStrain;
import com.melvetix.android.models.persist.Strain;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

import static com.melvetix.android.database.CacheDbDefinitions.*;

public class StrainsCacheService {

    private CacheDbHelper dbHelper;

    //region Constructors------------------------------------------------------------------------------------

    public StrainsCacheService(CacheDbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    //endregion

    //region Public Methods----------------------------------------------------------------------------------

    public void bulkSetStrains(List<MinimalStrain> strainList) {
        try {
            long start = System.currentTimeMillis();

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The delete and all inserts share this transaction, so readers see either the old
            // table or the complete new one.
            db.beginTransaction();
            boolean error = false;

            // TODO: Make this delete and list insert more efficient
            db.delete(TABLE_STRAINS, null, null);

            for (MinimalStrain strain : strainList) {
                try {
                    // insert returns -1 instead of throwing on a constraint failure such as a
                    // duplicate id, so both paths set the error flag.
                    if (db.insert(TABLE_STRAINS, null, buildContentValues(strain)) == -1) error = true;
                } catch (Exception e) {
                    Timber.e(e, "inserting a strain failed");
                    error = true;
                }
            }

            // One failed row is enough to skip marking success.
            if (!error) db.setTransactionSuccessful();
            // Without setTransactionSuccessful this rolls back, restoring the rows deleted above.
            db.endTransaction();

            long elapsed = System.currentTimeMillis() - start;
            Timber.i("That took %d milliseconds", elapsed);
        } catch (Exception ex) {
            Timber.e(ex, "bulkSetStrains failed");
        }
    }

    /**
     * A null or empty name leaves clause and args null, so every strain is returned. Results are
     * always sorted by name.
     */
    public List<Strain> findAllByName(String name) {
        try {
            String clause = null;
            String[] args = null;

            if (!TextUtils.isEmpty(name)) {
                // Both sides are upper-cased, making the LIKE case-insensitive. A strain matches
                // if either its name or its aka contains the text.
                clause = "UPPER(" + COLUMN_STRAINS_NAME + ") LIKE ? OR UPPER(" + COLUMN_STRAINS_AKA + ") LIKE ?";
                name = name.toUpperCase();
                // "%%" in the format yields a literal percent, so "blue" becomes "%BLUE%" for both
                // placeholders and matches "Blue Dream".
                args = new String[] {
                        String.format("%%%s%%", name.toUpperCase()),
                        String.format("%%%s%%", name.toUpperCase())
                };
            }

            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.query(
                    TABLE_STRAINS,
                    null,
                    clause,
                    args,
                    null,
                    null,
                    COLUMN_STRAINS_NAME);

            List<Strain> list = new LinkedList<>();

            while (cursor.moveToNext()) {
                Strain item = buildStrain(cursor);
                list.add(item);
            }

            // Reached only when no exception occurs while building the list.
            cursor.close();

            return list;
        } catch (Exception ex) {
            Timber.e(ex, "findAllByName failed");
        }

        // Any failure yields an empty list rather than null.
        return new ArrayList<>();
    }

    public long getStrainCount() {
        long count = 0;

        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            count = DatabaseUtils.queryNumEntries(db, TABLE_STRAINS);
        } catch (Exception ex) {
            Timber.e(ex, "getStrainCount failed");
        }

        // Zero both when the table is empty and when the count query failed.
        return count;
    }

    //endregion

    //region Private Methods---------------------------------------------------------------------------------

    private Strain buildStrain(Cursor cursor) {
        Strain item = new Strain();

        // Columns are looked up by name, so the result does not depend on the column order of the
        // query.
        item.setId(cursor.getLong(cursor.getColumnIndex(COLUMN_STRAINS_ID)));
        item.setName(cursor.getString(cursor.getColumnIndex(COLUMN_STRAINS_NAME)));
        item.setReviewCount(cursor.getInt(cursor.getColumnIndex(COLUMN_STRAINS_REVIEW_COUNT)));
        item.setStarImage(cursor.getString(cursor.getColumnIndex(COLUMN_STRAINS_STAR_IMAGE)));
        item.setSymbol(cursor.getString(cursor.getColumnIndex(COLUMN_STRAINS_SYMBOL)));
        item.setCategory(cursor.getString(cursor.getColumnIndex(COLUMN_STRAINS_CATEGORY)));
        item.setSlug(cursor.getString(cursor.getColumnIndex(COLUMN_STRAINS_SLUG)));

        return item;
    }

    private ContentValues buildContentValues(MinimalStrain strain) {
        ContentValues values = new ContentValues();

        values.put(COLUMN_STRAINS_ID, strain.getId());
        values.put(COLUMN_STRAINS_NAME, strain.getName());
        values.put(COLUMN_STRAINS_REVIEW_COUNT, strain.getReviewCount());
        values.put(COLUMN_STRAINS_STAR_IMAGE, strain.getStarImage());
        values.put(COLUMN_STRAINS_SYMBOL, strain.getSymbol());
        values.put(COLUMN_STRAINS_CATEGORY, strain.getCategory());
        values.put(COLUMN_STRAINS_SLUG, strain.getSlug());

        return values;
    }

    //endregion
}
