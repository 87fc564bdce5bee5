/*
 * A Runnable with two behaviours chosen by classId, which the constructor fixes. With classId 0 it
 * calls a reflected observer method with a state value; OSObservable.notifyChange builds this form
 * when it must fire on the main thread. With classId 1 it passes an activity, a string and the
 * content's isFullBleed flag to WebViewManager._access$100. The four Object fields are shared by
 * both forms, so they hold different types depending on which constructor ran.
 */
package com.onesignal;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class OSObservable$1 implements Runnable {
    /**
     * The value is 0 from the reflection constructor and 1 from the WebViewManager constructor;
     * run uses it to pick the casts.
     */
    public final int classId;

    public final Object this$0;
    public final Object val$method;
    public final Object val$strongRefObserver;
    public final Object val$state;

    public OSObservable$1(OSObservable observable, Method method, Object strongRefObserver, Object state) {
        classId = 0;
        this$0 = observable;
        val$method = method;
        val$strongRefObserver = strongRefObserver;
        val$state = state;
    }

    /**
     * In this form val$method holds the WebViewManager, val$strongRefObserver the Activity,
     * val$state the String and this$0 the content, and run casts them back in that layout.
     */
    public OSObservable$1(WebViewManager webViewManager, Activity activity, String str, OSInAppMessageContent oSInAppMessageContent) {
        classId = 1;
        val$method = webViewManager;
        val$strongRefObserver = activity;
        val$state = str;
        this$0 = oSInAppMessageContent;
    }

    @Override
    public final void run() {
        switch (classId) {
            case 1:
                try {
                    WebViewManager._access$100((WebViewManager) val$method, (Activity) val$strongRefObserver,
                            (String) val$state, ((OSInAppMessageContent) this$0).isFullBleed);
                } catch (Exception e1) {
                    // The message is null-checked first because getMessage may return null. Only
                    // the no-WebView case is logged and swallowed; any other exception is
                    // rethrown.
                    if (e1.getMessage() != null && e1.getMessage().contains("No WebView installed")) {
                        OneSignal.Log(OneSignal$LOG_LEVEL.ERROR, "Error setting up WebView: ", e1);
                    } else {
                        throw e1;
                    }
                }
                return;
        }
        // Reflection failures here are only printed, so an observer method that throws does not
        // stop the UI thread task.
        try {
            ((Method) val$method).invoke(val$strongRefObserver, val$state);
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (InvocationTargetException e1) {
            e1.printStackTrace();
        }
    }
}
