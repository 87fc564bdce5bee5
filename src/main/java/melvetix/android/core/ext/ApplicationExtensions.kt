package melvetix.android.core.ext

import android.app.Application

/**
 * Null when the package lookup throws or versionName is unset.
 */
val Application.appVersionName: String?
    get() = runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull()
