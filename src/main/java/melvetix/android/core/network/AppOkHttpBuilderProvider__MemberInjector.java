/*
 * Fills the cache field of an AppOkHttpBuilderProvider with the Cache bound in the given Toothpick
 * scope.
 */
package melvetix.android.core.network;

import okhttp3.Cache;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppOkHttpBuilderProvider__MemberInjector implements MemberInjector<AppOkHttpBuilderProvider> {
  @Override public void inject(AppOkHttpBuilderProvider target, Scope scope) {
    target.cache = scope.getInstance(Cache.class);
  }
}
