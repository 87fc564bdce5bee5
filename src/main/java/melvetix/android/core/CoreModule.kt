/*
 * Builds the application-wide Toothpick module. It binds three named SharedPreferences files,
 * WorkManager, the locale providers, resources, the preferences manager, notifications, key-value
 * stores, OneSignal and the web URL provider. Bindings marked providesSingletonInScope are created
 * once per scope the module is installed in. ResourceProvider and KeyValueStoreFactory have no
 * singleton marker, so their lambdas run on each lookup.
 */
package melvetix.android.core

import android.app.Application
import android.content.SharedPreferences

import androidx.work.WorkManager

import toothpick.config.Module
import toothpick.smoothie.provider.SharedPreferencesProvider

import melvetix.android.core.ext.newModule
import melvetix.android.core.locale.MelvetixLocale
import melvetix.android.core.locale.MelvetixLocaleProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.locale.LocaleProviderProvider
import melvetix.android.core.notification.MelvetixNotificationManager
import melvetix.android.core.onesignal.MelvetixOneSignal
import melvetix.android.core.onesignal.MelvetixOneSignalImpl
import melvetix.android.core.storage.KeyValueStoreFactory
import melvetix.android.core.storage.SharedPrefKeyValueStoreFactory

/**
 * Application-wide bindings. onesignalAppId goes only to MelvetixOneSignalImpl.
 */
fun coreModule(
        application: Application,
        webUrlProvider: BaseWebUrlProvider,
        onesignalAppId: String
): Module = newModule {
    // All three SharedPreferences bindings have the same type and differ only by name, so each
    // injection point must carry the matching qualifier to get the right file.
    bind(SharedPreferences::class.java)
            .withName(MelvetixIdSharedPrefs::class.java)
            .toProviderInstance(SharedPreferencesProvider(application, "MelvetixId"))
            .providesSingletonInScope()
    bind(SharedPreferences::class.java)
            .withName(GeneralSharedPrefs::class.java)
            .toProviderInstance(SharedPreferencesProvider(application, "com.melvetix.android_preferences"))
            .providesSingletonInScope()
    bind(SharedPreferences::class.java)
            .withName(VNextSharedPrefs::class.java)
            .toProviderInstance(SharedPreferencesProvider(application, "com.melvetix.android.vnext.sharedprefs"))
            .providesSingletonInScope()
    bind(WorkManager::class.java)
            .toProviderInstance(WorkManagerProvider(application))
            .providesSingletonInScope()
    // Bound by class, so Toothpick constructs LocaleProviderProvider itself and injects its
    // dependencies.
    bind(LocaleProvider::class.java)
        .toProvider(LocaleProviderProvider::class.java)
        .providesSingletonInScope()
    // Without providesSingletonInScope, each injection runs this lambda and gets a fresh
    // ResourceProviderImpl.
    bind(ResourceProvider::class.java)
        .toProviderInstance { ResourceProviderImpl(application) }
    bind(GeneralPrefsManager::class.java)
            .toProvider(GeneralPrefsManagerProvider::class.java)
            .providesSingletonInScope()
    bind(MelvetixNotificationManager::class.java)
            .toProviderInstance(MelvetixNotificationManagerProvider(application))
            .providesSingletonInScope()
    bind(KeyValueStoreFactory::class.java).toProviderInstance { SharedPrefKeyValueStoreFactory(application) }
    // The OneSignal wrapper is constructed eagerly while the module is built, unlike the
    // provider-based bindings.
    bind(MelvetixOneSignal::class.java).toInstance(MelvetixOneSignalImpl(application, onesignalAppId))
    bind(MelvetixLocale::class.java)
        .toProvider(MelvetixLocaleProvider::class.java)
        .providesSingletonInScope()
    // Exposes the caller-supplied provider unchanged.
    bind(BaseWebUrlProvider::class.java).toInstance(webUrlProvider)
}
