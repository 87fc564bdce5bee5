/*
 * Turns one StrainReview into what a review card shows and does: section flags and labels, an
 * expand toggle, a helpful counter, upvoting and reporting. Expanded state and the counter live in
 * BehaviorSubjects, so each observer gets the current value at once and every later change. Upvote
 * and report require a login, log an analytics tap and then delegate to UserViewModel, returning
 * its Disposable.
 */
package melvetix.android.ui.strain.review

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject

import java.time.ZonedDateTime

import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.ui.v2.WebAuthenticator
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.model.toAnalyticsData
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.ui.reviews.ConsumerReviewCardViewObserver
import melvetix.android.ui.strain.R
import melvetix.android.ui.strain.common.EffectIcons
import melvetix.android.ui.strain.common.FlavorIcons
import melvetix.android.user.UserViewModel
import melvetix.mobile.models.strain.ConsumptionMethod
import melvetix.mobile.models.strain.StrainReview
import melvetix.mobile.ui.user.ConsumerReviewViewModel
import melvetix.mobile.ui.user.helpfulCountText

/**
 * MVVM view model for generating strings and icon resource IDs for rendering
 * reviews for a strain.
 */
class StrainReviewViewModel(
  val review: StrainReview,
  expanded: Boolean,
  private val userViewModel: UserViewModel,
  private val authService: MelvetixAuthService,
  private val authenticator: WebAuthenticator,
  private val analyticsContext: AnalyticsContext,
  val resourceProvider: ResourceProvider
) : ConsumerReviewViewModel, ConsumerReviewCardViewObserver {

  private var isExpanded = expanded
  private val isExpandedSubject = BehaviorSubject.createDefault(expanded)

  val id: Long = review.id
  /**
   * Initialized before helpfulCounterSubject, so the subject's default is the review's own count.
   * setHelpfulCounter only runs after construction, once the subject exists.
   */
  private var helpfulCounter = review.helpfulCount
  private fun setHelpfulCounter(value: Int) {
    helpfulCounter = value
    helpfulCounterSubject.onNext(helpfulCounter)
  }

  private val helpfulCounterSubject = BehaviorSubject.createDefault(helpfulCounter)

  override val createdAt: ZonedDateTime? = review.createdAt
  override val rating: Double = review.rating
  override val text: String = review.text
  override val username: String = review.username
  val isPrivate: Boolean = review.isPrivate
  /**
   * These flags are fixed at construction from the review, and the card hides the matching section
   * when one is false.
   */
  val showMethod: Boolean = (review.consumptionMethod != null)
  val showFlavors: Boolean = review.flavors.isNotEmpty()
  val showFeelings: Boolean = review.feelings.isNotEmpty()

  /**
   * This is evaluated on each access, and a null method or any value other than SMOKE or VAPORIZE
   * gives an empty string.
   */
  val consumptionMethodText: String get() =
    when (review.consumptionMethod) {
      ConsumptionMethod.SMOKE -> resourceProvider.getString(R.string.strain_review_consumption_method_smoke)
      ConsumptionMethod.VAPORIZE -> resourceProvider.getString(R.string.strain_review_consumption_method_vaporize)
      else -> ""
    }

  /**
   * Capped at three, so a review with five flavors shows the first three. Each access builds new
   * view models, and an icon may be null.
   */
  val flavors: List<StrainTraitViewModel> get() =
    review
      .flavors
      .take(3)
      .map { StrainTraitViewModel(it, FlavorIcons.getIconResId(it)) }
  val feelings: List<StrainTraitViewModel> get() =
    review
      .feelings
      .take(3)
      .map { StrainTraitViewModel(it, EffectIcons.getIconResId(it)) }

  /**
   * This toggles rather than only expanding, and it logs the read_full_review tap on every call,
   * collapsing included.
   */
  override fun expandReview() {
    val readFullReviewEvent = createReadMoreTapEvent()
    analyticsContext.logEvent(readFullReviewEvent)
    isExpanded = !isExpanded
    isExpandedSubject.onNext(isExpanded)
  }

  override fun observeIsExpanded(): Observable<Boolean> = isExpandedSubject

  /**
   * The text comes from the latest count, and helpfulCountText may yield null.
   */
  override fun observeHelpfulCounterText(): Observable<String?> =
    helpfulCounterSubject
      .map { helpfulCountText(it) }

  /**
   * Logged-out users are sent to login and nothing else changes. Otherwise the existing upvote
   * picks the direction: with a count of 5 and an upvote already present, the counter drops to 4
   * and the upvote is deleted; without one, it rises to 6 and an upvote is added. The counter
   * changes here regardless of what the returned operation does.
   */
  override fun toggleUpvote(): Disposable {
    if (!authService.loggedIn) {
      authenticator.login()
      return Disposables.empty()
    }

    val isHelpful = userViewModel.didUpvoteReview(review.id)
    val helpfulEvent = createTapHelpfulEvent(isHelpful)
    // The event records the state before the toggle, so is_helpful true means this tap removes an
    // upvote.
    analyticsContext.logEvent(helpfulEvent)

    return if (isHelpful) {
      setHelpfulCounter(helpfulCounter - 1)
      userViewModel.deleteReviewUpvote(review.id)
    } else {
      setHelpfulCounter(helpfulCounter + 1)
      userViewModel.upvoteReview(review.id)
    }
  }

  override fun observeDidUpvote(): Observable<Boolean> =
    userViewModel.observeReviewUpvoted(review.id)

  /**
   * This uses the same login gate as toggleUpvote, so the tap is logged only for logged-in users.
   */
  override fun reportReview(): Disposable {
    if (!authService.loggedIn) {
      authenticator.login()
      return Disposables.empty()
    }

    val reportReviewEvent = createReportReviewTapEvent()
    analyticsContext.logEvent(reportReviewEvent)

    return userViewModel.reportStrainReview(review.id)
  }

  override fun observeReported(): Observable<Boolean> =
    userViewModel.observeReviewReported(review.id)

  private fun createReadMoreTapEvent(): LogEvent {
    val data = review
      .toAnalyticsData()
      .toMutableMap()
    return LogEvent.tap(
      screen = analyticsContext.screen,
      target = "read_full_review",
      data = data
    )
  }

  private fun createReportReviewTapEvent(): LogEvent {
    val data = review
      .toAnalyticsData()
      .toMutableMap()
    return LogEvent.tap(
      screen = analyticsContext.screen,
      target = "report",
      data = data
    )
  }

  private fun createTapHelpfulEvent(isHelpful: Boolean): LogEvent {
    val data = review
      .toAnalyticsData()
      .toMutableMap()
    // The key goes into a copy made by toMutableMap, which leaves the map from toAnalyticsData
    // unchanged.
    data["is_helpful"] = isHelpful
    return LogEvent.tap(
      screen = analyticsContext.screen,
      target = "helpful",
      data = data
    )
  }
}
