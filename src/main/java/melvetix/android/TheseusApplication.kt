/*
 * Exposes bypass credentials through a getter that always returns null.
 */
package melvetix.android

import melvetix.android.core.auth.ui.v2.CloudFlareBypassCredentials

val cloudFlareBypassCredentials: CloudFlareBypassCredentials?
    get() = null
