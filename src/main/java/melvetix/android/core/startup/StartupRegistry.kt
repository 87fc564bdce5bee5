/*
 * Queues startup steps and runs them in registration order, launching async ones on the IO
 * dispatcher without waiting for them.
 */
package melvetix.android.core.startup

import android.app.Application
import java.util.ArrayDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartupRegistry(internal val application: Application) {
  private val startupItems = ArrayDeque<StartupItem>()
  private val asyncScope = CoroutineScope(Dispatchers.IO)

  fun register(startupItem: StartupItem) {
    startupItems.offer(startupItem)
  }

  fun startup() {
    // This loop empties the queue, so calling startup() again runs only the steps registered since
    // the last call.
    while (startupItems.isNotEmpty()) {
      val item = startupItems.pop()
      if (item.runAsync) {
        // Async steps can overlap with the steps after them, so they can't count on finishing
        // first.
        asyncScope.launch {
          item.startup(application)
        }
      } else {
        item.startup(application)
      }
    }
  }
}
