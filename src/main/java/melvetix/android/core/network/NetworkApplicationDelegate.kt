/*
 * Application delegate for the network layer; both hooks only forward to the ApplicationDelegate
 * defaults and add nothing.
 */
package melvetix.android.core.network

import android.app.Application
import melvetix.android.core.ApplicationDelegate

class NetworkApplicationDelegate : ApplicationDelegate {
    override fun init(application: Application) {
        super.init(application)
    }

    override fun onCreate(application: Application) {
        super.onCreate(application)
    }
}
