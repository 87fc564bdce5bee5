/*
 * Plays a video playlist from a data source that a subclass must supply. onInstallModules binds
 * the result of onCreateDataSource into the activity's Toothpick scope. onCreate binds the views,
 * then attaches the injected presenter and calls init. onDestroy detaches the presenter. The
 * remaining methods implement MelvetixVideoPlayerView: they render loading, error or content, load
 * a VideoDetail into the player, and expose close and retry clicks as observables.
 */
package melvetix.android.video

import android.os.Bundle
import com.jakewharton.rxbinding3.view.clicks
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import io.reactivex.Observable
import javax.inject.Inject
import melvetix.android.core.ext.newModule
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.core.ui.botanic.ErrorView
import melvetix.android.video.databinding.ActivityVideoBinding
import melvetix.android.video.databinding.ActivityVideoContentBinding
import melvetix.mobile.models.VideoDetail
import toothpick.Scope

/**
 * Plays the playlist of the data source that a subclass creates in [onCreateDataSource].
 */
open class MelvetixVideoActivity : TheseusBaseActivity(), MelvetixVideoPlayerView {

  @Inject lateinit var presenter: MelvetixVideoPlayerPresenter

  private lateinit var binding: ActivityVideoBinding
  private lateinit var contentBinding: ActivityVideoContentBinding
  private lateinit var errorView: ErrorView

  override fun onInstallModules(scope: Scope) {
    // The store's commands read the data source from this activity's scope.
    super.onInstallModules(scope)
    scope.installModules(newModule {
      // A subclass that does not override onCreateDataSource makes this binding throw the
      // UnsupportedOperationException.
      bind(MelvetixVideoPlayerDataSource::class.java).toInstance(onCreateDataSource(scope))
    })
  }

  open fun onCreateDataSource(scope: Scope): MelvetixVideoPlayerDataSource {
    throw UnsupportedOperationException("${javaClass.name} does not say what to play")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityVideoBinding.inflate(layoutInflater, findViewById(android.R.id.content))
    contentBinding = ActivityVideoContentBinding.bind(binding.loadingLayout.findViewById(R.id.player))
    errorView = binding.loadingLayout.findViewById(R.id.error_view)
    presenter.attachView(this)
    presenter.init()
  }

  override fun onDestroy() {
    presenter.detachView()
    super.onDestroy()
  }

  override fun play(video: VideoDetail) {
    // Each playlist entry plays its first source. An entry with no sources gets an empty string
    // instead of being dropped, so the player's list keeps the playlist's length and order.
    contentBinding.player.load(video.playlist.map { PlaylistItem(it.title, it.sources.firstOrNull() ?: "") })
  }

  override fun observeCloseButton(): Observable<Unit> = binding.closeButton.clicks()

  /**
   * Loading wins over an error; the error view shows the message the presenter made.
   */
  override fun renderViewState(viewState: MelvetixVideoViewState) {
    when {
      viewState.isLoading -> binding.loadingLayout.showLoadingView()
      viewState.errorMessage != null -> {
        errorView.setErrorMessage(viewState.errorMessage)
        // renderViewState reuses showError, so both ways of showing an error end in the same
        // showErrorView call.
        showError()
      }
      else -> binding.loadingLayout.showContentView()
    }
  }

  override fun observeRetry(): Observable<Unit> = errorView.observeRetry()

  override fun showError() {
    binding.loadingLayout.showErrorView()
  }

  override fun close() {
    finish()
  }
}
