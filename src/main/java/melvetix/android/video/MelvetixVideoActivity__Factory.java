/*
 * Toothpick factory for MelvetixVideoActivity. It calls the no-argument constructor and then fills
 * the injected fields through the member injector, using the scope it was given unchanged.
 */
package melvetix.android.video;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MelvetixVideoActivity__Factory implements Factory<MelvetixVideoActivity> {
  /**
   * One injector is held per factory instance and reused for every activity this factory creates.
   */
  private MemberInjector<MelvetixVideoActivity> memberInjector = new MelvetixVideoActivity__MemberInjector();

  @Override
  public MelvetixVideoActivity createInstance(Scope scope) {
    Scope parentScope = this.getTargetScope(scope);

    MelvetixVideoActivity melvetixVideoActivity = new MelvetixVideoActivity();
    memberInjector.inject(melvetixVideoActivity, parentScope);
    return melvetixVideoActivity;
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
