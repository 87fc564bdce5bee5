/*
 * Injects a MenuItemPhotoDetailActivity in two steps: first the fields it inherits from
 * TheseusBaseActivity, then its own analyticsContext.
 */
package melvetix.android.dispensary.menu.itemdetail;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MenuItemPhotoDetailActivity__MemberInjector implements MemberInjector<MenuItemPhotoDetailActivity> {
    private MemberInjector superMemberInjector = new melvetix.android.core.ui.TheseusBaseActivity__MemberInjector();

    @Override public void inject(MenuItemPhotoDetailActivity target, Scope scope) {
        // Running the superclass injector first means the inherited fields are set before the
        // subclass's own field.
        this.superMemberInjector.inject(target, scope);
        target.analyticsContext = scope.getInstance(melvetix.android.dispensary.menu.itemdetail.MenuItemPhotoDetailAnalyticsContext.class);
    }
}
