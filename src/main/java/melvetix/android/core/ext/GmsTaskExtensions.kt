package melvetix.android.core.ext

import com.google.android.gms.tasks.Task
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import io.reactivex.Single

operator fun <T> Task<T>.component1(): T? =
    try {
        // result throws if the task failed or is not complete. Catching it lets destructuring
        // yield null instead of crashing the listener.
        result
    } catch (e: Exception) {
        null
    }

operator fun <T> Task<T>.component2(): Exception? = exception

/**
 * Identity mapper: the task's result is passed on unchanged.
 */
fun <T : Any> Task<T>.pipeTo(emitter: MaybeEmitter<T>) = pipeTo(emitter) { it }

// Convert a maybe from a GMS task and a mapping closure.
fun <T : Any, R : Any> Task<T>.pipeTo(
    emitter: MaybeEmitter<R>,
    resultMapper: (T) -> R,
) {
    // The listener runs once, when the task completes. The exception takes priority over any
    // result.
    this.addOnCompleteListener { (result, exception) ->
        when {
            // Pass on the exception if available
            exception != null -> emitter.tryOnError(exception)
            // If there is a result, send result on to mapper and then onto the maybe
            result != null -> resultMapper(result)
                .let(emitter::onSuccess)
            // No result, no exception, and task being complete means the value we are waiting on is null
            else -> emitter.onComplete()
        }
    }
}

// Converts a GMS Task into an Rx single
fun <T : Any> Task<T>.toSingle(): Single<T> = Single.create { emitter ->
    this.addOnCompleteListener {
        val (result, exception) = it
        // Emitter has been disposed before the result was returned
        if (emitter.isDisposed) return@addOnCompleteListener
        when {
            // tryOnError does not send the error to the global Rx handler if the emitter was
            // disposed meanwhile.
            exception != null -> emitter.tryOnError(exception)
            result != null -> emitter.onSuccess(result)
            // No exception was present and no result is available... This should be impossible
            else -> emitter.tryOnError(NullPointerException("Result of task is null!"))
        }
    }
}

fun <T : Any> Task<T>.toObservable(): Observable<T> = Observable.create { emitter ->
    this.addOnCompleteListener {
        val (result, exception) = it
        // Emitter has been disposed before the result was returned
        if (emitter.isDisposed) return@addOnCompleteListener
        when {
            exception != null -> emitter.tryOnError(exception)
            result != null -> {
                // Emit result, followed by complete for a single value observable
                emitter.onNext(result)
                // Completing right after the single onNext makes this a one-element stream.
                emitter.onComplete()
            }
            // No exception was present and no result is available... This should be impossible
            else -> emitter.tryOnError(NullPointerException("Result of task is null!"))
        }
    }
}
