/*
 * Returns the main-thread looper through a static factory that can be replaced.
 * HandlerProvider.mainHandler reads it on each call.
 */
package com.longtailvideo.jwplayer.util;

import android.os.Looper;

public abstract class MainLooperProvider {
    /**
     * Reassigning this changes the looper for every later getLooper call.
     */
    public static LooperFactory factory = new DefaultLooperFactory((byte) 0);

    public static Looper getLooper() {
        return factory.getLooper();
    }

    public interface LooperFactory {
        Looper getLooper();
    }

    public static final class DefaultLooperFactory implements LooperFactory {
        public DefaultLooperFactory() {
        }

        /**
         * The byte argument is ignored, and the call delegates to the no-argument constructor.
         */
        public DefaultLooperFactory(byte unused) {
            this();
        }

        @Override
        public final Looper getLooper() {
            return Looper.getMainLooper();
        }
    }
}
