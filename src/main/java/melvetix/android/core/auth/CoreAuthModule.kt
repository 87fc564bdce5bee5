/*
 * Registers authentication dependencies in a scope: the auth network interceptor, request signing,
 * the auth preferences file, the auth service and the token provider. Bindings marked
 * singletonInScope keep one instance per scope. The auth service is built by its provider once and
 * then shared. When no bypass credentials are passed, CloudFlareBypassCredentials.INVALID is
 * bound, so that binding always has a value.
 */
package melvetix.android.core.auth

import android.app.Application
import android.content.SharedPreferences
import melvetix.android.core.auth.interceptor.MelvetixRequestSigner
import melvetix.android.core.auth.interceptor.OAuthInterceptor
import melvetix.android.core.auth.interceptor.RequestSigner
import melvetix.android.core.auth.ui.v2.CloudFlareBypassCredentials
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.network.interceptors.MelvetixAuthNetworkInterceptor
import melvetix.mobile.networking.AuthTokenProvider
import okhttp3.Interceptor
import toothpick.config.Module
import toothpick.smoothie.provider.SharedPreferencesProvider

class CoreAuthModule(
    application: Application,
    cfBypassCredentials: CloudFlareBypassCredentials? = null
) : Module() {
    init {
        // OAuthInterceptor is bound under the MelvetixAuthNetworkInterceptor name. Only injection
        // points asking for that name receive it.
        bind(Interceptor::class.java)
            .withName(MelvetixAuthNetworkInterceptor::class.java)
            .to(OAuthInterceptor::class.java)
            .singletonInScope()
        // One signer per scope, created on first request.
        bind(RequestSigner::class.java)
            .to(MelvetixRequestSigner::class.java)
            .singletonInScope()

        // A preferences file named "Auth", bound under the AuthSharedPrefs name;
        // MelvetixAuthServiceProvider asks for it with that class name.
        bind(SharedPreferences::class.java)
            .withName(AuthSharedPrefs::class.java)
            .toProviderInstance(SharedPreferencesProvider(application, "Auth"))

        // The provider's get runs once in this scope, and its result is shared by all injection
        // points.
        bind(MelvetixAuthService::class.java)
            .toProviderInstance(MelvetixAuthServiceProvider(application))
            .providesSingletonInScope()
        // Callers asking for AuthTokenProvider share one MelvetixAuthTokenProvider per scope.
        bind(AuthTokenProvider::class.java)
            .to(MelvetixAuthTokenProvider::class.java)
            .singletonInScope()

        // The same credentials object is handed to every request.
        bind(CloudFlareBypassCredentials::class.java)
            .toInstance(cfBypassCredentials ?: CloudFlareBypassCredentials.INVALID)
    }
}
