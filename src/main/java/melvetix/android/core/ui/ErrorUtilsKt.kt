/*
 * Matches only the exact application/json type; for example, application/problem+json returns
 * false.
 */
package melvetix.android.core.ui

import okhttp3.MediaType

internal fun MediaType.isJson(): Boolean {
    return type == "application" && subtype == "json"
}
