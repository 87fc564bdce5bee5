/*
 * Waits 600 ms, then animates the scroll state to the given anchor.
 */
package melvetix.android.strains.detail.ui

import kotlinx.coroutines.delay

internal suspend fun AnchoredScrollState.animateScrollToAnchorAfterDelay(anchorTo: String) {
  delay(600)
  animateScrollTo(anchorTo)
}
