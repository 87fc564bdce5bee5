/*
 * Builds the commands that load, edit, validate and save a strain review for the compose-review
 * store. The factory holds the store, API client and analytics context, and hands each command
 * only what it needs: the client goes to load and save, the analytics context to save and
 * validate, and only save reads the store itself.
 */
package melvetix.android.strains.review.compose.grox

import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.state.SapphireCommand
import melvetix.android.strains.review.compose.ComposeStrainReviewAnalyticsContext
import melvetix.android.strains.review.compose.ComposeStrainReviewState
import melvetix.android.strains.review.compose.ComposeStrainReviewStore
import melvetix.mobile.models.strain.ConsumptionForm
import melvetix.mobile.models.strain.ConsumptionMethod
import melvetix.mobile.models.strain.StrainPotency
import melvetix.mobile.models.strain.StrainReview

class ComposeStrainReviewCommandFactory(
  private val store: ComposeStrainReviewStore,
  private val strainApiClient: StrainApiClient,
  private val analyticsContext: ComposeStrainReviewAnalyticsContext
) {
  fun load(slug: String): SapphireCommand<ComposeStrainReviewState> = LoadStrainCommand(slug, strainApiClient)

  /**
   * Reads the review and slug from store state at the moment this is called, not when the command
   * later runs.
   */
  fun saveReview(): SapphireCommand<ComposeStrainReviewState> = SaveReviewCommand(strainApiClient, store.state.review, store.state.strain.slug, analyticsContext)

  fun toggleSelection(expandEffects: Boolean? = null, expandMedicalEffects: Boolean? = null, expandPotency: Boolean? = null, expandFlavors: Boolean? = null): SapphireCommand<ComposeStrainReviewState> =
      ToggleSectionCommand(expandEffects, expandMedicalEffects, expandPotency, expandFlavors)

  /**
   * Every parameter defaults to null, so callers name just the fields they pass.
   */
  fun updateReview(
    rating: Double? = null,
    text: String? = null,
    consumptionForm: ConsumptionForm? = null,
    consumptionMethod: ConsumptionMethod? = null,
    effects: List<String>? = null,
    medicalEffects: List<String>? = null,
    flavors: List<String>? = null,
    potencies: List<StrainPotency>? = null,
    isPrivate: Boolean? = null
  ): SapphireCommand<ComposeStrainReviewState> = UpdateReviewCommand(rating, text, consumptionForm, consumptionMethod, effects , medicalEffects, flavors, potencies , isPrivate)

  fun validateReview(review: StrainReview): SapphireCommand<ComposeStrainReviewState> = ValidateReviewCommand(review, analyticsContext)
}
