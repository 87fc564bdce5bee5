/*
 * Supplies Toothpick with a TheseusBaseActivity built with its no-argument constructor and then
 * field-injected by the paired member injector, so construction and injection happen in that order
 * within one call.
 */
package melvetix.android.core.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class TheseusBaseActivity__Factory implements Factory<TheseusBaseActivity> {
  private MemberInjector<TheseusBaseActivity> memberInjector = new melvetix.android.core.ui.TheseusBaseActivity__MemberInjector();

  @Override
  public TheseusBaseActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TheseusBaseActivity theseusBaseActivity = new TheseusBaseActivity();
    // Injection runs on the new object before it is returned, so the caller receives it with its
    // injected fields already set.
    memberInjector.inject(theseusBaseActivity, targetScope);
    return theseusBaseActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
