/*
 * Moves the database from schema 6 to 7 by running one CREATE statement.
 */
package melvetix.android.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * Adds the recent_location table (RecentLocationEntity), where picked places are kept.
 */
final class MelvetixDatabase_AutoMigration_6_7_Impl extends Migration {
  public MelvetixDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // The statement text is taken from MelvetixDatabase_Impl.
    SQLite.execSQL(connection, MelvetixDatabase_Impl.CREATE_RECENT_LOCATION);
  }
}
