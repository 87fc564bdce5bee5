/*
 * Sets the analyticsContext field of an EducationalAdVH by asking the scope for the v2
 * AnalyticsContext type.
 */
package melvetix.android.dispensary.about;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EducationalAdVH__MemberInjector implements MemberInjector<EducationalAdVH> {

  @Override
  public void inject(EducationalAdVH target, Scope scope) {
    target.analyticsContext = scope.getInstance(melvetix.android.core.reporting.analytics.v2.AnalyticsContext.class);

  }
}
