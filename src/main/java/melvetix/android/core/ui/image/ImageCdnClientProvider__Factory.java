/*
 * Supplies Toothpick with ImageCdnClientProvider instances built by the no-argument constructor,
 * then filled through ImageCdnClientProvider__MemberInjector. Both flags return true and
 * getTargetScope climbs to the root scope, so the instance is built there from root-scope
 * dependencies and kept as one shared singleton.
 */
package melvetix.android.core.ui.image;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ImageCdnClientProvider__Factory implements Factory<ImageCdnClientProvider> {
  private MemberInjector<ImageCdnClientProvider> memberInjector = new ImageCdnClientProvider__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public ImageCdnClientProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ImageCdnClientProvider imageCdnClientProvider = new ImageCdnClientProvider();
    // Injection must follow construction so imgixConfig is set before the provider is returned.
    memberInjector.inject(imageCdnClientProvider, targetScope);
    return imageCdnClientProvider;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return true;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
