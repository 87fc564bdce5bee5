/*
 * Runs the app's startup sequence. It initialises time-zone data, Firebase and crash reporting,
 * then gives each delegate an init call before any dependency-injection scope exists. Next it
 * configures Toothpick with reflection disabled and registry-based lookup, opens the application
 * scope and installs modules. After that it calls each delegate's onCreate and finally injects
 * this object's fields. Subclasses can change the crash-reporting flag, the module set and both
 * registries through the open members.
 */
package melvetix.android.theseus

import android.app.Application
import android.content.SharedPreferences

import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen

import javax.inject.Inject

import melvetix.android.core.ApplicationDelegate
import melvetix.android.core.CoreModule
import melvetix.android.core.ProfilingDelegate
import melvetix.android.core.auth.AuthModule
import melvetix.android.core.config.CoreConfigModule
import melvetix.android.core.location.LocationModule
import melvetix.android.core.network.ExternalInterceptors
import melvetix.android.core.network.NetworkApplicationDelegate
import melvetix.android.core.network.NetworkModule
import melvetix.android.core.reporting.analytics.ReportingModule
import melvetix.android.core.reporting.crash.CrashReporting
import melvetix.android.core.ui.image.ImageModule
import melvetix.android.geofence.GeofenceDelegate
import melvetix.android.kitchensink.KitchenSinkDelegate
import melvetix.android.kitchensink.KitchenSinkModule
import melvetix.android.kitchensink.SwrveLogger
import melvetix.android.kitchensink.network.NewRelicInterceptor
import melvetix.android.theseus.delegates.LoginDelegate
import melvetix.android.theseus.delegates.LogoutDelegate

import toothpick.Scope
import toothpick.Toothpick
import toothpick.configuration.Configuration
import toothpick.registries.FactoryRegistryLocator
import toothpick.registries.MemberInjectorRegistryLocator
import toothpick.smoothie.module.SmoothieApplicationModule

open class TheseusApplication: Application() {

    /**
     * Set only by the Toothpick.inject call at the end of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var shared: SharedPreferences

    /**
     * List order fixes the call order in both the init pass and the onCreate pass.
     */
    private val delegates: List<ApplicationDelegate> = listOf(
            NetworkApplicationDelegate(),
            KitchenSinkDelegate(),
            ProfilingDelegate(),
            LogoutDelegate(),
            LoginDelegate(),
            GeofenceDelegate()
    )

    /**
     * Passed to CrashReporting.init; subclasses override it to turn reporting off.
     */
    open protected val isCrashReportingDisabled: Boolean
        get() = false

    override fun onCreate() {
        super.onCreate()

        AndroidThreeTen.init(this)

        FirebaseApp.initializeApp(this)

        CrashReporting.init(this, isCrashReportingDisabled)

        // This first pass runs before the scope is opened, so delegates cannot rely on injected
        // bindings here.
        delegates.forEach { it.init(this) }

        // With reflection disabled, factories and member injectors come only from the root
        // registries set next, so these calls must precede openScope.
        Toothpick.setConfiguration(Configuration.forProduction().disableReflection())
        FactoryRegistryLocator.setRootRegistry(createFactoryRegistry())
        MemberInjectorRegistryLocator.setRootRegistry(createMemberInjectorRegistry())
        // The scope is keyed by this application instance.
        val appScope = Toothpick.openScope(this)
        installModules(appScope)

        // This second pass runs after the modules are installed.
        delegates.forEach { it.onCreate(this) }

        // Fills the @Inject fields of this object, here shared, from the application scope.
        Toothpick.inject(this, appScope)
    }

    /**
     * NetworkModule receives the NewRelicInterceptor through the newrelic slot of
     * ExternalInterceptors.
     */
    open protected fun installModules(appScope: Scope) {
        appScope.installModules(
                SmoothieApplicationModule(this),
                CoreModule(this),
                CoreConfigModule(this),
                AuthModule(this),
                NetworkModule(ExternalInterceptors(
                        newrelic = NewRelicInterceptor(this)
                )),
                ReportingModule(this, SwrveLogger()),
                ImageModule(),
                LocationModule(this),
                KitchenSinkModule(this)
        )
    }

    /**
     * Returns the FactoryRegistry class from this package as the root for factory lookups.
     */
    open protected fun createFactoryRegistry(): toothpick.registries.FactoryRegistry = FactoryRegistry()

    // This method returns a MemberInjectorRegistry that references a generated MemberInjectorRegistry
    open protected fun createMemberInjectorRegistry(): toothpick.registries.MemberInjectorRegistry = MemberInjectorRegistry()

}
