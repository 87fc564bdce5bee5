/*
 * Process-wide setup for the app: installs the Toothpick modules into the application scope,
 * registers startup items, and in onCreate wires the auth hooks, push-open handling, location and
 * two WorkManager jobs. It also holds many lazily built objects that older screens reach through
 * the static instance rather than through injection. Each lazy value is built on first read, and
 * several pull in others, such as every legacy API forcing httpClient. The @Inject fields are read
 * only after super.onCreate() returns, so they must be filled by then.
 */
package com.melvetix.android.context

import androidx.work.Configuration
import androidx.work.WorkManager
import com.melvetix.android.TheseusApplication
import com.melvetix.android.api.MelvetixApi
import com.melvetix.android.api.MelvetixVnextApi
import com.melvetix.android.auth.MelvetixOAuthConfig
import com.melvetix.android.auth.ResetMelvetixIdAuthHook
import com.melvetix.android.auth.UnregisterPushAuthHook
import android.content.SharedPreferences
import com.melvetix.android.database.CacheDbHelper
import com.melvetix.android.database.FollowsCacheService
import com.melvetix.android.services.FollowingService
import com.melvetix.android.utils.AuthenticationUtils
import com.melvetix.android.utils.AuthenticationUtilsImpl
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics
import melvetix.android.core.auth.AuthSharedPrefs
import melvetix.android.core.auth.AuthStateManager
import melvetix.android.core.auth.SharedPrefsAuthStateStore
import melvetix.android.core.navigation.AppNavigator
import melvetix.android.core.config.MelvetixRemoteConfig
import melvetix.android.home.HomeRemoteConfig
import melvetix.android.nav.NavigationRouter
import melvetix.android.nav.Navigator
import com.melvetix.android.database.StrainsCacheService
import com.melvetix.android.network.ApiUrls
import com.melvetix.android.network.appNetworkModule
import com.melvetix.android.push.PushNotificationHandler
import com.melvetix.android.remoteconfig.RemoteConfigInitializerWorker
import com.melvetix.android.services.PhotoChooserService
import com.melvetix.android.reporting.MelvetixReportingModule
import com.melvetix.android.reporting.TrackMelvetixUserAuthHook
import com.melvetix.android.reporting.TrackLoggedInAuthHook
import com.melvetix.android.reporting.TrackOrdersPlacedAuthHook
import com.melvetix.android.startup.AdsStartupItem
import com.melvetix.android.startup.FontPreloadStartupItem
import com.melvetix.android.startup.MarketingNotificationAutoEnrollStartupItem
import com.melvetix.android.startup.OneSignalStartupItem
import com.melvetix.android.startup.RefreshUserStartupItem
import com.melvetix.android.startup.TrackFirebaseUserIdStartupItem
import com.melvetix.android.startup.TrackInstallReferrerStartupItem
import com.melvetix.android.startup.UpdateAcceptedTermsOnLoginStartupItem
import com.melvetix.android.startup.UpdateOneSignalSubscriptionIdStartupItem
import com.melvetix.android.trashwheel.preorder.network.BagApi
import com.melvetix.android.trashwheel.preorder.network.ReservationsApi
import com.melvetix.android.trashwheel.preorder.reservation.info.ReservationUserInfoStore
import com.melvetix.android.trashwheel.preorder.shared.store.MyBagStore
import com.melvetix.android.utils.RecentStrainUtils
import com.melvetix.android.vnext.presenters.base.BaseWebChromeFragmentClient
import com.melvetix.android.vnext.presenters.base.BaseWebViewFragmentClient
import com.squareup.otto.Bus
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import melvetix.android.core.MelvetixPermissions
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.config.CoreConfigModule
import melvetix.android.core.config.FeatureFlagModule
import melvetix.android.core.ext.newModule
import melvetix.android.core.location.MigrateRecentLocationsWorker
import melvetix.android.core.location.locationModule
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.network.ApiModule
import melvetix.android.core.onesignal.MelvetixOneSignal
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.startup.StartupRegistry
import melvetix.android.database.DatabaseModule
import melvetix.android.ordering.CartViewModel
import melvetix.android.push.PushModule
import melvetix.android.strains.StrainModule
import melvetix.mobile.compliance.ComplianceService
import melvetix.mobile.logging.Logger
import melvetix.mobile.networking.clients.MelvetixApiClient
import okhttp3.OkHttpClient
import pl.charmas.android.reactivelocation.ReactiveLocationProvider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import toothpick.Scope
import toothpick.Toothpick

/**
 * As a Configuration.Provider, WorkManager takes its configuration from workManagerConfiguration
 * when it initializes on demand, instead of from its default initializer.
 */
