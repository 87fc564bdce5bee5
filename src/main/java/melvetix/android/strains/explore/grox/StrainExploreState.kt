/*
 * Immutable snapshot of the explore screen's genres, marquee ads, load progress and location; the
 * defaults form the empty Init state.
 */
package melvetix.android.strains.explore.grox

import melvetix.android.state.LoadState
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.MarqueeAd
import melvetix.mobile.models.strain.StrainGenre

data class StrainExploreState(
    val genres: List<StrainGenre> = listOf(),
    val loadState: LoadState = LoadState.Init,
    val marqueeAds: List<MarqueeAd> = listOf(),
    val location: Coordinate? = null
)
