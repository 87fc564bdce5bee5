/*
 * An application delegate whose lifecycle hooks only forward to the interface's empty default
 * bodies.
 */
package melvetix.android.core

import android.app.Application

class ProfilingDelegate : ApplicationDelegate {

    override fun onCreate(application: Application) {
        super.onCreate(application)
    }

    override fun init(application: Application) {
        super.init(application)
    }
}