class MelvetixApplication : TheseusApplication(), Configuration.Provider {
    @Inject lateinit var authService: MelvetixAuthService

    @Inject lateinit var cartViewModel: CartViewModel

    @Inject lateinit var onesignal: MelvetixOneSignal

    @Inject lateinit var locationService: LocationService

    @Inject lateinit var workManager: WorkManager

    private val logger = Logger.withContext("MelvetixApplication")

    // WorkManager runs work at once only in the process it takes for the app's own; named here, as a host whose
    // ApplicationInfo leaves the process name unset (Robolectric) would otherwise leave every request enqueued.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setMinimumLoggingLevel(android.util.Log.INFO).setDefaultProcessName(packageName).build()

    /** The preorder screens (com.melvetix.android.trashwheel) share the bag and the reservation contact. */
    val myBagStore: MyBagStore by lazy { MyBagStore() }

    /**
     * Like myBagStore, one instance per application, created on first read and kept for the life
     * of the process.
     */
    val userInfoStore: ReservationUserInfoStore by lazy { ReservationUserInfoStore() }

    /**
     * Java-style accessor for analytics, which this class does not declare itself.
     */
    fun getLoggingFramework(): LoggingFramework = analytics

    /** The app's OkHttpClient, which the oldest screens' APIs and Glide module load through. */
    val httpClient: OkHttpClient by lazy { Toothpick.openScope(this).getInstance(OkHttpClient::class.java) }

    /** The oldest screens' API, on the consumer API host of ApiUrls (the stand-in when melvetix.backend is set). */
    val melvetixApi: MelvetixApi by lazy { legacyRetrofit(ApiUrls.apiOg).create(MelvetixApi::class.java) }

    /** The oldest screens' event bus. */
    val eventBus: Bus by lazy { Bus() }

    /**
     * Each lazy below uses Kotlin's default synchronized mode, so concurrent first reads still
     * build a single instance.
     */
    val prefsManager: MelvetixPreferencesManager by lazy { MelvetixPreferencesManager(this) }

    val recentStrainUtils: RecentStrainUtils by lazy { RecentStrainUtils(this) }

    /**
     * Builds its own CacheDbHelper. followingService builds a separate one.
     */
    val strainCacheService: StrainsCacheService by lazy { StrainsCacheService(CacheDbHelper(this)) }

    val photoChooserService: PhotoChooserService by lazy { PhotoChooserService(this) }

    /** The oldest screens' second API (vNext paths carry their own version), on the same host. */
    val melvetixVnextApi: MelvetixVnextApi by lazy { legacyRetrofit(ApiUrls.apiOg).create(MelvetixVnextApi::class.java) }

    /**
     * bagApi and reservationsApi each get their own Retrofit on the same host and OkHttpClient,
     * built on first read.
     */
    val bagApi: BagApi by lazy { legacyRetrofit(ApiUrls.apiOg).create(BagApi::class.java) }

    val reservationsApi: ReservationsApi by lazy { legacyRetrofit(ApiUrls.apiOg).create(ReservationsApi::class.java) }

    /**
     * The oldest screens' location service, on the app's [locationService] (getLocationService() answers with that one,
     * so the oldest screens ask for this under its own name).
     */
    val legacyLocationService: com.melvetix.android.services.LocationService by lazy {
        // init() runs exactly once, on the first read of this property.
        com.melvetix.android.services.LocationService(locationService).also { it.init() }
    }

    /** The navigator of the oldest screens' static navigation (NavigationUtils), on the app's router. */
    val navigator: Navigator by lazy { AppNavigator(this, Toothpick.openScope(this).getInstance(NavigationRouter::class.java)) }

    /** The oldest screens' auth state, kept in the app's auth preferences. */
    val authStateManager: AuthStateManager by lazy {
        // Looks up the SharedPreferences bound under the AuthSharedPrefs class name, the named
        // binding the rest of the app uses for auth state.
        val authPrefs = Toothpick.openScope(this).getInstance(SharedPreferences::class.java, AuthSharedPrefs::class.java.name)
        AuthStateManager(SharedPrefsAuthStateStore(authPrefs))
    }

    /** The oldest screens' sign-in state. */
    val authUtils: AuthenticationUtils by lazy { AuthenticationUtilsImpl(authStateManager, MelvetixAnalytics.getAppInstance()) }

    /** The side nav's remote config flags (the new finder). */
    val homeRemoteConfig: HomeRemoteConfig by lazy {
        // Resolved from the application scope on first read, so later changes to that binding
        // don't reach an instance already built.
        HomeRemoteConfig(Toothpick.openScope(this).getInstance(MelvetixRemoteConfig::class.java))
    }

