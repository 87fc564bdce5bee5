/*
 * Room migration from version 4 to 5 that runs no SQL; registering it still lets Room step a
 * database across that version.
 */
package melvetix.android.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

final class MelvetixDatabase_AutoMigration_4_5_Impl extends Migration {
  public MelvetixDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
  }
}
