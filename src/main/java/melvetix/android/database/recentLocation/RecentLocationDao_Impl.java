/*
 * Implements the recent-location DAO on Room's connection-based API. The constructor builds one
 * insert adapter. Its binding and the query's row mapping both pass createdAt through the same
 * converter instance. save and delete run as suspending writes inside a transaction.
 * observeLocations returns a Flow that runs its query again whenever recent_location changes.
 */
package melvetix.android.database.recentLocation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import melvetix.android.database.converters.ZonedDateTimeConverter;

/**
 * Room access for recent_location rows, in the form of the other DAOs' implementations; createdAt
 * is stored as text through ZonedDateTimeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentLocationDao_Impl implements RecentLocationDao {
  private final RoomDatabase db;

  // Holds the INSERT statement and the binding of one entity's fields to it; save reuses it for
  // every call.
  private final EntityInsertAdapter<RecentLocationEntity> __insertAdapterOfRecentLocationEntity;

  private final ZonedDateTimeConverter __zonedDateTimeConverter = new ZonedDateTimeConverter();

  public RecentLocationDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertAdapterOfRecentLocationEntity = new EntityInsertAdapter<RecentLocationEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new rowid. For example, id 0
        // inserts a new row, while id 5 replaces the existing row 5 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `recent_location` (`id`,`name`,`city`,`state`,`postalCode`,`country`,`latitude`,`longitude`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RecentLocationEntity entity) {
        // The placeholder indexes 1 to 9 follow the column order in the INSERT text; changing one
        // requires changing the other.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getName());
        statement.bindText(3, entity.getCity());
        statement.bindText(4, entity.getState());
        statement.bindText(5, entity.getPostalCode());
        statement.bindText(6, entity.getCountry());
        statement.bindDouble(7, entity.getLatitude());
        statement.bindDouble(8, entity.getLongitude());
        // The converter may return null for a missing date, and that case binds SQL NULL instead
        // of text.
        final String _tmp = __zonedDateTimeConverter.dateTimeToTimeStamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
      }
    };
  }

  @Override
  @Nullable
  public Object save(@NonNull final RecentLocationEntity location,
      @NonNull final Continuation<? super Long> $completion) {
    // false marks the work as a write and true runs it in a transaction. The lambda's result
    // resumes the caller's continuation.
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      // The returned Long is the rowid of the inserted or replaced row.
      return __insertAdapterOfRecentLocationEntity.insertAndReturnId(_connection, location);
    }, $completion);
  }

  @Override
  @NonNull
  public Flow<List<RecentLocationEntity>> observeLocations() {
    // Newest rows come first because rows are ordered by the createdAt text.
    final String _sql = "SELECT * FROM recent_location ORDER BY createdAt DESC";
    // The table array tells Room which table's changes re-run this query; the flow emits a new
    // list each time.
    return FlowUtil.createFlow(db, false, new String[] {"recent_location"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name, and a missing column throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "city");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfPostalCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postalCode");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final List<RecentLocationEntity> _result = new ArrayList<RecentLocationEntity>();
        while (_stmt.step()) {
          // The stored text is turned back into a ZonedDateTime before the entity is built.
          final ZonedDateTime _tmpCreatedAt = __zonedDateTimeConverter.fromTimeStamp(_stmt.getText(_columnIndexOfCreatedAt));
          _result.add(new RecentLocationEntity(
              _stmt.getLong(_columnIndexOfId),
              _stmt.getText(_columnIndexOfName),
              _stmt.getText(_columnIndexOfCity),
              _stmt.getText(_columnIndexOfState),
              _stmt.getText(_columnIndexOfPostalCode),
              _stmt.getText(_columnIndexOfCountry),
              _stmt.getDouble(_columnIndexOfLatitude),
              _stmt.getDouble(_columnIndexOfLongitude),
              _tmpCreatedAt));
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when reading a row throws.
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public Object delete(@NonNull final String name, @NonNull final Continuation<? super Unit> $completion) {
    // Deletes every row with that exact name; no match deletes nothing and is not an error.
    final String _sql = "DELETE FROM recent_location WHERE name = ?";
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, name);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The converter is created inside this class (see the field above), so Room needs none from
    // outside.
    return Collections.emptyList();
  }
}
