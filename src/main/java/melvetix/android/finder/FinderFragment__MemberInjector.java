/*
 * Populates a FinderFragment's injected fields from the scope; FinderFragment__Factory calls
 * inject on each new fragment before returning it.
 */
package melvetix.android.finder;

import com.squareup.picasso.Picasso;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.ui.image.ImageCdnClient;
import melvetix.android.core.ui.permission.PermissionManager;
import melvetix.android.finder.log.FinderAnalyticsContext;
import melvetix.android.nav.Navigator;
import melvetix.android.ui.common.compose.AppBarLocationViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FinderFragment__MemberInjector implements MemberInjector<FinderFragment> {
  @Override
  public void inject(FinderFragment target, Scope scope) {
    // Fields are assigned one after another, so if a lookup fails, every field after it stays
    // unset.
    target.viewModel = scope.getInstance(FinderViewModel.class);
    target.resourceProvider = scope.getInstance(ResourceProvider.class);
    target.localeProvider = scope.getInstance(LocaleProvider.class);
    target.navigator = scope.getInstance(Navigator.class);
    target.analyticsContext = scope.getInstance(FinderAnalyticsContext.class);
    // Picasso and ImageCdnClient arrive as Lazy wrappers, so their instances are resolved on first
    // get rather than during inject.
    target.picasso = scope.getLazy(Picasso.class);
    target.imageCdnClient = scope.getLazy(ImageCdnClient.class);
    target.permissionManager = scope.getInstance(PermissionManager.class);
    target.appBarLocationViewModel = scope.getInstance(AppBarLocationViewModel.class);
  }
}
