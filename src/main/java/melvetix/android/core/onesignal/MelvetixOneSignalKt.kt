/*
 * Adds shortcuts to MelvetixOneSignal: senders for outcomes with fixed names, and an Observable
 * that turns push-subscription observer callbacks into a stream.
 */
package melvetix.android.core.onesignal

import com.onesignal.user.subscriptions.IPushSubscriptionObserver
import com.onesignal.user.subscriptions.PushSubscriptionChangedState
import com.onesignal.user.subscriptions.PushSubscriptionState
import io.reactivex.Observable

fun MelvetixOneSignal.sendSessionsWithRetailerVisitOutcome() {
    sendUniqueOutcome("Sessions with a retailer visit")
}

fun MelvetixOneSignal.sendRetailerSessionsOutcome() {
    sendOutcome("Retailer sessions")
}

fun MelvetixOneSignal.sendSessionsWithOrderEnabledRetailerVisitOutcome() {
    sendUniqueOutcome("Sessions with an order-enabled retailer visit")
}

fun MelvetixOneSignal.sendSessionsWithAddToBagClickOutcome() {
    sendUniqueOutcome("Sessions with Add to Bag Button Click")
}

/**
 * Each subscriber registers its own observer and receives state.current only for changes after it
 * subscribes. There is no initial emission, and the stream never completes on its own.
 */
fun MelvetixOneSignal.observePushSubscription(): Observable<PushSubscriptionState> {
    return Observable.create<PushSubscriptionState> {  emitter ->
        val observer = object : IPushSubscriptionObserver {
            override fun onPushSubscriptionChange(state: PushSubscriptionChangedState) {
                emitter.onNext(state.current)
            }
        }
        addPushSubscriptionObserver(observer)
        // Disposing removes the observer, so the SDK stops calling an emitter that is no longer in
        // use.
        emitter.setCancellable {
            removePushSubscriptionObserver(observer)
        }
    }
}
