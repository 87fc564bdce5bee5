/*
 * Injects MelvetixVideoActivity's fields from a Toothpick scope.
 */
package melvetix.android.video;

import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MelvetixVideoActivity__MemberInjector implements MemberInjector<MelvetixVideoActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override
  public void inject(MelvetixVideoActivity target, Scope scope) {
    // Base-class fields are injected first, then presenter is resolved from the same scope, so
    // both draw on one scope.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(MelvetixVideoPlayerPresenter.class);
  }

}
