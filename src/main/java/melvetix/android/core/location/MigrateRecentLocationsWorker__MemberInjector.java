/*
 * Sets a MigrateRecentLocationsWorker's database field to the scope's RecentLocationDao. The
 * worker therefore receives its DAO through a field after construction rather than through its
 * constructor.
 */
package melvetix.android.core.location;

import melvetix.android.database.recentLocation.RecentLocationDao;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MigrateRecentLocationsWorker__MemberInjector implements MemberInjector<MigrateRecentLocationsWorker> {
  @Override
  public void inject(MigrateRecentLocationsWorker target, Scope scope) {
    target.database = scope.getInstance(RecentLocationDao.class);
  }
}
