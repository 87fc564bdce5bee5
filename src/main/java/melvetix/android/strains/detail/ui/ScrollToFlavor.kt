/*
 * Scrolls to the "flavor" anchor through scrollTo, unlike the delayed animateScrollTo helper.
 */
package melvetix.android.strains.detail.ui

internal suspend fun AnchoredScrollState.scrollToFlavor() {
  scrollTo("flavor")
}
