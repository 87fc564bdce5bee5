/*
 * Table and column names shared by CacheDbHelper's CREATE statements and the cache services'
 * queries, so the schema and its queries stay in step. Changing a value here changes both.
 */
package com.melvetix.android.database;

public final class CacheDbDefinitions {

    public static final String TABLE_STRAINS = "strains";
    public static final String COLUMN_STRAINS_ID = "id";
    public static final String COLUMN_STRAINS_NAME = "name";
    public static final String COLUMN_STRAINS_REVIEW_COUNT = "review_count";
    public static final String COLUMN_STRAINS_STAR_IMAGE = "star_image";
    public static final String COLUMN_STRAINS_SYMBOL = "symbol";
    public static final String COLUMN_STRAINS_CATEGORY = "category";
    public static final String COLUMN_STRAINS_AKA = "aka";
    public static final String COLUMN_STRAINS_SLUG = "slug";

    /**
     * Follow rows are keyed by id and type together, not by id alone.
     */
    public static final String TABLE_FOLLOWS = "follows";
    public static final String COLUMN_FOLLOWS_ID = "id";
    public static final String COLUMN_FOLLOWS_TYPE = "type";
}
