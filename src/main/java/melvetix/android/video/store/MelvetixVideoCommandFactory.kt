/*
 * Creates a new media-loading command on each call, bound to the shared data source; callers see
 * only SapphireCommand.
 */
package melvetix.android.video.store

import melvetix.android.state.SapphireCommand
import melvetix.android.video.MelvetixVideoPlayerDataSource

class MelvetixVideoCommandFactory(
  private val videoPlayerDataSource: MelvetixVideoPlayerDataSource
) {
  fun loadMediaCommand(): SapphireCommand<MelvetixVideoState> = LoadMediaCommand(videoPlayerDataSource)
}
