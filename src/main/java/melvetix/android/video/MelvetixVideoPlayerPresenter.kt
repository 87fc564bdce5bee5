/*
 * Connects a video store to a player view. init subscribes to store state, wires the close button,
 * then loads media into the store, rerunning the load on each retry from the view. State returns
 * in two streams: a new model with a non-empty playlist starts playback, and load-state changes
 * render loading and error text.
 */
package melvetix.android.video

import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.ResourceProvider
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.BasePresenter
import melvetix.android.state.SapphireStoreDispatcher
import melvetix.android.video.store.MelvetixVideoCommandFactory
import melvetix.android.video.store.MelvetixVideoState
import melvetix.android.video.store.MelvetixVideoStore

class MelvetixVideoPlayerPresenter(private val store: MelvetixVideoStore,
                                 private val commandFactory: MelvetixVideoCommandFactory,
                                 private val resourceProvider: ResourceProvider) : BasePresenter<MelvetixVideoPlayerView>() {
    /**
     * Store observers subscribe before loading starts, so states produced by the load reach them.
     */
    fun init() {
        observeStore()
        observeView()
        loadMedia()
    }

    fun isVideoReady(): Boolean {
        return store.state.loadState.isSuccess
    }

    private fun observeStore() {
        playVideoOnVideoLoaded()
        renderViewStateOnLoadStateChanged()
    }

    private fun observeView() {
        safeObserveView { it.observeCloseButton().subscribeWithOnNext { view?.close() } }
    }

    private fun loadMedia() {
        // Each emission of the view's retry stream resubscribes to the command's actions, which
        // reruns the load; the actions are dispatched into the store.
        disposables += commandFactory.loadMediaCommand().actions()
                .repeatWhen { view?.observeRetry() }
                .subscribeWith(SapphireStoreDispatcher(store))
    }

    private fun playVideoOnVideoLoaded() {
        val observeState = store.observeState()
        // Keyed on model, so a change to loadState alone never restarts playback; models with an
        // empty playlist are skipped.
        val observeLoadedState = observeState.distinctUntilChanged { it.model }.filter { state -> !state.model.playlist.isEmpty() }
        disposables += observeLoadedState.observeOnMainThread().subscribeWithOnNext { view?.play(it.model) }
    }

    private fun renderViewStateOnLoadStateChanged() {
        val observable = store.observeState().distinctUntilChanged { it.loadState }
                .map { createViewState(it) }
        disposables += observable.observeOnMainThread()
                .subscribeWithOnNext { view?.renderViewState(it) }
    }

    /**
     * An error load state yields the localized error text and any other state yields null;
     * isLoading mirrors inProgress.
     */
    internal fun createViewState(state: MelvetixVideoState): MelvetixVideoViewState = MelvetixVideoViewState(state.loadState.inProgress,
            if (state.loadState.isError) resourceProvider.getString(R.string.video_error_load_error) else null)
}
