package com.onesignal.common.threading

import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.Lazy

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Dispatcher pools whose lane executors, dispatchers and scopes are created on first access
 * instead of at construction.
 *
 * The pools instance can be created up front, but nothing is built until something asks for a
 * lane's dispatcher, a scope, or calls [prewarm].
 *
 * [prewarm] builds the four lanes on a background thread. If it never runs or fails, a lane is
 * simply built on first use. Every warm path catches [Throwable], so one lane failure never stops
 * the others or escapes to the caller.
 *
 * Thread safety relies on Kotlin's synchronized `lazy`: two threads asking for the same lane at
 * once see the same executor. [shutdown] only touches executors and scopes that were already
 * built and never starts a build.
 */
internal class LazyDispatcherPools : DispatcherPools {
    private val closed = AtomicBoolean(false)

    // Holders only: no thread pool is built until the lane's dispatcher is asked for.
    private val ioLane = LazyExecutorLane(Lane.IO)
    private val defaultExecutorLane = LazyExecutorLane(Lane.DEFAULT)
    private val serialLane = LazyExecutorLane(Lane.SERIAL_IO)
    private val ingressLane = LazyExecutorLane(Lane.INGRESS)

    override val io: DispatcherLane = ioLane
    override val defaultLane: DispatcherLane = defaultExecutorLane
    override val serialIO: DispatcherLane = serialLane
    override val ingress: DispatcherLane = ingressLane

    // Each scope uses its lane's dispatcher with its own SupervisorJob, and is created on first use.
    private val ioScopeLazy =
        lazy { CoroutineScope(SupervisorJob() + ioLane.dispatcher) }

    private val defaultScopeLazy =
        lazy { CoroutineScope(SupervisorJob() + defaultExecutorLane.dispatcher) }

    private val serialScopeLazy =
        lazy { CoroutineScope(SupervisorJob() + serialLane.dispatcher) }

    private val ingressScopeLazy =
        lazy { CoroutineScope(SupervisorJob() + ingressLane.dispatcher) }

    // The running prewarm thread, if any; shutdown takes it to interrupt it.
    private val prewarmThread = AtomicReference<Thread?>(null)

    override val ioScope: CoroutineScope get() = built(ioScopeLazy)

    override val defaultScope: CoroutineScope get() = built(defaultScopeLazy)

    override val serialIOScope: CoroutineScope get() {
        return built(serialScopeLazy)
    }

    override val ingressScope: CoroutineScope get() = built(ingressScopeLazy)

    /**
     * Only the first, building access goes through StartupTimeline.mainBuildingLane; once the lazy
     * holds a value it is returned directly.
     */
    private fun <T> built(lazy: Lazy<T>): T =
        if (lazy.isInitialized()) {
            lazy.value
        } else {
            StartupTimeline.mainBuildingLane { lazy.value }
        }

    override fun prewarm() {
        if (closed.get()) return
        // One warm thread for all four lanes; each lane is warmed separately, so one failing
        // never stops the others.
        val thread =
            Thread({
                // Ingress is warmed first; the rest follow.
                warm(Lane.INGRESS) { ingressScope }
                warm(Lane.IO) { ioScope }
                warm(Lane.DEFAULT) { defaultScope }
                warm(Lane.SERIAL_IO) { serialIOScope }
            }, "OneSignal-prewarm")
        // A daemon thread never keeps the process alive if warming is still running at exit.
        thread.isDaemon = true
        thread.priority = Thread.NORM_PRIORITY
        // Published before start so shutdown() can always find and interrupt it.
        if (prewarmThread.compareAndSet(null, thread)) {
            startPrewarm(thread)
        }
    }

    /**
     * Starts [thread], removing the published handle again if the pools were closed meanwhile
     * or the start fails.
     */
    private fun startPrewarm(thread: Thread) {
        // Rechecked after publishing, because shutdown may have set closed between the check in
        // prewarm and the compareAndSet.
        if (closed.get()) {
            // Clears only this thread's handle, leaving any handle shutdown has already taken or
            // replaced.
            prewarmThread.compareAndSet(thread, null)
            return
        }
        try {
            DispatcherTestHooks.beforeLazyPrewarmStart?.invoke()
            thread.start()
        } catch (t: Throwable) {
            // Do not leave a never-started thread published; rethrow the failure.
            prewarmThread.compareAndSet(thread, null)
            throw t
        }
    }

