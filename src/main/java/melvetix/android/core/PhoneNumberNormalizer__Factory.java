/*
 * Creates PhoneNumberNormalizer with its no-argument constructor. createInstance never reads the
 * scope because there are no constructor arguments and no member injector to run.
 */
package melvetix.android.core;

import toothpick.Factory;
import toothpick.Scope;

public final class PhoneNumberNormalizer__Factory implements Factory<PhoneNumberNormalizer> {



  @Override
  public PhoneNumberNormalizer createInstance(Scope scope) {
    @SuppressWarnings("unchecked")
    PhoneNumberNormalizer instance = new PhoneNumberNormalizer();
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
