/*
 * Scrolls to the "review" anchor through scrollTo, unlike the delayed animateScrollTo helper.
 */
package melvetix.android.strains.detail.ui

internal suspend fun AnchoredScrollState.scrollToReview() {
  scrollTo("review")
}
