/*
 * Builds the state commands the strain hub runs, handing each the same API client. loadData turns
 * one set of request parameters into either a pagination command or a plain load command, and
 * loadHeaderMetadata builds a command that loads the header data for a playlist type. Callers
 * decide which command to run and when.
 */
package melvetix.android.strains.hub.state

import melvetix.android.state.SapphireCommand
import melvetix.android.strains.hub.state.commands.LoadStrainPlaylistCommand
import melvetix.android.strains.hub.state.commands.LoadStrainPlaylistMetadataCommand
import melvetix.android.strains.hub.state.commands.PaginateStrainPlaylistCommand
import melvetix.mobile.models.strain.StrainPlaylistType
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.models.strain.GetStrainPlaylistV2Params

class StrainHubCommandFactory(
  private val melvetixApiClient: MelvetixApiClient,
) {

  /**
   * Both branches receive identical params and client; the flag alone chooses which command type
   * is returned.
   */
  fun loadData(
    params: GetStrainPlaylistV2Params,
    isPaginating: Boolean,
  ): SapphireCommand<StrainHubState> =
    if (isPaginating) {
      PaginateStrainPlaylistCommand(
        params = params,
        apiClient = melvetixApiClient,
      )
    } else {
      LoadStrainPlaylistCommand(
        params = params,
        apiClient = melvetixApiClient,
      )
    }

  fun loadHeaderMetadata(type: StrainPlaylistType): SapphireCommand<StrainHubState> =
    LoadStrainPlaylistMetadataCommand(
      type = type,
      apiClient = melvetixApiClient,
    )
}
