/*
 * Creates a PromotionDetailsFragment with its no-argument constructor, then fills its injected
 * fields through PromotionDetailsFragment__MemberInjector. It uses the caller's scope unchanged.
 */
package melvetix.android.deals.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PromotionDetailsFragment__Factory implements Factory<PromotionDetailsFragment> {
  /**
   * One injector is kept per factory and reused for every fragment that factory creates.
   */
  private MemberInjector<PromotionDetailsFragment> memberInjector = new PromotionDetailsFragment__MemberInjector();

  @Override public PromotionDetailsFragment createInstance(Scope scope) {
    @SuppressWarnings("unchecked")
    Scope targetScope = (Scope) getTargetScope(scope);
    PromotionDetailsFragment promotionDetailsFragment = new PromotionDetailsFragment();
    // Injection runs only after construction. Until it returns, presenter, adapter and navigator
    // are still null, so the fragment's constructor cannot use them.
    memberInjector.inject(promotionDetailsFragment, targetScope);
    return promotionDetailsFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
