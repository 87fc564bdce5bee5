/*
 * Supplies the web base URL, plus a separate one for Canada.
 */
package melvetix.android.core

interface BaseWebUrlProvider {
    val url: String
    val canadaUrl: String
}
