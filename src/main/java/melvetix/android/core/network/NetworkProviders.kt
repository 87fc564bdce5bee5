/*
 * Builds the core networking module. It binds external interceptors, the OkHttpClient, Moshi, the
 * cache, the user agent, MelvetixHttpClient and MelvetixApiClient, each as a scope singleton.
 * Provider lambdas resolve what they need from the captured scope only on first request, so
 * binding order inside the module does not matter. MelvetixApiClient sits at the end of a chain
 * that runs through MelvetixHttpClient to AuthTokenProvider and UserAgentProvider.
 */
package melvetix.android.core.network

import android.app.Application
import com.squareup.moshi.Moshi
import melvetix.android.core.ext.newModule
import melvetix.android.core.network.interceptors.ExternalInterceptors
import melvetix.mobile.networking.AuthTokenProvider
import melvetix.mobile.networking.NetworkEnv
import melvetix.mobile.networking.UserAgentProvider
import melvetix.mobile.networking.clients.DefaultMelvetixApiClient
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.clients.MelvetixHttpClient
import okhttp3.Cache
import okhttp3.OkHttpClient
import toothpick.Scope
import toothpick.config.Module
import javax.inject.Provider

/**
 * interceptorProvider defaults to one that creates an ExternalInterceptors with its no-argument
 * constructor. isDebugEnabled reaches only CacheProvider, and networkEnv only
 * DefaultMelvetixApiClient.
 */
public fun coreNetworkModule(
    scope: Scope,
    interceptorProvider: Provider<ExternalInterceptors> = Provider { ExternalInterceptors() },
    isDebugEnabled: Boolean,
    networkEnv: NetworkEnv
): Module {
    return newModule {
        bind(ExternalInterceptors::class.java)
            .toProviderInstance(interceptorProvider)
            .providesSingletonInScope()
        // The OkHttpClient provider also needs Application, MelvetixHeaderInjectorInterceptor and
        // the named auth Interceptor. None are bound here, so they must come from a parent scope.
        bind(OkHttpClient::class.java)
            .toProviderInstance(BaseOkHttpClientProvider(scope))
            .providesSingletonInScope()
        bind(Moshi::class.java)
            .toProvider(MoshiProvider::class.java)
            .providesSingletonInScope()
        bind(Cache::class.java)
            .toProviderInstance(CacheProvider(scope, isDebugEnabled))
            .providesSingletonInScope()
        // The Application is fetched when the user agent provider is first requested, not when the
        // module is built.
        bind(UserAgentProvider::class.java)
            .toProviderInstance {
                MelvetixUserAgentProvider(scope.getInstance(Application::class.java))
            }
            .providesSingletonInScope()
        // AuthTokenProvider is not bound in this module and must be available in scope when
        // MelvetixHttpClient is first requested.
        bind(MelvetixHttpClient::class.java)
            .toProviderInstance {
                MelvetixHttpClient(
                    scope.getInstance(AuthTokenProvider::class.java),
                    scope.getInstance(UserAgentProvider::class.java),
                    null
                )
            }
            .providesSingletonInScope()
        // Because MelvetixHttpClient is a scope singleton, every MelvetixApiClient consumer in
        // this scope shares one HTTP client instance.
        bind(MelvetixApiClient::class.java)
            .toProviderInstance {
                DefaultMelvetixApiClient(
                    client = scope.getInstance(MelvetixHttpClient::class.java),
                    env = networkEnv
                )
            }
            .providesSingletonInScope()
    }
}
