/*
 * Pairs a client id and secret. isValid is set once at construction, and INVALID is always false.
 */
package melvetix.android.core.auth.ui.v2

data class CloudFlareBypassCredentials(
    val clientId: String,
    val clientSecret: String
) {
    val isValid: Boolean = clientId.isNotBlank() && clientSecret.isNotBlank()

    companion object {
        val INVALID = CloudFlareBypassCredentials("", "")
    }
}
