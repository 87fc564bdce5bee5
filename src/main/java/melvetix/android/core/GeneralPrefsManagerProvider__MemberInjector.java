/*
 * Injects two SharedPreferences into GeneralPrefsManagerProvider. Both fields share one type, so
 * each lookup passes a name, and each field comes from the binding registered under its own name.
 */
package melvetix.android.core;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeneralPrefsManagerProvider__MemberInjector implements MemberInjector<GeneralPrefsManagerProvider> {
  @Override public void inject(GeneralPrefsManagerProvider target, Scope scope) {
    target.sharedPrefs = (android.content.SharedPreferences) scope.getInstance(android.content.SharedPreferences.class, "melvetix.android.core.GeneralSharedPrefs");
    target.vNextSharedPrefs = (android.content.SharedPreferences) scope.getInstance(android.content.SharedPreferences.class, "melvetix.android.core.VNextSharedPrefs");
  }
}
