/*
 * Fills a StrainListActivityWrapper from a Toothpick scope. The base-activity injector runs first
 * on the same target and scope, and then the feature flag client is set.
 */
package melvetix.android.strains.listV2;

import melvetix.android.core.config.remoteconfig.FeatureFlagClient;
import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injects members of {@link StrainListActivityWrapper} */
public final class StrainListActivityWrapper__MemberInjector
    implements MemberInjector<StrainListActivityWrapper> {
  /**
   * The injector is raw-typed, so it accepts this subclass target without a cast.
   */
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override
  public void inject(StrainListActivityWrapper target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.featureFlagClient = scope.getInstance(FeatureFlagClient.class);
  }
}
