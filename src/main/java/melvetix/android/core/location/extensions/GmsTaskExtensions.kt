/*
 * Bridges Play services tasks into RxJava Maybe emitters, destructuring each finished task into
 * its result and exception to pick the outcome.
 */
package melvetix.android.core.location.extensions

import com.google.android.gms.tasks.Task
import io.reactivex.MaybeEmitter

operator fun <T> Task<T>.component1(): T? {
    // Reading the result throws when the task did not succeed
    return try { result } catch(e: Exception) { null }
}

operator fun <T> Task<T>.component2(): Exception? {
    return exception
}

fun <T : Any> Task<T>.pipeTo(emitter: MaybeEmitter<T>) {
    pipeTo(emitter) { it }
}

/**
 * The exception is checked first, so a failure goes to tryOnError, and a null result without an
 * exception completes the Maybe empty.
 */
fun <T, R : Any> Task<T>.pipeTo(emitter: MaybeEmitter<R>, resultMapper: (T) -> R) {
    addOnCompleteListener { task ->
        val (result: T?, exception: Exception?) = task

        when {
            exception != null -> emitter.tryOnError(exception)
            result != null -> emitter.onSuccess(resultMapper(result))
            else -> emitter.onComplete()
        }
    }
}
