/*
 * Turns refresh gestures into Unit events on an Observable emitter, and disposing the subscription
 * detaches the listener.
 */
package melvetix.android.core.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.ObservableEmitter

/**
 * Create emitter of [SwipeRefreshLayout] refresh events
 */
class SwipeRefreshEmitter(swipeRefreshLayout: SwipeRefreshLayout, emitter: ObservableEmitter<Unit>) {

    init {
        // Registered before the listener so disposal always clears it.
        emitter.setCancellable { swipeRefreshLayout.setOnRefreshListener(null) }
        swipeRefreshLayout.setOnRefreshListener { emitter.onNext(Unit) }
    }
}
