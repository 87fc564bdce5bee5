/*
 * Pairs the banner ad's load status with the ad itself; the defaults mean nothing loaded yet.
 */
package melvetix.android.finder.store

import melvetix.android.core.model.finder.FinderBannerAd
import melvetix.android.state.LoadState

data class AdState(
  val loadState: LoadState = LoadState.Init,
  val bannerAd: FinderBannerAd = FinderBannerAd.NONE,
) {
  companion object {
    val NONE: AdState = AdState()
  }
}
