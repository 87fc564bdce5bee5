/*
 * Builds load commands from the two injected API clients; only the location changes from call to
 * call.
 */
package melvetix.android.strains.explore.grox

import melvetix.android.core.network.clients.MarqueeAdApiClient
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.state.SapphireCommand
import melvetix.mobile.models.Coordinate

class StrainExploreCommandFactory(
  private val strainApiClient: StrainApiClient,
  private val marqueeAdApiClient: MarqueeAdApiClient,
) {

  /**
   * A null location gives a command that skips the marquee ad request, so it loads genres alone.
   */
  fun load(location: Coordinate?): SapphireCommand<StrainExploreState> {
    return LoadStrainExploreCommand(
        strainApiClient = strainApiClient,
        marqueeAdApiClient = marqueeAdApiClient,
        coordinate = location
    )
  }
}
