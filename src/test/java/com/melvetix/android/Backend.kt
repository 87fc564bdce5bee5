package com.melvetix.android

import com.melvetix.android.stubserver.StubServer

/** One backend stand-in for the test JVM: the app reads its hosts once, when its URL objects load. */
object Backend {
    private val server: StubServer by lazy { StubServer.start(0) }

    fun start() {
        // Robolectric drops the app's receivers after each test; the analytics SDK's exit hook then fails to unregister
        // its own, and the crash reporter, finding no default handler, calls System.exit inside the JVM's shutdown,
        // which blocks until surefire kills the fork. Printing the trace, as a JVM without a handler does, lets it end.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        System.setProperty("melvetix.backend", server.baseUrl())
    }
}
