package com.melvetix.android

import com.melvetix.android.stubserver.StubServer

/** One backend stand-in for the test JVM: the app reads its hosts once, when its URL objects load. */
object Backend {
    private val server: StubServer by lazy { StubServer.start(0) }

    fun start() {
        System.setProperty("melvetix.backend", server.baseUrl())
    }
}
