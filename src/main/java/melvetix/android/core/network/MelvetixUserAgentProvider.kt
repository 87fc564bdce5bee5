/*
 * Reports the user agent as "android/" plus the app version name, read on each access. A null
 * version gives just "android/".
 */
package melvetix.android.core.network

import android.app.Application
import melvetix.android.core.ext.appVersionName
import melvetix.mobile.networking.UserAgentProvider

class MelvetixUserAgentProvider(private val application: Application) : UserAgentProvider {
    override val userAgent: String get() {
        val version: String = application.appVersionName.orEmpty()
        return "android/$version"
    }
}
