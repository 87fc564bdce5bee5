/*
 * Shows one remote photo with its owner and upload-date metadata, while a presenter drives what is
 * shown. onInstallModules binds PhotoDetailDataSource to a provider that each subclass supplies.
 * onCreate then inflates the layout, wires the views, attaches the presenter and starts it with
 * the photo id. The presenter calls back into renderPhoto, renderViewState and showShareSheet, and
 * it reads share and retry clicks from the observe methods. Tapping the photo slides the toolbar
 * and fades the metadata in or out together.
 */
package melvetix.android.core.ui.photo.detail

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider
import melvetix.android.core.ext.newModule
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.ui.LoadingLayout
import melvetix.android.core.ui.R
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.core.ui.addListener
import melvetix.android.core.ui.botanic.ErrorView
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.visible
import melvetix.android.core.ui.image.RemoteImageLoader
import melvetix.android.core.ui.image.RemotePhotoView
import melvetix.android.nav.NavigationRequest
import toothpick.Scope

abstract class PhotoDetailActivity : TheseusBaseActivity(), PhotoDetailView {

    private val loadingLayout: LoadingLayout by bind(R.id.loading_layout)
    private val errorView: ErrorView by bind(R.id.error_view)
    private val toolbar: Toolbar by bind(R.id.toolbar)
    private val imageView: RemotePhotoView by bind(R.id.imageview)
    private val metadataView: View by bind(R.id.metadata)
    private val ownerLabel: TextView by bind(R.id.metadata_owner)
    private val dateLabel: TextView by bind(R.id.metadata_date)

