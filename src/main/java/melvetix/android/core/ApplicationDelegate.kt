package melvetix.android.core

import android.app.Application

/**
 * A way to encapsulate lifecycle elements grouped by
 * areas of responsibility.
 */
interface ApplicationDelegate {
    /**
     * Both defaults are empty, so implementers override only the hooks they need.
     */
    fun onCreate(application: Application) {}
    fun init(application: Application) {}
}
