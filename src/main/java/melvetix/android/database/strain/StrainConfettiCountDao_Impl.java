/*
 * Keeps one count per slug in the StrainConfettiCount table and exposes it through RxJava types.
 * The constructor builds an insert adapter and an update adapter once. create and update each pass
 * an entity to one of these adapters inside a write transaction, and getBySlug reads a single row
 * back into a StrainConfettiCountEntity. Each method only builds a Completable or Maybe, so the
 * SQL runs when that result is subscribed.
 */
package melvetix.android.database.strain;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StrainConfettiCountDao_Impl implements StrainConfettiCountDao {
  private final RoomDatabase db;

  private final EntityInsertAdapter __insertAdapterOfStrainConfettiCountEntity;

  private final EntityDeleteOrUpdateAdapter __updateAdapterOfStrainConfettiCountEntity;

  public StrainConfettiCountDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertAdapterOfStrainConfettiCountEntity = new EntityInsertAdapter<StrainConfettiCountEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE, as the Dao declares: a row whose slug is already stored is skipped, keeping the
        // stored count, and the Completable still completes.
        return "INSERT OR IGNORE INTO `StrainConfettiCount` (`slug`,`count`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StrainConfettiCountEntity entity) {
        statement.bindText(1, entity.getSlug());
        statement.bindLong(2, entity.getCount());
      }
    };
    this.__updateAdapterOfStrainConfettiCountEntity = new EntityDeleteOrUpdateAdapter<StrainConfettiCountEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // The slug is bound both as the new value and as the key, so a row keeps its slug and only
        // count changes. An entity whose slug has no row matches nothing, and the Completable
        // still completes.
        return "UPDATE OR ABORT `StrainConfettiCount` SET `slug` = ?,`count` = ? WHERE `slug` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StrainConfettiCountEntity entity) {
        statement.bindText(1, entity.getSlug());
        statement.bindLong(2, entity.getCount());
        // Index 3 is the WHERE placeholder; left unbound it would stay NULL and no row would ever
        // match.
        statement.bindText(3, entity.getSlug());
      }
    };
  }

  @Override
  @NonNull
  public Completable create(@NonNull final StrainConfettiCountEntity entity) {
    // false marks the work as a write and true wraps it in a transaction, so the insert runs as
    // one unit.
    return RxRoom.createCompletable(db, false, true, _connection -> {
      __insertAdapterOfStrainConfettiCountEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    });
  }

  @Override
  @NonNull
  public Completable update(@NonNull final StrainConfettiCountEntity entity) {
    return RxRoom.createCompletable(db, false, true, _connection -> {
      __updateAdapterOfStrainConfettiCountEntity.handle(_connection, entity);
      return Unit.INSTANCE;
    });
  }

  @Override
  @NonNull
  public Maybe<StrainConfettiCountEntity> getBySlug(@NonNull final String slug) {
    final String _sql = "SELECT * FROM StrainConfettiCount WHERE slug = ? LIMIT 1";
    // Read-only and outside a transaction. A missing slug yields null here, which leaves the Maybe
    // empty instead of failing it.
    return RxRoom.createMaybe(db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindText(_argIndex, slug);
        // Both indexes are looked up before stepping, so a table lacking either column throws
        // instead of building a partial entity.
        final int _columnIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slug");
        final int _columnIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
        final StrainConfettiCountEntity _result;
        if (_stmt.step()) {
          final String _tmpSlug;
          _tmpSlug = _stmt.getText(_columnIndexOfSlug);
          final int _tmpCount;
          // The long is narrowed to int, so a stored 2147483648 comes back as -2147483648.
          _tmpCount = (int) (_stmt.getLong(_columnIndexOfCount));
          _result = new StrainConfettiCountEntity(_tmpSlug,_tmpCount);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a lookup or read throws.
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since slug and count map straight to text and integer
    // columns.
    return Collections.emptyList();
  }
}
