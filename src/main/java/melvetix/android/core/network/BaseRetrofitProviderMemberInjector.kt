/*
 * Member injector that fills both injected fields of a BaseRetrofitProvider from the given scope.
 * The Api2 factory passes it the root scope.
 */
package melvetix.android.core.network

import melvetix.android.core.config.subconfig.ApiConfig

import retrofit2.Retrofit

import toothpick.MemberInjector
import toothpick.Scope

@Suppress("UNCHECKED_CAST")
class `BaseRetrofitProvider$$MemberInjector` : MemberInjector<BaseRetrofitProvider> {

  override fun inject(provider: BaseRetrofitProvider, scope: Scope) {
    provider.retrofitBuilder = scope.getInstance(Retrofit.Builder::class.java)
    provider.apiConfig = scope.getInstance(ApiConfig::class.java)
  }

}
