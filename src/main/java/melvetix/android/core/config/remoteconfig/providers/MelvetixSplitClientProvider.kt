package melvetix.android.core.config.remoteconfig.providers

import javax.inject.Provider
import melvetix.android.core.config.remoteconfig.MelvetixSplitClient
import melvetix.android.core.config.remoteconfig.SplitUserStore
import toothpick.Scope

class MelvetixSplitClientProvider constructor(
    private val scope: Scope,
    private val apiKey: String,
    private val isDebugEnabled: Boolean
) : Provider<MelvetixSplitClient> {
    /**
     * Each call builds a new MelvetixSplitClient and hands it a provider, so no Split factory is
     * created here.
     */
    override fun get(): MelvetixSplitClient {
        val splitUserStore = scope.getInstance(SplitUserStore::class.java)
        val splitClientProvider = SplitClientProvider(scope, apiKey, isDebugEnabled)

        return MelvetixSplitClient(splitClientProvider, splitUserStore)
    }
}
