/*
 * Wraps an Observable so that network failures ask the user whether to retry. Errors are moved to
 * the main thread, and each HttpException or IOException shows a dialog whose subject either
 * resubscribes upstream or passes the original error on. Results are then delivered on the given
 * scheduler, which defaults to io.
 */
package melvetix.android.core.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.lang.ref.WeakReference
import retrofit2.HttpException

/**
 * Retry transformer for [HttpException] and [IOException] errors
 *
 * @param context Context to use
 * @param scheduler Scheduler to observe results on
 */
class RetryHttpError<T> @JvmOverloads constructor(context: Context, private val scheduler: Scheduler = Schedulers.io()) : ObservableTransformer<T, T> {

    /**
     * Held weakly so a long running stream does not keep the context alive, and once it is
     * collected errors simply pass through.
     */
    private val contextRef = WeakReference(context)

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        // Moving to the main thread before retryWhen makes handle run there, which the AlertDialog
        // needs.
        return upstream.observeOn(AndroidSchedulers.mainThread())
                .retryWhen { it.flatMap { handle(it) } }
                .observeOn(scheduler)
    }

    private fun handle(error: Throwable): Observable<Unit> {
        val context = contextRef.get()
        // Only HttpException and IOException with a live context get a dialog, and any other error
        // is re-emitted through Observable.error, which ends the stream.
        return if(context != null && (error is HttpException || error is IOException)) {
            // flatMap subscribes to the returned subject right away, so the later button click is
            // not missed even though a PublishSubject keeps no past values.
            val retrySubject = PublishSubject.create<Unit>()

            AlertDialog.Builder(context, R.style.MelvetixAlertDialogTheme)
                    .setTitle(R.string.error_label_network_connection)
                    .setMessage(R.string.error_text_network_connection)
                    .setPositiveButton(R.string.label_retry) { _, _ ->
                        retrySubject.onNext(Unit)
                        // Emitting Unit makes retryWhen resubscribe upstream, and completing
                        // closes this one-shot subject.
                        retrySubject.onComplete()
                    }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> retrySubject.onError(error) }
                    .setOnCancelListener { retrySubject.onError(error) }
                    .setCancelable(false)
                    .show()

            retrySubject
        } else {
            Observable.error(error)
        }
    }
}
