/*
 * Logs the action at debug level through Timber, then passes it unchanged along the chain.
 */
package melvetix.android.grox

import com.groupon.grox.Store

import timber.log.Timber

class DebugMiddleware<STATE> : Store.Middleware<STATE> {

  override fun intercept(chain: Store.Middleware.Chain<STATE>?) {
    Timber.d("Action: ${chain?.action()}")
    chain?.proceed(chain.action())
  }
}
