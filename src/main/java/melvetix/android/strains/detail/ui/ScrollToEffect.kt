/*
 * Scrolls to the "effect" anchor through scrollTo, unlike the delayed animateScrollTo helper.
 */
package melvetix.android.strains.detail.ui

internal suspend fun AnchoredScrollState.scrollToEffect() {
  scrollTo("effect")
}
