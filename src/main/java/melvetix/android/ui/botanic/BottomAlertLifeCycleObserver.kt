/*
 * Ties delivery of bottom alerts to a lifecycle: it subscribes on resume, disposes on pause and
 * removes itself on destroy.
 */
package melvetix.android.ui.botanic

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

internal class BottomAlertLifeCycleObserver(
    val onShowMessage: (BottomAlertMessage) -> Unit
) : DefaultLifecycleObserver {
  private var disposable: Disposable? = null

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
  }

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)
  }

  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner)
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    // Each resume opens a new subscription, and the subject replays its latest queue, so a message
    // still queued is picked up here.
    disposable = BottomAlert.observeMessage()
            .subscribeBy { onShowMessage(it) }
  }

  override fun onPause(owner: LifecycleOwner) {
    // Disposing here stops pending messages from being shown while the screen is paused.
    disposable?.dispose()
    super.onPause(owner)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    owner.lifecycle.removeObserver(this)
    super.onDestroy(owner)
  }
}
