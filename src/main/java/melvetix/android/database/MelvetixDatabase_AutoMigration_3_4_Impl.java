/*
 * Room migration from version 3 to 4 that runs no SQL; registering it still lets Room step a
 * database across that version.
 */
package melvetix.android.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

final class MelvetixDatabase_AutoMigration_3_4_Impl extends Migration {
  public MelvetixDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
  }
}
