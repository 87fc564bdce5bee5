/*
 * Registers a Toothpick module that binds each Retrofit service interface to a RetrofitProvider,
 * which builds it against its own base URL from BaseApiUrls. It also binds three client interfaces
 * to implementations that wrap the scope's MelvetixApiClient. Every binding is a scope singleton,
 * so each service or client is built on its first request and then reused. Retrofit.Builder and
 * MelvetixApiClient are looked up in the scope only when a provider runs, not when the module is
 * constructed.
 */
package melvetix.android.core.network

import melvetix.android.core.network.apis.ApiOgApi
import melvetix.android.core.network.apis.FinderServiceApi
import melvetix.android.core.network.apis.GeoIpApi
import melvetix.android.core.network.apis.MelvetixVNextApi
import melvetix.android.core.network.apis.ReservationApi
import melvetix.android.core.network.apis.UserNotificationApi
import melvetix.android.core.network.apis.UserProfileService
import melvetix.android.core.network.apis.WebApi
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.core.network.clients.StrainApiClientImpl
import melvetix.android.core.network.clients.StrainPlaylistApiClient
import melvetix.android.core.network.clients.StrainPlaylistApiClientImpl
import melvetix.mobile.networking.clients.MelvetixApiClient
import toothpick.Scope
import toothpick.config.Module

/**
 * The scope passed in is the one the provider lambdas and RetrofitProviders read from later. It
 * must already hold, or later receive, the bindings they look up.
 */
public class ApiModule(scope: Scope, apiUrls: BaseApiUrls) : Module() {
    init {
        bind(UserNotificationApi::class.java)
            .toProviderInstance(retrofitProvider<UserNotificationApi>(scope, apiUrls.userNotificationService))
            .providesSingletonInScope()
        bind(ReservationApi::class.java)
            .toProviderInstance(retrofitProvider<ReservationApi>(scope, apiUrls.reservationsApi))
            .providesSingletonInScope()
        bind(ApiOgApi::class.java)
            .toProviderInstance(retrofitProvider<ApiOgApi>(scope, apiUrls.apiOg))
            .providesSingletonInScope()
        bind(GeoIpApi::class.java)
            .toProviderInstance(retrofitProvider<GeoIpApi>(scope, apiUrls.geoIp))
            .providesSingletonInScope()
        bind(MelvetixVNextApi::class.java)
            .toProviderInstance(retrofitProvider<MelvetixVNextApi>(scope, apiUrls.vNextApi))
            .providesSingletonInScope()
        bind(FinderServiceApi::class.java)
            .toProviderInstance(retrofitProvider<FinderServiceApi>(scope, apiUrls.finderServiceApi))
            .providesSingletonInScope()
        bind(UserProfileService::class.java)
            .toProviderInstance(retrofitProvider<UserProfileService>(scope, apiUrls.userProfileService))
            .providesSingletonInScope()
        bind(WebApi::class.java)
            .toProviderInstance(retrofitProvider<WebApi>(scope, apiUrls.webApi))
            .providesSingletonInScope()
        // Toothpick creates DispensaryApiClientProvider itself and injects its melvetixApiClient
        // field before get() runs.
        bind(DispensaryApiClient::class.java)
            .toProvider(DispensaryApiClientProvider::class.java)
            .providesSingletonInScope()
        // The lambda fetches MelvetixApiClient from the captured scope on first request. The
        // playlist client below is resolved the same way, while DispensaryApiClient gets its
        // client through field injection instead.
        bind(StrainApiClient::class.java)
            .toProviderInstance {
                StrainApiClientImpl(scope.getInstance(MelvetixApiClient::class.java))
            }
            .providesSingletonInScope()
        bind(StrainPlaylistApiClient::class.java)
            .toProviderInstance {
                StrainPlaylistApiClientImpl(scope.getInstance(MelvetixApiClient::class.java))
            }
            .providesSingletonInScope()
    }
}

/**
 * The reified T lets each binding pass T::class without repeating the class literal.
 * RetrofitProvider keeps it as KClass<*> and casts the created service back to T.
 */
private inline fun <reified T : Any> retrofitProvider(scope: Scope, baseUrl: String): RetrofitProvider<T> {
    return RetrofitProvider(scope, T::class, baseUrl)
}
