/*
 * Adapter whose behaviour is picked by $r8$classId, wrapping the single object in val$maybe. As a
 * Function it can return a fixed Maybe, read from a NavDeepLinkBuilder, cast through a Class, or
 * spread an Object[] into a 2-, 3- or 4-argument function. As a SingleObserver it forwards a
 * Single's outcome either into a coroutine continuation or into a CompletableObserver. As a bundle
 * callback it sets the result of an FCM broadcast.
 */
package androidx.room;

import androidx.navigation.NavDeepLinkBuilder;

import com.onesignal.FCMBroadcastReceiver;
import com.onesignal.NotificationBundleProcessor$ProcessBundleReceiverCallback;
import com.onesignal.NotificationBundleProcessor$ProcessedBundleResult;

import io.reactivex.CompletableObserver;
import io.reactivex.Maybe;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function4;
import io.reactivex.internal.operators.maybe.MaybeToSingle;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.tasks.TasksKt$awaitImpl$2$2;

import okio.internal._ByteString;

public final class RxRoom$4 implements Function, NotificationBundleProcessor$ProcessBundleReceiverCallback, SingleObserver {
    // Selects which of the merged roles this instance plays.
    public final int $r8$classId;
    /**
     * The wrapped object, by role: a Maybe, a NavDeepLinkBuilder, a Class, a BiFunction, Function3
     * or Function4, a MaybeToSingle, a continuation, a CompletableObserver or an
     * FCMBroadcastReceiver.
     */
    public final Object val$maybe;

    public RxRoom$4(Object obj, int i) {
        this.$r8$classId = i;
        this.val$maybe = obj;
    }

    /**
     * Roles 2 to 4 treat the argument as an array and delegate to the array overload, which checks
     * the arity. The default role wraps the single argument in a one-element array, passes it to
     * the zipper stored in the MaybeToSingle's defaultValue, and rejects a null result with a
     * named error.
     */
    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        int i = this.$r8$classId;
        Object obj2 = this.val$maybe;
        switch (i) {
            case 0:
                return (Maybe) obj2;
            case 1:
                return ((NavDeepLinkBuilder) obj2).get();
            case 2:
                return apply((Object[]) obj);
            case 3:
                return apply((Object[]) obj);
            case 4:
                return apply((Object[]) obj);
            case 5:
                return ((Class) obj2).cast(obj);
            default:
                Object apply = ((Function) ((MaybeToSingle) obj2).defaultValue).apply(new Object[]{obj});
                _ByteString.requireNonNull(apply, "The zipper returned a null value");
                return apply;
        }
    }

    /**
     * The length is checked against the wrapped function's arity before unpacking, so a wrong-size
     * array fails with an IllegalArgumentException naming both sizes instead of an index error.
     * Ids 2 and 3 use BiFunction and Function3, and any other id is treated as Function4. For
     * example, [a, b, c, d] becomes apply(a, b, c, d).
     */
    public Object apply(Object[] objArr) throws Exception {
        int i = this.$r8$classId;
        Object obj = this.val$maybe;
        switch (i) {
            case 2:
                if (objArr.length != 2) {
                    throw new IllegalArgumentException("Array of size 2 expected but got " + objArr.length);
                }
                return ((BiFunction) obj).apply(objArr[0], objArr[1]);
            case 3:
                if (objArr.length != 3) {
                    throw new IllegalArgumentException("Array of size 3 expected but got " + objArr.length);
                }
                return ((Function3) obj).apply(objArr[0], objArr[1], objArr[2]);
            default:
                if (objArr.length != 4) {
                    throw new IllegalArgumentException("Array of size 4 expected but got " + objArr.length);
                }
                return ((Function4) obj).apply(objArr[0], objArr[1], objArr[2], objArr[3]);
        }
    }

    /**
     * Role 0 resumes the continuation with a failure result wrapping the error. Every other role
     * forwards the error to the CompletableObserver.
     */
    @Override // io.reactivex.SingleObserver
    public void onError(Throwable th) {
        int i = this.$r8$classId;
        Object obj = this.val$maybe;
        switch (i) {
            case 0:
                ((CancellableContinuation) obj).resumeWith(ResultKt.createFailure(th));
                return;
            default:
                ((CompletableObserver) obj).onError(th);
                return;
        }
    }

    /**
     * Role 0 ignores the result. Otherwise, for an ordered broadcast, the result code is set to -1
     * in every case. The broadcast is also aborted when the result is flagged isDup or
     * isWorkManagerProcessing. A null result is handled like an ordinary one.
     */
    @Override // com.onesignal.NotificationBundleProcessor$ProcessBundleReceiverCallback
    public void onBundleProcessed(NotificationBundleProcessor$ProcessedBundleResult notificationBundleProcessor$ProcessedBundleResult) {
        int i = this.$r8$classId;
        Object obj = this.val$maybe;
        switch (i) {
            case 0:
                return;
            default:
                if (notificationBundleProcessor$ProcessedBundleResult == null) {
                    FCMBroadcastReceiver fCMBroadcastReceiver = (FCMBroadcastReceiver) obj;
                    // Result codes belong only to ordered broadcasts, so each branch checks that
                    // first and does nothing otherwise.
                    if (fCMBroadcastReceiver.isOrderedBroadcast()) {
                        fCMBroadcastReceiver.setResultCode(-1);
                        return;
                    }
                    return;
                } else {
                    if (!notificationBundleProcessor$ProcessedBundleResult.isDup && !notificationBundleProcessor$ProcessedBundleResult.isWorkManagerProcessing) {
                        FCMBroadcastReceiver fCMBroadcastReceiver2 = (FCMBroadcastReceiver) obj;
                        if (fCMBroadcastReceiver2.isOrderedBroadcast()) {
                            fCMBroadcastReceiver2.setResultCode(-1);
                            return;
                        }
                        return;
                    }
                    FCMBroadcastReceiver fCMBroadcastReceiver3 = (FCMBroadcastReceiver) obj;
                    if (fCMBroadcastReceiver3.isOrderedBroadcast()) {
                        // Aborting keeps later receivers in the ordered chain from also receiving
                        // this broadcast.
                        fCMBroadcastReceiver3.abortBroadcast();
                        fCMBroadcastReceiver3.setResultCode(-1);
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * Role 0 registers a cancellation handler built from the disposable, so cancelling the
     * coroutine reaches the subscription. Every other role passes the disposable straight on.
     */
    @Override // io.reactivex.SingleObserver
    public void onSubscribe(Disposable disposable) {
        int i = this.$r8$classId;
        Object obj = this.val$maybe;
        switch (i) {
            case 0:
                ((CancellableContinuation) obj).invokeOnCancellation(new TasksKt$awaitImpl$2$2(disposable, 2));
                return;
            default:
                ((CompletableObserver) obj).onSubscribe(disposable);
                return;
        }
    }

    /**
     * Role 0 resumes the continuation with the value. Every other role drops the value and signals
     * completion, turning a Single into a Completable.
     */
    @Override // io.reactivex.SingleObserver
    public void onSuccess(Object obj) {
        int i = this.$r8$classId;
        Object obj2 = this.val$maybe;
        switch (i) {
            case 0:
                ((CancellableContinuation) obj2).resumeWith(obj);
                return;
            default:
                ((CompletableObserver) obj2).onComplete();
                return;
        }
    }
}
