/*
 * Room migration from version 5 to 6 that creates three tables: collections, items keyed by a text
 * id, and a cross-reference that pairs a collection id with an item id and points at
 * MelvetixCollection through a foreign key.
 */
package melvetix.android.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class MelvetixDatabase_AutoMigration_5_6_Impl extends Migration {
  public MelvetixDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // id lacks NOT NULL here, and onValidateSchema in MelvetixDatabase_Impl expects it nullable,
    // so the two must change together.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MelvetixCollection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `userId` INTEGER NOT NULL)");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MelvetixCollectionItem` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // ON DELETE NO ACTION: while foreign_keys is on, deleting a MelvetixCollection row that is still
    // referenced here fails.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MelvetixCollectionCrossRef` (`collectionId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, PRIMARY KEY(`collectionId`, `itemId`), FOREIGN KEY(`collectionId`) REFERENCES `MelvetixCollection`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
  }
}
