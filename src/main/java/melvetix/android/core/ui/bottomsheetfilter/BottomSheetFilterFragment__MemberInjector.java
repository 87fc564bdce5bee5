/*
 * Field-injects a BottomSheetFilterFragment with an adapter and an analytics logger, both looked
 * up in the scope passed in; the adapter is assigned first.
 */
package melvetix.android.core.ui.bottomsheetfilter;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class BottomSheetFilterFragment__MemberInjector implements MemberInjector<BottomSheetFilterFragment> {
  @Override
  public void inject(BottomSheetFilterFragment target, Scope scope) {
    target.adapter = (melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAdapter) scope.getInstance(melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAdapter.class);
    // Resolved separately from the logger the adapter receives, so the two are one object only if
    // the scope's binding returns the same instance both times.
    target.analyticsLogger = (melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAnalyticsLogger) scope.getInstance(melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAnalyticsLogger.class);
  }
}
