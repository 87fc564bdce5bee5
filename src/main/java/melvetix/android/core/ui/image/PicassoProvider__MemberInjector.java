/*
 * Fills a PicassoProvider's application, imgixConfig and okHttpClient fields from the scope. Each
 * value is looked up with getInstance in the order shown and assigned directly, with no null
 * check.
 */
package melvetix.android.core.ui.image;

import android.app.Application;

import okhttp3.OkHttpClient;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PicassoProvider__MemberInjector implements MemberInjector<PicassoProvider> {
  @Override public void inject(PicassoProvider target, Scope scope) {
    target.application = (Application) scope.getInstance(Application.class);
    target.imgixConfig = (ImgixConfig) scope.getInstance(ImgixConfig.class);
    target.okHttpClient = (OkHttpClient) scope.getInstance(OkHttpClient.class);
  }
}
