package melvetix.android.core.ext

import android.app.Application

/**
 * Null when the package lookup throws or versionName is unset.
 */
val Application.appVersionName: String?
    get() = runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull()

/** The version name as the about screen shows it; empty when there is none. */
fun Application.getVersionString(): String = appVersionName.orEmpty()
