/*
 * Saves and reads a user's delivery addresses in the UserDeliveryAddress table. It offers Kotlin
 * suspend entry points (the Continuation methods) alongside RxJava Single, Maybe and Observable
 * ones. Writes go through one INSERT OR REPLACE adapter built in the constructor, and reads run
 * SQL and map each row to a UserDeliveryAddressEntity. A single ZonedDateTimeConverter turns
 * createdAt into text on write and back on read, and every read throws on a row whose createdAt
 * does not convert. Two reads pick the newest address by the greatest stored createdAt.
 */
package melvetix.android.database.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import melvetix.android.database.converters.ZonedDateTimeConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase db;

  // Built once in the constructor and shared by both save methods, so single and batch saves use
  // the same SQL and bindings.
  private final EntityInsertAdapter __insertAdapterOfUserDeliveryAddressEntity;

  // One converter instance is shared by the insert binding and all four reads, so what it writes
  // into createdAt is exactly what the reads parse back.
  private final ZonedDateTimeConverter __zonedDateTimeConverter = new ZonedDateTimeConverter();

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertAdapterOfUserDeliveryAddressEntity = new EntityInsertAdapter<UserDeliveryAddressEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the database picks a new id for a fresh
        // entity. With OR REPLACE, a row clashing with a stored key is deleted and replaced by
        // this one instead of failing the insert.
        return "INSERT OR REPLACE INTO `UserDeliveryAddress` (`id`,`placeId`,`address1`,`address2`,`city`,`state`,`postalCode`,`country`,`latitude`,`longitude`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserDeliveryAddressEntity entity) {
        // The id is always bound as a number; the nullif in the SQL decides whether it is kept or
        // replaced by NULL.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getPlaceId());
        statement.bindText(3, entity.getAddress1());
        // address2 is the only nullable text column here. It is written as SQL NULL, and every
        // read maps NULL back to null.
        if (entity.getAddress2() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAddress2());
        }
        statement.bindText(5, entity.getCity());
        statement.bindText(6, entity.getState());
        statement.bindText(7, entity.getPostalCode());
        statement.bindText(8, entity.getCountry());
        statement.bindDouble(9, entity.getLatitude());
        statement.bindDouble(10, entity.getLongitude());
        // createdAt is stored as the converter's text. If the converter gives null, the column
        // gets NULL, which every read later rejects with IllegalStateException.
        final String _tmp = __zonedDateTimeConverter.dateTimeToTimeStamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp);
        }
      }
    };
  }

  @Override
  @Nullable
  public Object saveDeliveryAddress(
      @NonNull final UserDeliveryAddressEntity entity,
      @NonNull final Continuation<? super Long> $completion) {
    // Runs as a write inside a transaction and returns the new row's rowid, so an entity saved
    // with id 0 learns the id the database chose. The Object return is the suspend-function form
    // seen from Java: either the value or a suspension marker.
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      return __insertAdapterOfUserDeliveryAddressEntity.insertAndReturnId(_connection, entity);
    }, $completion);
  }

  @Override
  @Nullable
  public Object saveDeliveryAddresses(
      @NonNull final List<UserDeliveryAddressEntity> list,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      // The whole list is inserted in one transaction, so a failing row rolls back the rows before
      // it in the same call. An empty list writes nothing.
      __insertAdapterOfUserDeliveryAddressEntity.insert(_connection, list);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @NonNull
  public Single<List<UserDeliveryAddressEntity>> getDeliveryAddresses() {
    final String _sql = "SELECT * FROM UserDeliveryAddress";
    // Read-only and outside a transaction. With no rows, the Single still succeeds with an empty
    // list.
    return RxRoom.createSingle(db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved once, before the loop, and a missing column throws instead
        // of being misread.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPlaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "placeId");
        final int _columnIndexOfAddress1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address1");
        final int _columnIndexOfAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address2");
        final int _columnIndexOfCity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "city");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfPostalCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postalCode");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final List<UserDeliveryAddressEntity> _result = new ArrayList<UserDeliveryAddressEntity>();
        while (_stmt.step()) {
          final UserDeliveryAddressEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpPlaceId;
          _tmpPlaceId = _stmt.getText(_columnIndexOfPlaceId);
          final String _tmpAddress1;
          _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1);
          final String _tmpAddress2;
          // Only address2 is checked for NULL, matching the one nullable text field bound on
          // insert.
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2);
          }
          final String _tmpCity;
          _tmpCity = _stmt.getText(_columnIndexOfCity);
          final String _tmpState;
          _tmpState = _stmt.getText(_columnIndexOfState);
          final String _tmpPostalCode;
          _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode);
          final String _tmpCountry;
          _tmpCountry = _stmt.getText(_columnIndexOfCountry);
          final double _tmpLatitude;
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
          final ZonedDateTime _tmpCreatedAt;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // The converted value must be non-null. A NULL createdAt, or text the converter maps to
          // null, throws and fails the whole Single instead of skipping the row.
          final ZonedDateTime _tmp_1 = __zonedDateTimeConverter.fromTimeStamp(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.");
          } else {
            _tmpCreatedAt = _tmp_1;
          }
          _item = new UserDeliveryAddressEntity(_tmpId,_tmpPlaceId,_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpPostalCode,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpCreatedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public Observable<UserDeliveryAddressEntity> observeLastEnteredAddresses() {
    // MAX compares the stored text, so the newest row is the one with the greatest string the
    // converter wrote. With an empty table MAX is NULL, no row matches, and the block returns
    // null.
    final String _sql = "SELECT * FROM UserDeliveryAddress WHERE createdAt = (SELECT MAX(createdAt) FROM UserDeliveryAddress)";
    // Listing the table makes the query run again whenever UserDeliveryAddress changes, for
    // example after either save method.
    return RxRoom.createObservable(db, false, new String[] {"UserDeliveryAddress"}, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPlaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "placeId");
        final int _columnIndexOfAddress1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address1");
        final int _columnIndexOfAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address2");
        final int _columnIndexOfCity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "city");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfPostalCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postalCode");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final UserDeliveryAddressEntity _result;
        // Only one step is taken. If several rows share the greatest createdAt, only the first is
        // used, and with no ORDER BY which row comes first is not fixed.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpPlaceId;
          _tmpPlaceId = _stmt.getText(_columnIndexOfPlaceId);
          final String _tmpAddress1;
          _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1);
          final String _tmpAddress2;
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2);
          }
          final String _tmpCity;
          _tmpCity = _stmt.getText(_columnIndexOfCity);
          final String _tmpState;
          _tmpState = _stmt.getText(_columnIndexOfState);
          final String _tmpPostalCode;
          _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode);
          final String _tmpCountry;
          _tmpCountry = _stmt.getText(_columnIndexOfCountry);
          final double _tmpLatitude;
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
          final ZonedDateTime _tmpCreatedAt;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // Same non-null rule as the list read: a bad createdAt on the newest row throws from the
          // observed query.
          final ZonedDateTime _tmp_1 = __zonedDateTimeConverter.fromTimeStamp(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.");
          } else {
            _tmpCreatedAt = _tmp_1;
          }
          _result = new UserDeliveryAddressEntity(_tmpId,_tmpPlaceId,_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpPostalCode,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpCreatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public Maybe<UserDeliveryAddressEntity> getLastEnteredAddresses() {
    // Same query as observeLastEnteredAddresses, but it runs once as a read-only Maybe instead of
    // re-running on table changes.
    final String _sql = "SELECT * FROM UserDeliveryAddress WHERE createdAt = (SELECT MAX(createdAt) FROM UserDeliveryAddress)";
    return RxRoom.createMaybe(db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPlaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "placeId");
        final int _columnIndexOfAddress1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address1");
        final int _columnIndexOfAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address2");
        final int _columnIndexOfCity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "city");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfPostalCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postalCode");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final UserDeliveryAddressEntity _result;
        // No matching row, including the empty-table case where MAX is NULL, yields null and so an
        // empty Maybe.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpPlaceId;
          _tmpPlaceId = _stmt.getText(_columnIndexOfPlaceId);
          final String _tmpAddress1;
          _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1);
          final String _tmpAddress2;
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2);
          }
          final String _tmpCity;
          _tmpCity = _stmt.getText(_columnIndexOfCity);
          final String _tmpState;
          _tmpState = _stmt.getText(_columnIndexOfState);
          final String _tmpPostalCode;
          _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode);
          final String _tmpCountry;
          _tmpCountry = _stmt.getText(_columnIndexOfCountry);
          final double _tmpLatitude;
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
          final ZonedDateTime _tmpCreatedAt;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final ZonedDateTime _tmp_1 = __zonedDateTimeConverter.fromTimeStamp(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.");
          } else {
            _tmpCreatedAt = _tmp_1;
          }
          _result = new UserDeliveryAddressEntity(_tmpId,_tmpPlaceId,_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpPostalCode,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpCreatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public Object getAddressByPlaceId(@NonNull final String placeID,
      @NonNull final Continuation<? super UserDeliveryAddressEntity> $completion) {
    // The query does not limit placeId to one row. When several rows share it, only the first
    // stepped row is returned.
    final String _sql = "SELECT * FROM UserDeliveryAddress WHERE placeId = ?";
    // Read-only and outside a transaction. The caller suspends until the row, or null, is ready.
    return DBUtil.performSuspending(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // placeID fills the single placeholder, as text at index 1.
        _stmt.bindText(_argIndex, placeID);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPlaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "placeId");
        final int _columnIndexOfAddress1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address1");
        final int _columnIndexOfAddress2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address2");
        final int _columnIndexOfCity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "city");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfPostalCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postalCode");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final UserDeliveryAddressEntity _result;
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpPlaceId;
          _tmpPlaceId = _stmt.getText(_columnIndexOfPlaceId);
          final String _tmpAddress1;
          _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1);
          final String _tmpAddress2;
          if (_stmt.isNull(_columnIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2);
          }
          final String _tmpCity;
          _tmpCity = _stmt.getText(_columnIndexOfCity);
          final String _tmpState;
          _tmpState = _stmt.getText(_columnIndexOfState);
          final String _tmpPostalCode;
          _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode);
          final String _tmpCountry;
          _tmpCountry = _stmt.getText(_columnIndexOfCountry);
          final double _tmpLatitude;
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
          final ZonedDateTime _tmpCreatedAt;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final ZonedDateTime _tmp_1 = __zonedDateTimeConverter.fromTimeStamp(_tmp);
          // A found row with a createdAt that does not convert throws instead of returning null,
          // so a null result means only that no row matched.
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.");
          } else {
            _tmpCreatedAt = _tmp_1;
          }
          _result = new UserDeliveryAddressEntity(_tmpId,_tmpPlaceId,_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpPostalCode,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpCreatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // finally closes the statement on every path, including the throw above.
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the one converter this class uses is created with new here, not supplied from
    // outside.
    return Collections.emptyList();
  }
}
