/*
 * Disposal action for the stream built in RxRoom$3.subscribe: when run, it removes that stream's
 * invalidation observer from the database's tracker, so a disposed subscriber gets no further
 * table notifications.
 */
package androidx.room;

import io.reactivex.functions.Action;

public final class RxRoom$3$2 implements Action {
    public final RxRoom$3 this$0;
    public final InvalidationTracker$Observer val$observer;

    public RxRoom$3$2(RxRoom$3 rxRoom$3, RxRoom$3$1 rxRoom$3$1) {
        this.this$0 = rxRoom$3;
        this.val$observer = rxRoom$3$1;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        ((RoomDatabase) this.this$0.val$database).getInvalidationTracker().removeObserver(this.val$observer);
    }
}
