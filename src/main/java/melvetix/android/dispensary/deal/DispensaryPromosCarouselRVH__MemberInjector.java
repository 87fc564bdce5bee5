/*
 * Sets the adapter field of a DispensaryPromosCarouselRVH to the DispensaryPromosCarouselAdapter
 * resolved from the scope, writing the field directly, so it must be accessible within this
 * package.
 */
package melvetix.android.dispensary.deal;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Member injector for melvetix.android.dispensary.deal.DispensaryPromosCarouselRVH. */
public final class DispensaryPromosCarouselRVH__MemberInjector implements MemberInjector<DispensaryPromosCarouselRVH> {

  @SuppressWarnings("unchecked")
  @Override
  public void inject(DispensaryPromosCarouselRVH target, Scope scope) {
    target.adapter = scope.getInstance(DispensaryPromosCarouselAdapter.class);
  }

}
