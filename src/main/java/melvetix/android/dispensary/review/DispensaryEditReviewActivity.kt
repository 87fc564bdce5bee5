/*
 * Shows a form for rating and reviewing a dispensary and acts as the passive view for
 * DispensaryEditReviewPresenter. Every rating, text and checkbox change is turned into a
 * ComposeDispensaryReviewFormChangedEvent and pushed into one PublishSubject, which the presenter
 * reads along with save clicks and retry clicks. The presenter sends back view state, validation
 * errors and a confirmation to display. onCreate must inflate the layout and wire the listeners
 * before it attaches the presenter and calls init with the slug.
 */
package melvetix.android.dispensary.review

import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.jakewharton.rxbinding3.widget.checkedChanges
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.BetterRatingBar
import melvetix.android.core.ui.LoadingLayout
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.core.ui.botanic.ErrorView
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.setVisible
import melvetix.android.dispensary.R
import melvetix.android.dispensary.review.store.ComposeDispensaryReviewFormChangedEvent
import melvetix.android.dispensary.review.store.ComposeDispensaryReviewValidationResult
import melvetix.android.dispensary.review.store.ComposeDispensaryReviewViewState
import melvetix.android.ui.botanic.BottomAlert
import melvetix.android.ui.botanic.BottomAlertMessage
import melvetix.android.ui.common.BotanicToolBar

class DispensaryEditReviewActivity : TheseusBaseActivity(), DispensaryEditReviewView {

  /**
   * Must be assigned before onCreate runs, because attachView is called there and would throw
   * UninitializedPropertyAccessException.
   */
  lateinit var presenter: DispensaryEditReviewPresenter

  private val save: MaterialButton by bind(R.id.save_button)
  private val quality: BetterRatingBar by bind(R.id.quality_rating)
  private val atmosphere: BetterRatingBar by bind(R.id.atmosphere_rating)
  private val service: BetterRatingBar by bind(R.id.service_rating)
  private val reviewInput: TextInputEditText by bind(R.id.review_input)
  private val firstTime: CheckBox by bind(R.id.first_time)
  private val recommendToFriend: CheckBox by bind(R.id.recommend_to_friend)
  private val shopAgain: CheckBox by bind(R.id.shop_again)
  private val qualityError: TextView by bind(R.id.quality_rating_error)
  private val serviceError: TextView by bind(R.id.service_rating_error)
  private val atmosphereError: TextView by bind(R.id.atmosphere_rating_error)
  private val reviewInputError: TextView by bind(R.id.review_input_error)
  private val loadingLayout: LoadingLayout by bind(R.id.dispensary_edit_review_loading_layout)
  private val errorView: ErrorView by bind(R.id.error_view)
  private val toolbar: BotanicToolBar by bind(R.id.toolbar)

  /**
   * A PublishSubject replays nothing, so an event sent before anyone subscribes is lost, for
   * example the initial checked state that checkedChanges emits during configureView.
   */
  private var events = PublishSubject.create<ComposeDispensaryReviewFormChangedEvent>()

  // Falls back to an empty slug when the extra is missing or not a string
  private val slug by lazy {
    // intent.extras may be null even after hasExtra, and the safe cast turns a non-string value
    // into null.
    val slug: String? = if (intent.hasExtra(DISPENSARY_SLUG)) intent.extras?.let {
      it[DISPENSARY_SLUG] as? String
    } else null
    slug ?: ""
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The views use bind, so the layout has to be set before configureView touches any of them.
    setContentView(R.layout.activity_dispensary_edit_review)
    configureView()
    // Attaching after configureView means the event streams the presenter asks for are already
    // wired, and init then starts loading for the slug.
    presenter.attachView(this)
    presenter.init(slug)
  }

  override fun onDestroy() {
    // Detaching before super.onDestroy stops the presenter from rendering into an activity that is
    // being torn down.
    presenter.detachView()
    super.onDestroy()
  }

