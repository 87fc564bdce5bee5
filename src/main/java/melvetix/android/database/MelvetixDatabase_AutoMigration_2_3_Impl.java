/*
 * Room migration from version 2 to 3 that adds placeId to UserDeliveryAddress.
 */
package melvetix.android.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class MelvetixDatabase_AutoMigration_2_3_Impl extends Migration {
  public MelvetixDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // SQLite rejects a NOT NULL column added without a default, so DEFAULT '' gives every existing
    // row an empty string.
    SQLite.execSQL(connection, "ALTER TABLE `UserDeliveryAddress` ADD COLUMN `placeId` TEXT NOT NULL DEFAULT ''");
  }
}
