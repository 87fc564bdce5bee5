/*
 * Creates a SavedFragment with its no-argument constructor, then hands it to
 * SavedFragment__MemberInjector so its fields are filled from the same scope before it is
 * returned.
 */
package melvetix.android.account;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SavedFragment__Factory implements Factory<SavedFragment> {
  /**
   * One injector instance per factory is reused for every fragment this factory creates.
   */
  private MemberInjector<SavedFragment> memberInjector = new SavedFragment__MemberInjector();

  @Override @SuppressWarnings("unchecked")
  public SavedFragment createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    SavedFragment savedFragment = new SavedFragment();
    memberInjector.inject(savedFragment, scope_);
    return savedFragment;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
