/*
 * Invalidation observer with two behaviours picked by $r8$classId. Form 0 pushes RxRoom.NOTHING
 * into an Rx emitter on every invalidation and ignores which tables changed. Form 1 passes the
 * changed table set on to another observer that it holds only weakly. Once that observer has been
 * garbage collected, form 1 unregisters itself from the tracker.
 */
package androidx.room;

import io.reactivex.ObservableEmitter;
import io.reactivex.internal.operators.observable.ObservableCreate$CreateEmitter;

import java.lang.ref.WeakReference;
import java.util.Set;

import kotlin.UnsignedKt;

public final class RxRoom$3$1 extends InvalidationTracker$Observer {
    // 0: forwards invalidations to an emitter, 1: forwards them to a weakly held observer
    public final int $r8$classId;
    /**
     * Form 0: the emitter to push into. Form 1: the InvalidationTracker to unregister from.
     */
    public final Object val$emitter;
    /**
     * Form 0: the owning RxRoom$3. Form 1: a WeakReference to the real observer.
     */
    public final Object this$0;

    public RxRoom$3$1(RxRoom$3 rxRoom$3, String[] strings, ObservableCreate$CreateEmitter observableCreate$CreateEmitter) {
        super(strings);
        this.$r8$classId = 0;
        this.this$0 = rxRoom$3;
        this.val$emitter = observableCreate$CreateEmitter;
    }

    /**
     * Passes the wrapped observer's own table list to the superclass, so the tracker watches
     * exactly the tables that observer cares about.
     */
    public RxRoom$3$1(InvalidationTracker invalidationTracker, RoomTrackingLiveData$observer$1 observer) {
        super(observer.tables);
        this.$r8$classId = 1;
        this.val$emitter = invalidationTracker;
        this.this$0 = new WeakReference<>(observer);
    }

    @Override // androidx.room.InvalidationTracker$Observer
    public final void onInvalidated(Set set) {
        int i = this.$r8$classId;
        Object obj = this.val$emitter;
        switch (i) {
            case 0:
                ((ObservableEmitter) obj).onNext(RxRoom.NOTHING);
                return;
            default:
                UnsignedKt.checkNotNullParameter(set, "tables");
                InvalidationTracker$Observer invalidationTracker$Observer = (InvalidationTracker$Observer) ((WeakReference) this.this$0).get();
                // The referent is gone, so this wrapper removes itself; otherwise it would stay
                // registered with nothing to forward to.
                if (invalidationTracker$Observer == null) {
                    ((InvalidationTracker) obj).removeObserver(this);
                    return;
                } else {
                    invalidationTracker$Observer.onInvalidated(set);
                    return;
                }
        }
    }
}
