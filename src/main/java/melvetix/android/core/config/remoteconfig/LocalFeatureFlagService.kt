package melvetix.android.core.config.remoteconfig

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import io.reactivex.Single
import melvetix.mobile.logging.Logger

/**
 * If there is no local "localfeatureflags.json" file, this service is inactive and will return null for everything.
 * If there is a "localfeatureflags.json" file, all feature flag requests will be served from the local file.
 * The file is formatted like so:
 *  ```
 *  {
 *      "use_items_in_cart_query": true,
 *      "some_key_value_thing": "some string value"
 *   }
 *   ```
 */
class LocalFeatureFlagService(
    moshi: Moshi,
    context: Context
) : FeatureFlagService {

    private val logger = Logger.withContext("LocalFeatureFlagService")

    /**
     * Built once at construction. A missing raw resource (id 0) logs an error and gives an empty
     * map. JSON that parses to null also gives an empty map. Either way every lookup then returns
     * null.
     */
    private val localFlagsMap: Map<String, Any> = context.resources
        .getIdentifier("localfeatureflags", "raw", context.packageName)
        .takeIf { it != 0 }
        ?.let { context.resources.openRawResource(it).use { stream -> stream.readBytes().toString(Charsets.UTF_8) } }
        ?.let { json -> moshi.adapter<Map<String, Any>>().fromJson(json).orEmpty() }
        ?.also { map -> logger.debug("Successfully parsed local feature flag overrides $map") }
        ?: run {
            logger.error("localfeatureflags.json not found.")
            emptyMap()
        }

    /**
     * The file is already read in the constructor, so this reports ready immediately.
     */
    override fun observeIsReady(): Single<Boolean> = Single.just(true)

    /**
     * Values that aren't Booleans, such as "true" as a string, give null rather than throwing.
     */
    override fun isEnabled(featureKey: String, attributes: Map<String, Any>?): Boolean? = localFlagsMap[featureKey] as? Boolean

    /**
     * Booleans and numbers aren't converted to text; any value that isn't a String gives null.
     */
    override fun getValue(featureKey: String, attributes: Map<String, Any>?): String? = localFlagsMap[featureKey] as? String
}