  private fun configureView() {
    toolbar.apply {
      // Copies the activity's own title onto the custom toolbar, and the back arrow simply
      // finishes the activity.
      title = this@DispensaryEditReviewActivity.title
      setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
      setNavigationOnClickListener { finish() }
    }

    // Only the new rating, the second lambda argument, is forwarded; the other two arguments are
    // ignored.
    quality.ratingChangeListener = { _, rating, _ ->
      events.onNext(ComposeDispensaryReviewFormChangedEvent.QualityRatingChanged(rating))
    }
    atmosphere.ratingChangeListener = { _, rating, _ ->
      events.onNext(ComposeDispensaryReviewFormChangedEvent.AtmosphereRatingChanged(rating))
    }
    service.ratingChangeListener = { _, rating, _ ->
      events.onNext(ComposeDispensaryReviewFormChangedEvent.ServiceRatingChanged(rating))
    }
    // skipInitialValue keeps the current text from being sent as a change when the subscription is
    // made, unlike the checkbox streams below.
    reviewInput.afterTextChangeEvents()
      .skipInitialValue()
      .subscribeWithOnNext {
        events.onNext(ComposeDispensaryReviewFormChangedEvent.ReviewTextChanged(it.editable.toString()))
      }
    firstTime.checkedChanges()
      .subscribeWithOnNext {
        events.onNext(ComposeDispensaryReviewFormChangedEvent.FirstTimeCheckBoxChanged(it))
      }
    recommendToFriend.checkedChanges()
      .subscribeWithOnNext {
        events.onNext(ComposeDispensaryReviewFormChangedEvent.RecommendToFriendCheckBoxChanged(it))
      }
    shopAgain.checkedChanges()
      .subscribeWithOnNext {
        events.onNext(ComposeDispensaryReviewFormChangedEvent.ShopAgainCheckBoxChanged(it))
      }
  }

  /**
   * Returns the shared subject itself, so all field changes arrive as one stream and the event
   * subtype tells them apart.
   */
  override fun observeFormChangedEvent(): Observable<ComposeDispensaryReviewFormChangedEvent> = events

  /**
   * Emits Unit once for each tap on the save button.
   */
  override fun observeSaveClickEvent(): Observable<Unit> = save.clicks()

  override fun observeRetry(): Observable<Unit> = errorView.observeRetry()

  /**
   * Any dismissal of the dialog finishes the activity; pressing OK also posts a success
   * BottomAlert first.
   */
  override fun showConfirmation() {
    AlertDialog.Builder(this)
      .setOnDismissListener { finish() }
      .setTitle(R.string.dispensary_review_status_title)
      .setMessage(R.string.dispensary_review_status_message)
      .setPositiveButton(R.string.label_ok) { _, _ ->
        BottomAlert.send(
          BottomAlertMessage(
            iconResId = R.drawable.ic_check_circle_outline_2,
            message = getString(R.string.review_submitted)
          )
        )
        finish()
      }
      .show()
  }

  /**
   * Each error label is shown exactly when its matching validity flag is false, so a fully valid
   * result hides all four labels.
   */
  override fun showValidationErrors(validationResult: ComposeDispensaryReviewValidationResult) {
    qualityError.setVisible(!validationResult.isQualityRatingValid)
    serviceError.setVisible(!validationResult.isServiceRatingValid)
    atmosphereError.setVisible(!validationResult.isAtmosphereRatingValid)
    reviewInputError.setVisible(!validationResult.isTextValid)
  }

  override fun renderViewState(viewState: ComposeDispensaryReviewViewState) {
    // The branch order sets priority: loading wins over error, and content appears only when
    // neither flag is set.
    when {
      viewState.isLoading -> loadingLayout.showLoadingView()
      viewState.showError -> {
        errorView.setErrorMessage(viewState.errorMessage)
        loadingLayout.showErrorView()
      }
      else -> {
        loadingLayout.showContentView()
      }
    }
  }

  companion object Extras {
    /**
     * Callers put the dispensary slug under this key in the launching intent.
     */
    const val DISPENSARY_SLUG: String = "extra_location_slug"
  }
}
