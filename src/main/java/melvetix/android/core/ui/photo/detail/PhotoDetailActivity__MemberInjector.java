/*
 * Fills the injected fields of a PhotoDetailActivity from a Toothpick scope: the base-class fields
 * first, through the base injector, then the presenter and locale provider this class declares.
 */
package melvetix.android.core.ui.photo.detail;

import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhotoDetailActivity__MemberInjector implements MemberInjector<PhotoDetailActivity> {
  private MemberInjector superMemberInjector =  new TheseusBaseActivity__MemberInjector();

  @Override
  public void inject(PhotoDetailActivity target, Scope scope) {
    // Runs first, so the fields declared in TheseusBaseActivity are set before the subclass
    // fields.
    this.superMemberInjector.inject(target, scope);
    target.presenter = (melvetix.android.core.ui.photo.detail.PhotoDetailPresenter) scope.getInstance(melvetix.android.core.ui.photo.detail.PhotoDetailPresenter.class);
    target.localeProvider = (melvetix.android.core.locale.LocaleProvider) scope.getInstance(melvetix.android.core.locale.LocaleProvider.class);
  }

}
