package melvetix.android.core.network

import javax.inject.Inject
import javax.inject.Provider
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.core.network.clients.DispensaryApiClientImpl
import melvetix.mobile.networking.clients.MelvetixApiClient

/**
 * melvetixApiClient is set only by injection. Calling get() on an instance built by hand throws
 * UninitializedPropertyAccessException.
 */
class DispensaryApiClientProvider : Provider<DispensaryApiClient> {
    @Inject
    lateinit var melvetixApiClient: MelvetixApiClient

    override fun get(): DispensaryApiClient {
        return DispensaryApiClientImpl(melvetixApiClient)
    }
}
