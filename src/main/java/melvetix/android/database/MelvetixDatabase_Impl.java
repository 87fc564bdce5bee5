/*
 * Implements the Room database at schema version 7 over six tables. The open delegate builds a
 * fresh schema, turns on foreign keys at each open, and checks an existing schema column by column
 * against what the entities expect. getAutoMigrations chains single-version steps that carry an
 * older file up to version 7. The DAO getters lazily build one shared instance each. The same six
 * table names recur in createAllTables, dropAllTables, the validation, the invalidation tracker
 * and clearAllTables, so adding or renaming a table means editing every one of those places.
 */
package melvetix.android.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import melvetix.android.database.recentLocation.RecentLocationDao;
import melvetix.android.database.recentLocation.RecentLocationDao_Impl;
import melvetix.android.database.strain.StrainConfettiCountDao;
import melvetix.android.database.strain.StrainConfettiCountDao_Impl;
import melvetix.android.database.user.UserDao;
import melvetix.android.database.user.UserDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MelvetixDatabase_Impl extends MelvetixDatabase {
  // Built on the first call to strainConfettiCountDao; volatile, so any thread that reads a
  // non-null value also sees a fully constructed object.
  private volatile StrainConfettiCountDao _strainConfettiCountDao;

  // Lazily built by userDao under the same volatile, double-checked scheme.
  private volatile UserDao _userDao;

  // Lazily built by recentLocationDao under the same volatile, double-checked scheme.
  private volatile RecentLocationDao _recentLocationDao;

  // Used by createAllTables; its columns must match the recent_location block in onValidateSchema,
  // or a fresh database would fail its own check.
  static final String CREATE_RECENT_LOCATION = "CREATE TABLE IF NOT EXISTS `recent_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `country` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `createdAt` TEXT NOT NULL)";

  @Override
  @NonNull
  public RoomOpenDelegate createOpenDelegate() {
    // The arguments are the schema version, the identity hash and a legacy hash; createAllTables
    // writes the same identity hash into room_master_table, and Room compares the stored row with
    // it on open, so the two strings must change together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(7, "8a0f3c2e5b7d41e69c1f2a3b4c5d6e7f", "dc2f1d14206419911cff2a5a45003bb7") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // IF NOT EXISTS on every statement lets this run against a file where some of the tables
        // already exist without erroring.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `StrainConfettiCount` (`slug` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`slug`))");
        // On a fresh install placeId sits second, while migrated databases get it last through
        // ALTER TABLE; validation keys columns by name, so both layouts pass.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UserDeliveryAddress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `placeId` TEXT NOT NULL DEFAULT '', `address1` TEXT NOT NULL, `address2` TEXT, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `country` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `createdAt` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MelvetixCollection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `userId` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MelvetixCollectionItem` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MelvetixCollectionCrossRef` (`collectionId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, PRIMARY KEY(`collectionId`, `itemId`), FOREIGN KEY(`collectionId`) REFERENCES `MelvetixCollection`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, CREATE_RECENT_LOCATION);
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row with id 42 holds the identity hash; INSERT OR REPLACE overwrites it
        // rather than adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a0f3c2e5b7d41e69c1f2a3b4c5d6e7f')");
      }

      // Removes each of the six entity tables; IF EXISTS keeps the call from failing when one of
      // them is already gone.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `StrainConfettiCount`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `UserDeliveryAddress`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MelvetixCollection`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MelvetixCollectionItem`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MelvetixCollectionCrossRef`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `recent_location`");
      }

      // No extra work runs once a fresh database has been created.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // SQLite enforces foreign keys per connection and only when asked, so this runs on every
        // open. Without it the MelvetixCollectionCrossRef constraint is not checked.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before any migration step and clears FTS sync triggers through Room's helper.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // No work runs after migrations finish.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Rebuilds the expected shape of each table, reads the real one from SQLite, and returns at
      // the first mismatch with a message naming the table and its entity class plus the expected
      // and found shapes.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsStrainConfettiCount = new HashMap<String, TableInfo.Column>(2);
        // The Column arguments are name, declared type, not-null flag, position in the primary key
        // (0 means not part of it) and default SQL text; here slug is position 1 and count is 0,
        // so slug alone is the key.
        _columnsStrainConfettiCount.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStrainConfettiCount.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysStrainConfettiCount = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesStrainConfettiCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStrainConfettiCount = new TableInfo("StrainConfettiCount", _columnsStrainConfettiCount, _foreignKeysStrainConfettiCount, _indicesStrainConfettiCount);
        // TableInfo.read asks SQLite for the columns, foreign keys and indices the file actually
        // has under this name.
        final TableInfo _existingStrainConfettiCount = TableInfo.read(connection, "StrainConfettiCount");
        // Any difference in a column's type, nullability, key position or default, or in the
        // foreign keys or indices, makes the result invalid, and Room then refuses the database.
        if (!_infoStrainConfettiCount.equals(_existingStrainConfettiCount)) {
          return new RoomOpenDelegate.ValidationResult(false, "StrainConfettiCount(melvetix.android.database.strain.StrainConfettiCountEntity).\n"
                  + " Expected:\n" + _infoStrainConfettiCount + "\n"
                  + " Found:\n" + _existingStrainConfettiCount);
        }
        final Map<String, TableInfo.Column> _columnsUserDeliveryAddress = new HashMap<String, TableInfo.Column>(11);
        _columnsUserDeliveryAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "''" has to match what SQLite records for both the ALTER in the 2-to-3 step
        // and the CREATE in createAllTables; both declare DEFAULT '', so migrated and fresh files
        // read back alike.
        _columnsUserDeliveryAddress.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeliveryAddress.put("address1", new TableInfo.Column("address1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // address2 is the only nullable column of this table, matching the missing NOT NULL in
        // both CREATE statements.
        _columnsUserDeliveryAddress.put("address2", new TableInfo.Column("address2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeliveryAddress.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeliveryAddress.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeliveryAddress.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeliveryAddress.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeliveryAddress.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeliveryAddress.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDeliveryAddress.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUserDeliveryAddress = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUserDeliveryAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDeliveryAddress = new TableInfo("UserDeliveryAddress", _columnsUserDeliveryAddress, _foreignKeysUserDeliveryAddress, _indicesUserDeliveryAddress);
        final TableInfo _existingUserDeliveryAddress = TableInfo.read(connection, "UserDeliveryAddress");
        if (!_infoUserDeliveryAddress.equals(_existingUserDeliveryAddress)) {
          return new RoomOpenDelegate.ValidationResult(false, "UserDeliveryAddress(melvetix.android.database.user.UserDeliveryAddressEntity).\n"
                  + " Expected:\n" + _infoUserDeliveryAddress + "\n"
                  + " Found:\n" + _existingUserDeliveryAddress);
        }
        final Map<String, TableInfo.Column> _columnsMelvetixCollection = new HashMap<String, TableInfo.Column>(3);
        // notNull is false because neither CREATE statement for this table marks id NOT NULL;
        // adding NOT NULL to only one side would fail validation.
        _columnsMelvetixCollection.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelvetixCollection.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelvetixCollection.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMelvetixCollection = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMelvetixCollection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMelvetixCollection = new TableInfo("MelvetixCollection", _columnsMelvetixCollection, _foreignKeysMelvetixCollection, _indicesMelvetixCollection);
        final TableInfo _existingMelvetixCollection = TableInfo.read(connection, "MelvetixCollection");
        if (!_infoMelvetixCollection.equals(_existingMelvetixCollection)) {
          return new RoomOpenDelegate.ValidationResult(false, "MelvetixCollection(melvetix.android.database.collection.MelvetixCollectionEntity).\n"
                  + " Expected:\n" + _infoMelvetixCollection + "\n"
                  + " Found:\n" + _existingMelvetixCollection);
        }
        final Map<String, TableInfo.Column> _columnsMelvetixCollectionItem = new HashMap<String, TableInfo.Column>(2);
        _columnsMelvetixCollectionItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelvetixCollectionItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMelvetixCollectionItem = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMelvetixCollectionItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMelvetixCollectionItem = new TableInfo("MelvetixCollectionItem", _columnsMelvetixCollectionItem, _foreignKeysMelvetixCollectionItem, _indicesMelvetixCollectionItem);
        final TableInfo _existingMelvetixCollectionItem = TableInfo.read(connection, "MelvetixCollectionItem");
        if (!_infoMelvetixCollectionItem.equals(_existingMelvetixCollectionItem)) {
          return new RoomOpenDelegate.ValidationResult(false, "MelvetixCollectionItem(melvetix.android.database.collection.MelvetixCollectionItemEntity).\n"
                  + " Expected:\n" + _infoMelvetixCollectionItem + "\n"
                  + " Found:\n" + _existingMelvetixCollectionItem);
        }
        final Map<String, TableInfo.Column> _columnsMelvetixCollectionCrossRef = new HashMap<String, TableInfo.Column>(2);
        // collectionId at key position 1 and itemId at position 2 reproduce PRIMARY
        // KEY(collectionId, itemId) in that order; swapping the numbers would no longer match the
        // real table.
        _columnsMelvetixCollectionCrossRef.put("collectionId", new TableInfo.Column("collectionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelvetixCollectionCrossRef.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMelvetixCollectionCrossRef = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the parent table, the on-delete and on-update actions, then the child and
        // parent column lists: collectionId points to MelvetixCollection.id, with both actions NO
        // ACTION as in the DDL.
        _foreignKeysMelvetixCollectionCrossRef.add(new TableInfo.ForeignKey("MelvetixCollection", "NO ACTION", "NO ACTION", Arrays.asList("collectionId"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesMelvetixCollectionCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMelvetixCollectionCrossRef = new TableInfo("MelvetixCollectionCrossRef", _columnsMelvetixCollectionCrossRef, _foreignKeysMelvetixCollectionCrossRef, _indicesMelvetixCollectionCrossRef);
        final TableInfo _existingMelvetixCollectionCrossRef = TableInfo.read(connection, "MelvetixCollectionCrossRef");
        if (!_infoMelvetixCollectionCrossRef.equals(_existingMelvetixCollectionCrossRef)) {
          return new RoomOpenDelegate.ValidationResult(false, "MelvetixCollectionCrossRef(melvetix.android.database.collection.MelvetixCollectionCrossRefEntity).\n"
                  + " Expected:\n" + _infoMelvetixCollectionCrossRef + "\n"
                  + " Found:\n" + _existingMelvetixCollectionCrossRef);
        }
        final Map<String, TableInfo.Column> _columnsRecentLocation = new HashMap<String, TableInfo.Column>(9);
        _columnsRecentLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentLocation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentLocation.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentLocation.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentLocation.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentLocation.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentLocation.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Built inline with empty sets, since recent_location declares no foreign keys and no
        // indices.
        final TableInfo _infoRecentLocation = new TableInfo("recent_location", _columnsRecentLocation, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingRecentLocation = TableInfo.read(connection, "recent_location");
        if (!_infoRecentLocation.equals(_existingRecentLocation)) {
          return new RoomOpenDelegate.ValidationResult(false, "recent_location(melvetix.android.database.recentLocation.RecentLocationEntity).\n"
                  + " Expected:\n" + _infoRecentLocation + "\n"
                  + " Found:\n" + _existingRecentLocation);
        }
        // Reached only when all six tables match.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to the listed tables notify observing queries; a table left out here would change
    // without telling its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "StrainConfettiCount", "UserDeliveryAddress", "MelvetixCollection", "MelvetixCollectionItem", "MelvetixCollectionCrossRef", "recent_location");
  }

  @Override
  public void clearAllTables() {
    // The true flag tells Room the schema has foreign keys, the cross-reference to collection
    // link, so it handles their checks while it empties the six tables.
    super.performClear(true, "StrainConfettiCount", "UserDeliveryAddress", "MelvetixCollection", "MelvetixCollectionItem", "MelvetixCollectionCrossRef", "recent_location");
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to the converter classes its implementation reports needing, which
    // Room checks against the converters supplied to its builder.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StrainConfettiCountDao.class, StrainConfettiCountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentLocationDao.class, RecentLocationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration step needs a spec class, so the map passed to
    // getAutoMigrations is never read.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Steps go from n to n+1 in a chain; for example, a file at version 2 runs 2-to-3, 3-to-4,
    // 4-to-5, 5-to-6 and 6-to-7 in turn to reach 7.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new MelvetixDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new MelvetixDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new MelvetixDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new MelvetixDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new MelvetixDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new MelvetixDatabase_AutoMigration_6_7_Impl());
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unlocked read covers the usual case, and the locked re-check
  // stops two threads from each building a DAO, so every caller gets the same instance.
  @Override
  public StrainConfettiCountDao strainConfettiCountDao() {
    if (_strainConfettiCountDao != null) {
      return _strainConfettiCountDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock because another thread may have set the field between the first
        // null test and entering synchronized.
        if(_strainConfettiCountDao == null) {
          _strainConfettiCountDao = new StrainConfettiCountDao_Impl(this);
        }
        return _strainConfettiCountDao;
      }
    }
  }

  // Same lazy, double-checked creation as strainConfettiCountDao, locking on this database object.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy, double-checked creation as strainConfettiCountDao, locking on this database object.
  @Override
  public RecentLocationDao recentLocationDao() {
    if (_recentLocationDao != null) {
      return _recentLocationDao;
    } else {
      synchronized(this) {
        if(_recentLocationDao == null) {
          _recentLocationDao = new RecentLocationDao_Impl(this);
        }
        return _recentLocationDao;
      }
    }
  }
}
