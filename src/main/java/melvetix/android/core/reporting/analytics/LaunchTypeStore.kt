/*
 * Records how the app was launched, judged from the referrer URI, and gives it out as the enum
 * name string that is attached to analytics events. The value lives in one mutable field, and each
 * call may overwrite it.
 */
package melvetix.android.core.reporting.analytics

import android.net.Uri

import com.google.firebase.appindexing.AndroidAppUri

import javax.inject.Singleton

@Singleton
class LaunchTypeStore {

    private var launchType = LaunchType.UNKNOWN

    fun launchString(): String = launchType.name

    fun setLaunchTypeWithURI(referrerUri: Uri?) {
        // A null referrer sets DIRECT only while nothing is known yet. Once a type is set, a later
        // null falls through to the when, matches no branch and leaves the type unchanged, as does
        // any other scheme.
        if (referrerUri == null && launchType == LaunchType.UNKNOWN) {
            launchType = LaunchType.DIRECT
        } else when (referrerUri?.scheme) {
            "http", "https" -> launchType = when (referrerUri!!.host) {
                "home-site.example" -> LaunchType.WEB_MELVETIX
                "www.google.com" -> LaunchType.WEB_GOOGLE
                else -> LaunchType.WEB_OTHER
            }
            "android-app" -> {
                // AndroidAppUri parses an android-app URI to get the referring package name.
                val packageName = AndroidAppUri.newAndroidAppUri(referrerUri!!).packageName
                launchType = when (packageName) {
                    "com.google.android.googlequicksearchbox" -> LaunchType.APP_GOOGLE
                    "com.google.appcrawler" -> LaunchType.APP_CRAWLER
                    // a referral from our own package keeps the current launch type
                    "melvetix.android.core.reporting" -> launchType
                    else -> LaunchType.APP_OTHER
                }
            }
        }
    }
}
