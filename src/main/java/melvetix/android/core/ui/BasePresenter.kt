package melvetix.android.core.ui

import androidx.annotation.CallSuper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Holds the view between attachView and detachView. Subscriptions kept in [disposables] end at
 * detach, so nothing is delivered to a view that has gone.
 */
open class BasePresenter<V : Any> {

    protected var view: V? = null
        private set

    protected val disposables = CompositeDisposable()

    @CallSuper
    open fun attachView(view: V) {
        this.view = view
    }

    @CallSuper
    open fun detachView() {
        disposables.clear()
        view = null
    }

    /**
     * Subscribes through the attached view and keeps the subscription until detach. Without a
     * view nothing is subscribed.
     */
    protected fun safeObserveView(subscribe: (V) -> Disposable) {
        view?.let { disposables += subscribe(it) }
    }
}
