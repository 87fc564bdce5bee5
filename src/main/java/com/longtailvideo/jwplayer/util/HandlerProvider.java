/*
 * Builds a Handler for the main thread by passing the looper from MainLooperProvider to the
 * current static factory. Because both factories can be replaced, either one changes what
 * mainHandler returns.
 */
package com.longtailvideo.jwplayer.util;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerProvider {
    /**
     * Public and mutable; a replacement applies to every later mainHandler call.
     */
    public static HandlerFactory factory = new DefaultHandlerFactory((byte) 0);

    public static Handler mainHandler() {
        return factory.createHandler(MainLooperProvider.getLooper());
    }

    public interface HandlerFactory {
        Handler createHandler(Looper looper);
    }

    public static final class DefaultHandlerFactory implements HandlerFactory {
        public DefaultHandlerFactory() {
        }

        /**
         * The byte argument is ignored, and the call delegates to the no-argument constructor.
         */
        public DefaultHandlerFactory(byte unused) {
            this();
        }

        @Override
        public final Handler createHandler(Looper looper) {
            return new Handler(looper);
        }
    }
}
