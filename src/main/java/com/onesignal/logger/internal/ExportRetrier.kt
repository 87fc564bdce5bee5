package com.onesignal.logger.internal

import kotlin.random.Random
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Repeats an export attempt according to a [RetryPolicy].
 *
 * The caller supplies a suspending block that returns an [ExportAttempt]. The retrier calls it
 * again for retryable outcomes until the policy's attempt or backoff-budget caps are reached.
 * Between attempts it waits for a jittered, capped backoff interval, and stops as soon as the
 * abort signal completes.
 *
 * @param policy the attempt/backoff/time-budget caps to enforce.
 * @param nextRandom random source in `[0, 1)` used for jitter (default [Random.nextDouble]).
 */
internal class ExportRetrier(
    private val policy: RetryPolicy = RetryPolicy(),
    private val nextRandom: () -> Double = { Random.nextDouble() },
) {
    /**
     * Runs [attempt] until it reports [ExportAttempt.SUCCESS] or [ExportAttempt.PERMANENT], or
     * until [policy]'s attempt or time-budget cap is exhausted, or [abortSignal] completes.
     *
     * @return `true` only if an attempt succeeded.
     */
    suspend fun execute(
        abortSignal: Deferred<*>,
        attempt: suspend () -> ExportAttempt,
    ): Boolean {
        var totalBackoffMillis = 0L
        var nextBackoffMillis = policy.initialBackoffMillis
        var attemptCount = 0
        while (true) {
            attemptCount++
            when (attempt()) {
                ExportAttempt.SUCCESS -> return true
                ExportAttempt.PERMANENT -> return false
                // Retryable — fall through to the budget/backoff checks below.
                else -> Unit
            }
            // Bail if this was the final allowed attempt.
            if (attemptCount >= policy.maxAttempts) {
                // This check runs before any sleep, so the final attempt never waits.
                return false
            }
            // Bail if the abort signal has already completed.
            if (abortSignal.isCompleted) {
                return false
            }
            // Bail if the elapsed-backoff budget is exhausted.
            val remainingBudgetMillis = policy.maxTotalBackoffMillis - totalBackoffMillis
            if (remainingBudgetMillis <= 0) {
                return false
            }
            // Wait the jittered backoff interval, but never so long it busts the time budget;
            // the wait ends early if the abort signal completes.
            val sleepMillis = jittered(nextBackoffMillis).coerceAtMost(remainingBudgetMillis)
            // The budget counts the planned sleep, not the time actually waited, so an early abort
            // still uses up the full interval.
            totalBackoffMillis += sleepMillis
            // The growth uses the unjittered value, so jitter never compounds. For example, 100 ms
            // with multiplier 2.0 gives 100, 200, 400 and so on, up to maxBackoffMillis.
            nextBackoffMillis = (nextBackoffMillis * policy.backoffMultiplier).toLong().coerceAtMost(policy.maxBackoffMillis)
            val cancelled =
                withTimeoutOrNull(sleepMillis) {
                    abortSignal.await()
                }
            // A non-null result means the abort signal completed before the wait elapsed; a
            // timeout yields null and the loop tries again.
            if (cancelled != null) {
                return false
            }
        }
    }

    private fun jittered(value: Long): Long {
        // Multiplicative band: value * [1 - jitter, 1 + jitter], clamped to 0 from below only.
        val factor = (1.0 - policy.jitterFactor) + (2.0 * policy.jitterFactor * nextRandom())
        // For example, value 1000 with jitterFactor 0.25 gives 750 up to just under 1250, with the
        // fraction truncated.
        return (value * factor).toLong().coerceAtLeast(0L)
    }
}
