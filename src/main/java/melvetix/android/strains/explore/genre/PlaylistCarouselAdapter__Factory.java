/*
 * Builds PlaylistCarouselAdapter instances for Toothpick by asking the given scope for its Scope
 * binding and passing that to the constructor. The target scope is the scope it receives, and both
 * annotation flags report false.
 */
package melvetix.android.strains.explore.genre;

import toothpick.Factory;
import toothpick.Scope;

public final class PlaylistCarouselAdapter__Factory implements Factory<PlaylistCarouselAdapter> {
  @Override
  @SuppressWarnings("unchecked")
  public PlaylistCarouselAdapter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    Scope scope1 = (Scope) scope.getInstance(Scope.class);
    return new PlaylistCarouselAdapter(scope1);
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
