/*
 * Answers feature-flag queries from Split through MelvetixSplitClient and adds fixed device and
 * app attributes to every lookup. observeIsReady reports when the SDK becomes usable. Until then
 * getValue returns an empty string, so isEnabled is false before readiness.
 */
package melvetix.android.core.config.remoteconfig

import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import io.reactivex.Single
import io.split.android.client.SplitClient
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask

class SplitFeatureFlagService(
    private val context: Context,
    private val splitClient: MelvetixSplitClient,
) : FeatureFlagService {

    /**
     * Computed once at construction from package info and SDK_INT, so these values stay fixed for
     * the lifetime of this instance.
     */
    private val standardAttributes = getStandardAttributes()

    override fun observeIsReady(): Single<Boolean> {
        // The Single emits only once: if the client is already ready it succeeds at once,
        // otherwise the first of ready, cached-ready or timed-out decides the result, and the
        // emitter ignores any later events.
        return Single.create { emitter ->
            if (splitClient.isReady()) {
                emitter.onSuccess(true)
            } else {
                val onReadyEventTask = object : SplitEventTask() {
                    override fun onPostExecution(client: SplitClient) {
                        emitter.onSuccess(true)
                    }

                    override fun onPostExecutionView(client: SplitClient) {
                        // no op
                    }
                }

                val onReadyTimedOutEventTask = object : SplitEventTask() {
                    override fun onPostExecution(client: SplitClient) {
                        emitter.onSuccess(false)
                    }

                    override fun onPostExecutionView(client: SplitClient) {
                        // no op
                    }
                }

                splitClient.on(SplitEvent.SDK_READY, onReadyEventTask)
                splitClient.on(SplitEvent.SDK_READY_FROM_CACHE, onReadyEventTask)
                // A timeout emits false rather than an error, so subscribers must check the
                // emitted value.
                splitClient.on(SplitEvent.SDK_READY_TIMED_OUT, onReadyTimedOutEventTask)
            }
        }
    }

    override fun isEnabled(featureKey: String, attributes: Map<String, Any>?): Boolean {
        // Any treatment other than "on" is false, including the empty string returned when the
        // client is not ready.
        return getValue(featureKey, attributes) == "on"
    }

    override fun getValue(featureKey: String, attributes: Map<String, Any>?): String {
        if (!splitClient.client.isReady) return ""

        // Caller attributes come last in the map sum and win on clashes, so passing "platform" to
        // "web" replaces "android".
        val enrichedAttrs = if (attributes != null) standardAttributes + attributes else standardAttributes
        return splitClient.getTreatment(featureKey, enrichedAttrs)
    }

    private fun getStandardAttributes(): Map<String, Any> = mapOf(
        "platform" to "android",
        "app_version" to getAppVersionName(),
        "os_version" to SDK_INT,
        "build_number" to getAppVersionCode()
    )

    private fun getAppVersionName(): String {
        val packageName = context.packageName
        return context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    }

    @Suppress("DEPRECATION")
    private fun getAppVersionCode(): Int {
        val packageName = context.packageName
        val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        // On API 28 and up this reads longVersionCode and keeps its low 32 bits; older versions
        // use the deprecated int field.
        return if (SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode.toInt()
        } else {
            packageInfo.versionCode
        }
    }
}
