/*
 * Builds PromotionDetailsActivity for Toothpick: createInstance calls the no-argument constructor,
 * then hands the new object and the resolved scope to the member injector, which sets its fields.
 */
package melvetix.android.deals.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PromotionDetailsActivity__Factory implements Factory<PromotionDetailsActivity> {
  
  private MemberInjector<PromotionDetailsActivity> memberInjector;

  public PromotionDetailsActivity__Factory() {
    memberInjector = new PromotionDetailsActivity__MemberInjector();
  }

  @Override
  public PromotionDetailsActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PromotionDetailsActivity promotionDetailsActivity = new PromotionDetailsActivity();
    memberInjector.inject(promotionDetailsActivity, targetScope);
    return promotionDetailsActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the caller's scope unchanged, so fields resolve from whichever scope requested the
    // activity.
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
