/*
 * Creates a HelpFragment with its no-argument constructor, runs HelpFragment__MemberInjector on it
 * in the unchanged scope, and returns a new injected fragment per call.
 */
package melvetix.android.help;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for Fragment 'HelpFragment' that creates the fragment and injects its members.
 */
public final class HelpFragment__Factory implements Factory<HelpFragment> {

  /**
   * HelpFragment__MemberInjector has no fields, so this one injector can be shared by every
   * createInstance call on this factory.
   */
  private MemberInjector<HelpFragment> memberInjector = new HelpFragment__MemberInjector();

  @Override public HelpFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HelpFragment fragment = new HelpFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
