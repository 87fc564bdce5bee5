/*
 * Reads and writes followed (id, type) pairs in the cache database's follows table. Every write or
 * delete posts a FollowingStatusChanged event on the Otto bus, so listeners learn of each change.
 * Every method catches and logs its own exceptions, so callers never see a failure. On error a
 * query reports false and a write is silently skipped.
 */
package com.melvetix.android.database;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.melvetix.android.events.following.FollowingStatusChanged;
import com.squareup.otto.Bus;

import java.util.List;

import timber.log.Timber;

import static com.melvetix.android.database.CacheDbDefinitions.*;

public class FollowsCacheService {
    /**
     * Bind arguments must be given in this order: id first, then type.
     */
    private final static String followClause = COLUMN_FOLLOWS_ID + " = ? AND " + COLUMN_FOLLOWS_TYPE + " = ?";

    private CacheDbHelper dbHelper;
    private Bus mBus;

    //region Constructors------------------------------------------------------------------------------------

    public FollowsCacheService(CacheDbHelper dbHelper, Bus bus) {
        this.dbHelper = dbHelper;
        this.mBus = bus;
    }

    //endregion

    //region Public Methods----------------------------------------------------------------------------------

    public boolean isFollowing(Integer id, String type) {
        // Stays false if the query throws, so any error reads as "not following".
        boolean result = false;

        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Because (id, type) is the primary key, the count is 0 or 1.
            long existsCount = DatabaseUtils.queryNumEntries(
                    db,
                    TABLE_FOLLOWS,
                    followClause,
                    new String[] { id.toString(), type });

            result = existsCount > 0;
        } catch (Exception ex) {
            Timber.e(ex, "isFollowing failed");
        }

        return result;
    }

    public void persistFollow(Integer id, String type) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(COLUMN_FOLLOWS_ID, id);
            values.put(COLUMN_FOLLOWS_TYPE, type);

            // replace means re-following an existing pair overwrites it instead of failing on the
            // key.
            db.replaceOrThrow(TABLE_FOLLOWS, null, values);

            // Posted only after the write succeeds; an exception above skips the event.
            mBus.post(new FollowingStatusChanged(type, id, true));
        } catch (Exception ex) {
            Timber.e(ex, "persistFollow failed");
        }
    }

    /**
     * Replaces every follow of one type with the given ids, with no transaction around the delete
     * and inserts. The deletion of old rows of that type posts no events.
     */
    public void persistFollowingList(String type, List<Integer> idList) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            // remove any existing items of this type
            db.delete(TABLE_FOLLOWS, COLUMN_FOLLOWS_TYPE + " = ?", new String[] { type });

            // TODO: Make this list insert more efficient, e.g. through a compiled statement
            for (Integer id : idList) {
                // Each id opens its own write and posts its own event, so a list of n ids posts n
                // events. A failing id is logged inside persistFollow and the loop continues.
                persistFollow(id, type);
            }
        } catch (Exception ex) {
            Timber.e(ex, "persistFollowingList failed");
        }
    }

    public void deleteFollow(Integer id, String type) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // A null id throws here and is caught, so nothing is deleted or posted.
            db.delete(TABLE_FOLLOWS, followClause, new String[] { id.toString(), type });

            // Posted even when no row matched the delete.
            mBus.post(new FollowingStatusChanged(type, id, false));
        } catch (Exception ex) {
            Timber.e(ex, "deleteFollow failed");
        }
    }

    //endregion
}