    override fun shutdown() {
        // Close before reading the handle: a prewarm that publishes afterwards sees closed=true
        // in startPrewarm and removes its own handle.
        closed.set(true)
        // Interrupt the warm thread and wait a bounded time for it; the result is ignored.
        val thread = prewarmThread.getAndSet(null)
        if (thread != null) {
            thread.interrupt()
            // Waits at most 250 ms; an InterruptedException from join is swallowed so shutdown
            // always goes on to the scopes and lanes.
            runCatching { thread.join(250) }
        }
        // Cancel only scopes that were already created.
        for (holder in listOf(ioScopeLazy, defaultScopeLazy, serialScopeLazy, ingressScopeLazy)) {
            if (holder.isInitialized()) {
                // Checking isInitialized keeps shutdown from building a scope, and so a lane
                // executor, just to cancel it.
                runCatching { holder.value.cancel() }
            }
        }
        for (lane in listOf(ioLane, defaultExecutorLane, serialLane, ingressLane)) {
            lane.shutdown()
        }
    }

    private fun warm(
        lane: Lane,
        getter: () -> CoroutineScope,
    ) {
        DispatcherTestHooks.beforeLazyWarm?.invoke(lane.name)
        // Stop before building if the pools were already closed.
        if (closed.get()) return
        // Null means the getter threw and the failure was already logged.
        val scope = resolveScope(getter) ?: return
        // Close may have landed while resolving: cancel the scope instead of launching into it.
        if (closed.get()) {
            runCatching { scope.cancel() }
            return
        }
        // The empty launch dispatches one task on the lane; a rejected dispatch is logged, not
        // thrown.
        runCatching { scope.launch { } }
            .exceptionOrNull()?.let(::logWarmFailure)
    }

    // A failure resolving a scope must not stop the remaining warms: log it and return null.
    private fun resolveScope(getter: () -> CoroutineScope): CoroutineScope? =
        runCatching(getter).getOrElse {
            logWarmFailure(it)
            null
        }

    private fun logWarmFailure(t: Throwable) {
        // After close, build and launch failures are dropped without logging.
        if (closed.get()) return
        OneSignalDispatchers.logFailure("lazy prewarm failed", t)
    }

    /**
     * A lane whose executor and dispatcher are built on first use.
     */
    private inner class LazyExecutorLane(
        private val lane: Lane,
    ) : DispatcherLane {
        // Null when the pools are closed or the build failed; the dispatcher then falls back.
        private val executorLazy =
            lazy { createExecutor() }

        private val dispatcherLazy =
            lazy {
                val executor = executorLazy.value
                val dispatcher =
                    if (executor == null) {
                        // A lane first asked for after close, or whose build failed, gets the
                        // fallback dispatcher instead of throwing.
                        lane.fallbackDispatcher()
                    } else {
                        try {
                            executor.asCoroutineDispatcher()
                        } catch (t: Throwable) {
                            OneSignalDispatchers.logFailure("lazy $lane fell back", t)
                            lane.fallbackDispatcher()
                        }
                    }
                // Reported once per lane, whether the real or the fallback dispatcher was built.
                StartupTimeline.laneReady(lane)
                dispatcher
            }

        private fun createExecutor(): ThreadPoolExecutor? {
            if (closed.get()) return null
            return try {
                buildExecutor()
            } catch (t: Throwable) {
                OneSignalDispatchers.logFailure("lazy $lane fell back", t)
                DispatcherTestHooks.beforeFallbackCreate?.invoke(lane.name)
                null
            }
        }

        private fun buildExecutor(): ThreadPoolExecutor? {
            DispatcherTestHooks.beforeLaneCreate?.invoke(lane.name)
            // Close may land during the hook: do not build an executor shutdown would miss.
            if (closed.get()) return null
            val executor = newLaneExecutor(lane)
            DispatcherTestHooks.afterExecutorCreate?.invoke(lane.name, executor)
            // Close ran while building: shut the new executor down here.
            if (closed.get()) executor.shutdownNow()
            // A shut-down executor is never handed out; null means the fallback dispatcher.
            return executor.takeUnless { it.isShutdown }
        }

        override val dispatcher: CoroutineDispatcher
            get() = built(dispatcherLazy)

        fun shutdown() {
            // Only an executor that was already built is shut down; this never starts a build.
            if (!executorLazy.isInitialized()) return
            // The value is null for lanes that fell back; there is nothing to shut down then.
            runCatching { executorLazy.value?.shutdownNow() }
        }
    }
}
