/*
 * Sets the okhttp and moshi fields of a RetrofitBuilderProvider from the given scope, which the
 * factory passes as the root scope.
 */
package melvetix.android.core.network;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RetrofitBuilderProvider__MemberInjector implements MemberInjector<RetrofitBuilderProvider> {
  @Override public void inject(RetrofitBuilderProvider target, Scope scope) {
    target.okhttp = scope.getInstance(OkHttpClient.class);
    target.moshi = scope.getInstance(Moshi.class);
  }
}
