/*
 * Builds a Split client: get() takes the Application and SplitUserStore from the Toothpick scope,
 * configures the SDK, picks a user key and returns the client of a newly built factory. Each get()
 * builds a new factory and client, so a caller wanting one shared client must keep the result.
 */
package melvetix.android.core.config.remoteconfig.providers

import android.app.Application
import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.api.Key
import java.util.UUID
import javax.inject.Provider
import melvetix.android.core.config.remoteconfig.SplitUserStore
import toothpick.Scope

class SplitClientProvider constructor(
    private val scope: Scope,
    private val apiKey: String,
    private val isDebugEnabled: Boolean
) : Provider<SplitClient> {
    override fun get(): SplitClient {
        val context = scope.getInstance(Application::class.java)
        val splitUserStore = scope.getInstance(SplitUserStore::class.java)

        val splitConfig = SplitClientConfig.builder()
            .impressionsRefreshRate(60)
            .trafficType("consumer")

        // Debug builds set a log level; otherwise the SDK's default stays.
        if (isDebugEnabled) {
            splitConfig.logLevel(3)
        }

        val splitFactory = SplitFactoryBuilder.build(
            apiKey,
            Key(getSplitKey(splitUserStore)),
            splitConfig.build(),
            context
        )

        return splitFactory.client()
    }

    // Uses the stored key, or creates and stores a new random one when none is set.
    private fun getSplitKey(splitUserStore: SplitUserStore): String {
        // orEmpty turns a null key into an empty string, so a missing key and a blank one both
        // lead to a new UUID.
        val splitKey = splitUserStore.getSplitKey().orEmpty()
        if (splitKey.isNotBlank()) {
            return splitKey
        }

        val installationKey = UUID.randomUUID().toString()
        splitUserStore.setInstallationKey(installationKey)

        return installationKey
    }
}
