/*
 * Wraps a Split client obtained from SplitClientProvider and forwards treatment lookups, event
 * tracking and event listeners to it. setEmail writes a user key to SplitUserStore (the MD5 hex of
 * the email, or null), destroys the current client and takes a fresh one from the provider, so
 * client changes over time.
 */
package melvetix.android.core.config.remoteconfig

import io.split.android.client.SplitClient
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask
import java.security.MessageDigest
import melvetix.android.core.config.remoteconfig.providers.SplitClientProvider
import timber.log.Timber

class MelvetixSplitClient(
    private val provider: SplitClientProvider,
    private val splitUserStore: SplitUserStore
) {
    /**
     * setEmail replaces this value, so read it at each use rather than keeping a reference that
     * may point to a destroyed instance.
     */
    var client: SplitClient = provider.get()
        private set

    fun isReady(): Boolean = client.isReady

    fun getTreatment(
        split: String,
        attributes: Map<String, Any>? = null
    ): String {
        return if (attributes != null) {
            client.getTreatment(split, attributes)
        } else {
            client.getTreatment(split)
        }
    }

    fun track(
        eventType: String,
        properties: Map<String, Any>? = null
    ) {
        if (properties != null) {
            client.track(eventType, properties)
        } else {
            client.track(eventType)
        }
    }

    fun setEmail(email: String?) {
        if (email.isNullOrBlank()) {
            // Clear the Split user key so the installation key is used, then recreate the client.
            splitUserStore.setUserKey(null)
            client.destroy()
            client = provider.get()
        } else {
            // Use the hashed email as the Split user key, then recreate the client.
            splitUserStore.setUserKey(md5Hash(email))
            client.destroy()
            client = provider.get()
        }
    }

    /**
     * Registers on the current client only, so listeners added before setEmail replaces the client
     * are not carried over to the new one.
     */
    fun on(
        event: SplitEvent,
        task: SplitEventTask
    ) {
        client.on(event, task)
    }

    /**
     * Each digest byte becomes two lowercase hex digits, giving 32 characters; on failure it
     * returns null, which setEmail stores as no user key.
     */
    private fun md5Hash(input: String): String? {
        return try {
            MessageDigest
                .getInstance("MD5")
                .digest(input.toByteArray())
                .joinToString(separator = "") { "%02x".format(it) }
        } catch (ex: Throwable) {
            Timber.e(ex)
            null
        }
    }
}
