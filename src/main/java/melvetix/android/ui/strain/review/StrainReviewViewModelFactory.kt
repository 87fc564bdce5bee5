/*
 * Builds StrainReviewViewModels from a review and an initial expanded flag, and hands every
 * instance the same user, auth, analytics and resource collaborators.
 */
package melvetix.android.ui.strain.review

import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.ui.v2.WebAuthenticator
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.user.UserViewModel
import melvetix.mobile.models.strain.StrainReview

/**
 * Factory for StrainReviewViewModels.
 */
class StrainReviewViewModelFactory(
  private val userViewModel: UserViewModel,
  private val authService: MelvetixAuthService,
  private val authenticator: WebAuthenticator,
  private val analyticsContext: AnalyticsContext,
  private val resourceProvider: ResourceProvider
) {
  /**
   * Each call returns a new view model with its own expanded state and helpful counter, both
   * seeded from the given review and flag.
   */
  fun newInstance(review: StrainReview, expanded: Boolean): StrainReviewViewModel {
    return StrainReviewViewModel(
      review,
      expanded,
      userViewModel,
      authService,
      authenticator,
      analyticsContext,
      resourceProvider
    )
  }
}
