/*
 * Forwards each DefaultLifecycleObserver callback to an Rx emitter as the matching
 * Lifecycle.Event, feeding the stream that observeEvents builds.
 */
package melvetix.android.core.ui.activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Emitter

class RxLifecycleEventObserver(
    private val emitter: Emitter<Lifecycle.Event>
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        emitter.onNext(Lifecycle.Event.ON_CREATE)
    }

    override fun onResume(owner: LifecycleOwner) {
        emitter.onNext(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause(owner: LifecycleOwner) {
        emitter.onNext(Lifecycle.Event.ON_PAUSE)
    }

    override fun onStart(owner: LifecycleOwner) {
        emitter.onNext(Lifecycle.Event.ON_START)
    }

    override fun onStop(owner: LifecycleOwner) {
        emitter.onNext(Lifecycle.Event.ON_STOP)
    }

    /**
     * Destroy is sent as onNext only, so the stream never completes by itself; it ends when the
     * subscriber disposes and the observer is removed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        emitter.onNext(Lifecycle.Event.ON_DESTROY)
    }
}
