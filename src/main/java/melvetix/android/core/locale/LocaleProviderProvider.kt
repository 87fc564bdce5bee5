/*
 * Dependency-injection provider that builds a LocaleProvider from a field-injected locale and
 * resources.
 */
package melvetix.android.core.locale

import javax.inject.Inject
import javax.inject.Provider
import melvetix.android.core.ResourceProvider

/**
 * Provides a [LocaleProvider] built from the injected [MelvetixLocale] and [ResourceProvider].
 */
class LocaleProviderProvider @Inject constructor() : Provider<LocaleProvider> {

    @Inject
    lateinit var melvetixLocale: MelvetixLocale
    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Each call creates a new LocaleProvider; both fields must be injected first.
     */
    override fun get(): LocaleProvider {
        return LocaleProvider(melvetixLocale, resourceProvider)
    }
}
