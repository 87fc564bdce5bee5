/*
 * Registers the Toothpick bindings for the auth layer, so that injection points receive shared
 * auth objects and not fresh ones. Most bindings are scoped singletons, created once in whatever
 * scope installs this module. Objects that need the Application are built through provider
 * instances that capture it. Interfaces such as RequestSigner and AuthTokenProvider are bound to
 * concrete classes, so consumers depend only on the interface.
 */
package melvetix.android.core.auth

import android.app.Application
import android.content.SharedPreferences
import melvetix.android.core.auth.interceptor.MelvetixRequestSigner
import melvetix.android.core.auth.interceptor.OAuthInterceptor
import melvetix.android.core.auth.interceptor.RequestSigner
import melvetix.android.core.auth.v2.MelvetixAuthPersister
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.network.interceptors.MelvetixAuthNetworkInterceptor
import melvetix.mobile.networking.AuthTokenProvider
import net.openid.appauth.AuthorizationService
import okhttp3.Interceptor
import toothpick.config.Module
import toothpick.smoothie.provider.SharedPreferencesProvider

class AuthModule(application: Application) : Module() {
  init {
    // The lambda is only invoked when first requested, and providesSingletonInScope keeps that one
    // AuthorizationService for the rest of the scope.
    bind(AuthorizationService::class.java)
        .toProviderInstance { AuthorizationService(application) }
        .providesSingletonInScope()

    // Bound under the MelvetixAuthNetworkInterceptor name, so only injection points using that name
    // receive OAuthInterceptor.
    bind(Interceptor::class.java)
        .withName(MelvetixAuthNetworkInterceptor::class.java)
        .to(OAuthInterceptor::class.java)
        .singletonInScope()

    bind(RequestSigner::class.java)
        .to(MelvetixRequestSigner::class.java)
        .singletonInScope()

    // This binding has no singleton flag, so the provider is consulted on each injection. The
    // AuthSharedPrefs name keeps it separate from any unnamed SharedPreferences binding.
    bind(SharedPreferences::class.java)
        .withName(AuthSharedPrefs::class.java)
        .toProviderInstance(SharedPreferencesProvider(application, "Auth"))

    bind(MelvetixAuthService::class.java)
        .toProviderInstance(MelvetixAuthServiceProvider(application))
        .providesSingletonInScope()

    bind(MelvetixAuthPersister::class.java)
        .toProviderInstance(MelvetixAuthPersisterProvider(application))
        .providesSingletonInScope()

    // Any class injecting AuthTokenProvider gets the one MelvetixAuthTokenProvider instance of
    // this scope.
    bind(AuthTokenProvider::class.java)
        .to(MelvetixAuthTokenProvider::class.java)
        .singletonInScope()
  }
}
