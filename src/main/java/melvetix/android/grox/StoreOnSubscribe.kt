/*
 * Turns a store's state changes into an Observable. Each subscriber gets its own listener that
 * pushes states to its emitter, and that listener is removed from the store when the subscriber
 * disposes.
 */
package melvetix.android.grox

import com.groupon.grox.Store

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Cancellable

class StoreOnSubscribe<STATE : Any>(
  private val store: Store<STATE>
) : ObservableOnSubscribe<STATE> {

  override fun subscribe(emitter: ObservableEmitter<STATE>) {
    val listener = object : Store.StateChangeListener<STATE> {
      override fun onStateChanged(state: STATE) {
        // Emits on whatever thread the store notifies from, because no scheduler is applied here.
        emitter.onNext(state)
      }
    }

    emitter.setCancellable(object : Cancellable {
      override fun cancel() {
        // Runs on dispose, so the store stops holding this emitter.
        store.unsubscribe(listener)
      }
    })

    store.subscribe(listener)
  }
}
