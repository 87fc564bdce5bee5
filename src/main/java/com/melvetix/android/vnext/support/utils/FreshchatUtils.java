/*
 * Holds a static TheseusFreshchatUtils and forwards its message-update events to the app event bus
 * on the main thread. init must run before getUnreadMessageCount, which otherwise calls through a
 * null field.
 */
package com.melvetix.android.vnext.support.utils;

import android.content.Context;

import com.melvetix.android.context.MelvetixApplication;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import melvetix.android.kitchensink.TheseusFreshchatUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@Deprecated
public class FreshchatUtils {
    private static TheseusFreshchatUtils freshchatUtils;

    public static void init(TheseusFreshchatUtils freshchatUtils) {
        FreshchatUtils.freshchatUtils = freshchatUtils;

        final Observable<TheseusFreshchatUtils.UpdateMessagesEvent> freshchatObservable =
                RxJavaInterop.toV1Observable(freshchatUtils.observeFreshchatMessageUpdates())
                .observeOn(AndroidSchedulers.mainThread());

        // The returned Subscription is not kept, so nothing here unsubscribes from the update
        // stream.
        freshchatObservable.subscribe(MelvetixApplication.getInstance().getEventBus()::post);
    }

    public static void getUnreadMessageCount(Context context, TheseusFreshchatUtils.UnreadMessagesCallback callback) {
        freshchatUtils.getUnreadMessageCount(callback);
    }
}
