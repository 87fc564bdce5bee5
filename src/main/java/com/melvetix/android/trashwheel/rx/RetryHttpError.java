/*
 * Wraps an Observable so that a network or HTTP failure asks the user, through a dialog, whether
 * to try again, and resubscribes upstream if they accept. Errors are moved to the main thread
 * before retryWhen so handle can build the dialog there, and results continue on the given
 * scheduler afterwards. Each failure gets its own subject: an item from it makes retryWhen
 * resubscribe, an error from it ends the stream with the original failure.
 */
package com.melvetix.android.trashwheel.rx;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.melvetix.android.R;

import java.io.IOException;
import java.lang.ref.WeakReference;

import retrofit2.HttpException;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RetryHttpError<T> implements Observable.Transformer<T, T> {
    private final Scheduler scheduler;

    /**
     * Held weakly so a pending stream does not keep an Activity alive; once it has been collected,
     * every error passes straight through.
     */
    private WeakReference<Context> contextRef;

    public RetryHttpError(Context context) {
        this(context, Schedulers.io());
    }

    public RetryHttpError(Context context, Scheduler scheduler) {
        contextRef = new WeakReference<>(context);
        this.scheduler = scheduler;
    }

    @Override
    public Observable<T> call(Observable<T> upstream) {
        return upstream
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(errors -> errors.flatMap(this::handle))
            .observeOn(scheduler);
    }

    private Observable<?> handle(final Throwable error) {
        Context context = contextRef.get();
        // Any other error type, or a missing context, falls through to Observable.error, which
        // makes retryWhen terminate with that error.
        boolean handled = context != null && (error instanceof HttpException || error instanceof IOException);

        if (handled) {
            // One subject per failure; retryWhen reads its onNext as retry now and its onError as
            // give up.
            final Subject<Object, Object> signal = PublishSubject.create();

            final DialogInterface.OnClickListener respond = (dlg, button) -> {
                signal.onNext(null);
                signal.onCompleted();
            };

            final DialogInterface.OnClickListener cancel = (dlg, button) -> signal.onError(error);

            final DialogInterface.OnCancelListener backButton = (dialog) -> signal.onError(error);

            new AlertDialog.Builder(context, R.style.MelvetixAlertDialogTheme)
                .setTitle(R.string.network_error_title)
                .setMessage(R.string.network_error_message_general)
                .setPositiveButton(R.string.network_error_retry, respond)
                .setNegativeButton(android.R.string.no, cancel)
                .setOnCancelListener(backButton)
                .setCancelable(false)
                .show();

            return signal;
        }

        return Observable.error(error);
    }
}