    val followingService: FollowingService by lazy {
        // First read also builds melvetixApi (and so httpClient), authUtils, authStateManager and
        // eventBus if they don't exist yet.
        FollowingService(this, melvetixApi, authUtils, FollowsCacheService(CacheDbHelper(this), eventBus))
    }

    val locationProvider: ReactiveLocationProvider by lazy { ReactiveLocationProvider(this) }

    val melvetixPermissions: MelvetixPermissions by lazy { MelvetixPermissions(this) }

    val baseWebViewFragmentClient: BaseWebViewFragmentClient by lazy { BaseWebViewFragmentClient() }

    val baseWebChromeFragmentClient: BaseWebChromeFragmentClient by lazy { BaseWebChromeFragmentClient() }

    /**
     * Retrofit requires a base URL ending in "/", so the host is passed without one. Each call
     * makes a new Retrofit with Jackson conversion and RxJava 1 call adapters, all sharing
     * httpClient.
     */
    private fun legacyRetrofit(host: String): Retrofit =
        Retrofit.Builder()
            .baseUrl("$host/")
            .client(httpClient)
            .addConverterFactory(JacksonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()

    override fun onCreate() {
        // Set before super.onCreate() so code that runs during the base class's startup can
        // already reach the static instance.
        instance = this
        super.onCreate()

        // Without a handler, an RxJava error that can't be delivered to a subscriber crashes the
        // process. Here it is only logged.
        RxJavaPlugins.setErrorHandler { error -> logger.error("Unhandled Rx error", error) }

        // All hooks are registered before authService.initialize(), so they are in place for
        // whatever initialization triggers.
        authService.registerHook(TrackMelvetixUserAuthHook(this))
        authService.registerHook(TrackLoggedInAuthHook(this))
        authService.registerHook(TrackOrdersPlacedAuthHook(this))
        authService.registerHook(UnregisterPushAuthHook(this))
        authService.registerHook(ResetMelvetixIdAuthHook(this))

        authService.initialize()
        // A null URL from a notification open is ignored. A new PushNotificationHandler is made
        // for each open.
        onesignal.setNotificationOpenedHandler { url ->
            url?.let { PushNotificationHandler(this).handle(it) }
        }
        locationService.initialize()

        // enqueue only schedules the request. Remote config loading finishes later, off the main
        // thread, and onCreate does not wait for it.
        workManager.enqueue(RemoteConfigInitializerWorker.newWorkRequest())
        // Recent locations of an older install move from their preferences file into the database once.
        workManager.enqueue(MigrateRecentLocationsWorker.newRequest())
    }

    override fun installModules(appScope: Scope) {
        // The base class installs its modules first, then this list is added to the same
        // application scope.
        super.installModules(appScope)

        appScope.installModules(
            locationModule(this, "YOUR_PLACES_API_KEY"),
            FeatureFlagModule(scope = appScope, isDebugEnabled = false),
            CoreConfigModule(config = MelvetixOAuthConfig),
            ApiModule(scope = appScope, ApiUrls),
            MelvetixReportingModule(scope = appScope, isDebugEnabled = false),
            PushModule(this),
            StrainModule(),
            appNetworkModule(appScope),
            DatabaseModule(this),
            newModule {
                // toInstance binds one prebuilt ComplianceService, so every injection of it
                // receives the same object.
                bind(ComplianceService::class.java)
                    .toInstance(
                        ComplianceService(appScope.getInstance(MelvetixApiClient::class.java))
                    )
            }
        )
    }

    override fun onRegisterStartupItems(startupRegistry: StartupRegistry) {
        // Base startup items register first. Each item here is a new instance, except
        // MarketingNotificationAutoEnrollStartupItem, which is passed as a single object.
        super.onRegisterStartupItems(startupRegistry)
        startupRegistry.register(UpdateOneSignalSubscriptionIdStartupItem())
        startupRegistry.register(TrackFirebaseUserIdStartupItem())
        startupRegistry.register(RefreshUserStartupItem())
        startupRegistry.register(UpdateAcceptedTermsOnLoginStartupItem())
        startupRegistry.register(TrackInstallReferrerStartupItem())
        startupRegistry.register(OneSignalStartupItem())
        startupRegistry.register(AdsStartupItem())
        startupRegistry.register(FontPreloadStartupItem())
        startupRegistry.register(MarketingNotificationAutoEnrollStartupItem)
    }

    companion object {
        /** The running application, for the older code that reaches it statically. */
        @JvmStatic
        lateinit var instance: MelvetixApplication
            private set
    }
}
