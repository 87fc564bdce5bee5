/*
 * Factories for state-update functions. Each one captures a value and returns a copy of the state
 * with only that field replaced, leaving every other field as it was.
 */
package melvetix.android.strains.explore.grox

import melvetix.android.state.LoadState
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.MarqueeAd
import melvetix.mobile.models.strain.StrainGenre

object StrainExploreStateActions {

  /**
   * Replaces the whole list instead of appending, so a repeated load overwrites the earlier
   * genres.
   */
  fun setGenres(genres: List<StrainGenre>): (StrainExploreState) -> StrainExploreState {
    return { it.copy(genres = genres) }
  }

  fun setLoadState(loadState: LoadState): (StrainExploreState) -> StrainExploreState {
    return { it.copy(loadState = loadState) }
  }

  fun setMarqueeAds(marqueeAds: List<MarqueeAd>): (StrainExploreState) -> StrainExploreState {
    return { it.copy(marqueeAds = marqueeAds) }
  }

  fun setLocation(location: Coordinate?): (StrainExploreState) -> StrainExploreState {
    return { it.copy(location = location) }
  }
}
