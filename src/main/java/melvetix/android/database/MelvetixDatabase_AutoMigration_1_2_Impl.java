/*
 * Room migration from schema version 1 to 2 that adds the UserDeliveryAddress table without the
 * placeId column, which the 2-to-3 step adds.
 */
package melvetix.android.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class MelvetixDatabase_AutoMigration_1_2_Impl extends Migration {
  public MelvetixDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // IF NOT EXISTS leaves an existing table of this name untouched instead of failing the
    // migration.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UserDeliveryAddress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address1` TEXT NOT NULL, `address2` TEXT, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `country` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `createdAt` TEXT NOT NULL)");
  }
}
