/*
 * Sets okhttpBuilder from the scope's unnamed OkHttpClient.Builder binding, which NetworkModule
 * points at OkHttpBuilderProvider.
 */
package melvetix.android.core.network

import okhttp3.OkHttpClient
import toothpick.MemberInjector
import toothpick.Scope

class `OkHttpProvider$$MemberInjector` : MemberInjector<OkHttpProvider> {
    override fun inject(target: OkHttpProvider, scope: Scope) {
        target.okhttpBuilder = scope.getInstance(OkHttpClient.Builder::class.java)
    }
}
