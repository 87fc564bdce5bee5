package melvetix.android.core.network

import android.app.Application
import melvetix.android.core.ext.getAppVersionName
import melvetix.mobile.networking.UserAgentProvider

class MelvetixUserAgentProvider(private val application: Application) : UserAgentProvider {
    override fun getUserAgent(): String {
        val version: String = application.getAppVersionName()
        // The result is "android/" followed by the app's version name, with no device or OS
        // details.
        return "android/$version"
    }
}
