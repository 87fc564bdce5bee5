/*
 * Creates a MenuItemPhotoDetailActivity with its no-argument constructor and immediately runs
 * MenuItemPhotoDetailActivity__MemberInjector on it, which fills both the fields inherited from
 * TheseusBaseActivity and the activity's analytics context from the requesting scope.
 */
package melvetix.android.dispensary.menu.itemdetail;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MenuItemPhotoDetailActivity__Factory implements Factory<MenuItemPhotoDetailActivity> {
    private MemberInjector<MenuItemPhotoDetailActivity> memberInjector =
        new MenuItemPhotoDetailActivity__MemberInjector();

    @Override public MenuItemPhotoDetailActivity createInstance(Scope scope) {
        Scope targetScope = (Scope)getTargetScope(scope);
        MenuItemPhotoDetailActivity activity = new MenuItemPhotoDetailActivity();
        // The activity is returned only after injection, with every injected field already set.
        memberInjector.inject(activity, targetScope);
        return activity;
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
