/*
 * Builds a feature flag client from the dependency scope each time get is called. The remote
 * config service is always created around the scope's Firebase client, and the local override
 * service is created only when debug is enabled; otherwise it is null.
 */
package melvetix.android.core.config.remoteconfig.providers

import android.app.Application
import com.squareup.moshi.Moshi
import javax.inject.Provider
import melvetix.android.core.config.remoteconfig.FeatureFlagClient
import melvetix.android.core.config.remoteconfig.MelvetixFirebaseRemoteConfigClient
import melvetix.android.core.config.remoteconfig.MelvetixFirebaseRemoteConfigFeatureFlagService
import melvetix.android.core.config.remoteconfig.LocalFeatureFlagService
import toothpick.Scope

class FeatureFlagClientProvider(
    private val scope: Scope,
    private val isDebugEnabled: Boolean
) : Provider<FeatureFlagClient> {

    override fun get(): FeatureFlagClient {
        val application = scope.getInstance(Application::class.java)
        val firebaseClient = scope.getInstance(MelvetixFirebaseRemoteConfigClient::class.java)
        // LocalFeatureFlagService reads and parses its raw resource in its constructor, so in
        // debug each get call reads that file again.
        return FeatureFlagClient(
            localService = if (isDebugEnabled) LocalFeatureFlagService(scope.getInstance(Moshi::class.java), application) else null,
            service = MelvetixFirebaseRemoteConfigFeatureFlagService(firebaseClient)
        )
    }
}
