package melvetix.android.finder.store

import io.reactivex.Single
import melvetix.android.core.config.remoteconfig.FeatureFlagClient
import melvetix.android.core.network.clients.FinderApiClient
import melvetix.android.finder.FinderServiceFinderDataSource
import melvetix.android.finder.store.filter.FinderFilterFactory
import melvetix.mobile.data.finder.FinderDataSource
import melvetix.mobile.data.finder.StoreLocatorFinderDataSource
import melvetix.mobile.networking.clients.MelvetixApiClient

/**
 * Supplies a [FinderDataSource] to use for a map Finder, choosing the data source
 * from a feature flag each time it's provided
 */
class FinderDataSourceProvider(
    private val melvetixApiClient: MelvetixApiClient,
    private val finderApiClient: FinderApiClient,
    private val finderFilterFactory: FinderFilterFactory,
    private val featureFlagClient: FeatureFlagClient
) {
    /**
     * Each flag emission builds a new data source, so no instance is shared between calls to
     * get().
     */
    fun get(): Single<FinderDataSource> {
        return featureFlagClient.enableFinderStoresV1Datasource.map { enable ->
            dataSourceFor(enable)
        }
    }

    private fun dataSourceFor(enable: Boolean): FinderDataSource {
        // True selects the store-locator source on the Melvetix API client. False selects the Finder
        // service source, the only one that uses the filter factory.
        return if (enable) {
            StoreLocatorFinderDataSource(melvetixApiClient)
        } else {
            FinderServiceFinderDataSource(finderApiClient, finderFilterFactory)
        }
    }
}
