/*
 * Runs callers' actions only once the user is logged in, and starts the web login flow when they
 * are not. The async variant waits for the host lifecycle to pause and resume, then checks the
 * login state again. authTransformer holds back each stream item until a web login completes.
 */
package melvetix.android.core.auth.ui

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import melvetix.android.core.auth.ui.v2.WebAuthenticator
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.error.UnknownErrorHandler
import melvetix.android.core.ui.activity.observeEvents

class AuthHelper(
        private val lifecycle: Lifecycle,
        private val webAuthenticator: WebAuthenticator,
        private val authService: MelvetixAuthService
) {
    fun performAuthenticatedAsyncAction(action: () -> Disposable) : Disposable =
            when {
                authService.loggedIn -> action()
                else -> CompositeDisposable().apply {
                    // Events before the first ON_PAUSE are skipped, so only a resume that follows
                    // a pause counts. doOnSubscribe starts login once the subscription is in
                    // place.
                    this += lifecycle.observeEvents()
                            .skipWhile { event -> event != Lifecycle.Event.ON_PAUSE }
                            .filter { event -> event == Lifecycle.Event.ON_RESUME }
                            .take(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { webAuthenticator.login() }
                            .subscribeBy(
                                    onError = UnknownErrorHandler::throwUnknown,
                                    onNext = {
                                        when {
                                            // If the user is still logged out after resuming, the
                                            // action never runs.
                                            authService.loggedIn -> this += action()
                                        }
                                    })
                }
            }

    fun performAuthenticatedAction(action: () -> Unit) : Disposable =
            performAuthenticatedAsyncAction {
                action()
                // A synchronous action has nothing to cancel, so an empty disposable fills the
                // async signature.
                Disposables.empty()
            }

    fun <T> authTransformer() = ObservableTransformer<T, T> { source ->
        source.flatMap { event ->
            when {
                authService.loggedIn -> Observable.just(event)
                else -> {
                    // login is called inside flatMap, so each item that arrives while logged out
                    // starts its own login flow.
                    webAuthenticator.login()
                    // The login state is read on the first completion signal, and a failed login
                    // yields an empty stream, which drops the item.
                    webAuthenticator.observeAuthComplete()
                            .take(1)
                            .map { complete -> authService.loggedIn }
                            .flatMap { loggedIn -> when {
                                loggedIn -> Observable.just(event)
                                else ->Observable.empty()
                            }}
                }
            }
        }
    }
}
