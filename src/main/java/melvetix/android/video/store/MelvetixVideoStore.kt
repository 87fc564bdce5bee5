package melvetix.android.video.store

import melvetix.android.core.ActivitySingleton
import melvetix.android.state.SapphireStore

/**
 * Starts from MelvetixVideoState.NONE until a command updates it.
 */
@ActivitySingleton
class MelvetixVideoStore : SapphireStore<MelvetixVideoState>(MelvetixVideoState.NONE)