    /**
     * The 0f, 0f values are replaced through setFloatValues before every start in animateToolbar.
     */
    private val toolbarAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(toolbar, View.TRANSLATION_Y, 0f, 0f)
    }

    private val metadataAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(metadataView, View.ALPHA, 0f, 0f)
    }

    lateinit var localeProvider: LocaleProvider
    /**
     * Must be assigned before onCreate runs, because onCreate attaches and initializes it at once.
     */
    lateinit var presenter: PhotoDetailPresenter

    // Accepts the photo id either as a Long extra or as a numeric String extra
    private val id: Long? by lazy {
        // A Long extra of 42L gives 42 through the cast. A String "42" fails the cast and is
        // parsed to 42, while "abc" or a missing extra gives null.
        val extras = if (intent.hasExtra("photo_id")) intent.extras else null
        extras?.get("photo_id") as? Long ?: extras?.getString("photo_id")?.toLongOrNull()
    }

    private var isToolbarVisible = true
    private var isMetadataVisible = true
    /**
     * A PublishSubject hands a click only to subscribers present at that moment, so taps made
     * before the presenter subscribes are lost.
     */
    private val shareClickSubject = PublishSubject.create<Unit>()

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)

        scope.installModules(
            newModule {
                // The provider comes from the subclass's onCreateDataSourceProvider, so each
                // subclass decides where photo data is loaded from.
                bind(PhotoDetailDataSource::class.java).toProviderInstance(onCreateDataSourceProvider(scope))
            }
        )
    }

    abstract fun onCreateDataSourceProvider(scope: Scope): Provider<out PhotoDetailDataSource>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_detail)
        configureViews()
        presenter.attachView(this)
        // A missing or unparseable id reaches the presenter as 0L.
        presenter.init(id ?: 0L)
    }

    override fun renderPhoto(vm: PhotoDetailVM) {
        // The loading view stays up until the image callback switches to the content or error
        // view.
        loadingLayout.showLoadingView()
        RemoteImageLoader.load(
            imageView = imageView,
            url = vm.url,
            onSuccess = {
                loadingLayout.showContentView()
            },
            onError = {
                loadingLayout.showErrorView()
            }
        )


        dateLabel.visible = vm.showUploadedAt
        // Reads back the visibility set just above, so the text is assigned only when the label is
        // shown.
        if (dateLabel.visible) {
            dateLabel.text = vm.uploadedAt
        }

        ownerLabel.visible = vm.showOwner
        if (ownerLabel.visible) {
            // Without LinkMovementMethod the URLSpan on the username would be drawn but would not
            // respond to taps.
            ownerLabel.movementMethod = LinkMovementMethod.getInstance()
            // Builds the owner label, then a space, then the username. Only the username span
            // opens vm.ownerProfileDeeplink.
            ownerLabel.text = SpannableStringBuilder()
                .append(getString(R.string.photo_detail_metadata_label_owner))
                .append(" ")
                .append(vm.ownerUsername, URLSpan(vm.ownerProfileDeeplink), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun renderViewState(viewState: PhotoDetailViewState) {
        // The order matters: isLoading wins over showError when both are set.
        when {
            viewState.isLoading -> loadingLayout.showLoadingView()
            viewState.showError -> loadingLayout.showErrorView()
            else -> loadingLayout.showContentView()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_photo_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share -> {
                shareClickSubject.onNext(Unit)
                // Returning true consumes the share item so it is not passed to super.
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun observeShareClick(): Observable<Unit> {
        return shareClickSubject
    }

    override fun observeRetryClick(): Observable<Unit> {
        return errorView.observeRetry()
    }

    override fun showShareSheet(shareString: String) {
        navigator.navigateTo(NavigationRequest.Share(shareString))
    }

    override fun onDestroy() {
        // The view is detached before super.onDestroy so the presenter no longer calls into a
        // destroyed activity.
        presenter.detachView()
        super.onDestroy()
    }

    private fun configureViews() {
        // Each tap flips both the toolbar and the metadata to the opposite of their recorded
        // state.
        imageView.setOnPhotoTapListener { view, x, y ->
            animateToolbar(!isToolbarVisible)
            animateMetadata(!isMetadataVisible)
        }

        setSupportActionBar(toolbar)
        setTitle(null)
        errorView.setErrorMessage(R.string.photo_detail_load_error)
    }

    private fun animateMetadata(show: Boolean) {
        // Returns early when already in the requested state, so no redundant animation starts.
        if (show && isMetadataVisible || !show && !isMetadataVisible) {
            return
        }

        // With show = true the alpha runs from 0 to 1. With show = false it runs from 1 to 0.
        val fromAlpha = if (show) 0.0f else 1.0f
        val toAlpha = if (show.not()) 0.0f else 1.0f

        // Cancels any run in progress before retargeting, so rapid taps do not leave two fades
        // racing.
        metadataAnimator.cancel()
        metadataAnimator.setFloatValues(fromAlpha, toAlpha)
        metadataAnimator.addListener(
            onStart = { listener, _ ->
                if (show) {
                    metadataView.visible = true
                }
            },

            onEnd = { listener, _ ->
                if (show.not()) {
                    // The view is hidden only after the fade-out ends, so the fade stays visible.
                    metadataView.visible = false
                }
                metadataAnimator.removeListener(listener)
            }
        )

        metadataAnimator.start()
        // The flag records the target state right away, not at the animation's end, so a second
        // tap reverses from that target.
        isMetadataVisible = show
    }

    private fun animateToolbar(show: Boolean) {
        if (show && isToolbarVisible || !show && !isToolbarVisible) {
            return
        }

        // With a toolbar height of 56, showing runs from -56 to 0 and hiding runs from 0 to -56.
        val fromY = if (show) -toolbar.height.toFloat() else 0.0f
        val toY = if (show.not()) -toolbar.height.toFloat() else 0.0f

        toolbarAnimator.cancel()
        toolbarAnimator.setFloatValues(fromY, toY)
        toolbarAnimator.addListener(
            onStart = { listener, animator ->
                if (show) {
                    toolbar.visibility = View.VISIBLE
                }
            },

            onEnd = { listener, animator ->
                if (show.not()) {
                    // INVISIBLE keeps the toolbar's layout space, so the content below does not
                    // jump.
                    toolbar.visibility = View.INVISIBLE
                }
                toolbarAnimator.removeListener(listener)
            }
        )

        toolbarAnimator.start()
        isToolbarVisible = show
    }
}
