/*
 * Store for the filter screen's state, seeded with a FilterScreenState built from its default
 * arguments.
 */
package melvetix.android.filter

import melvetix.android.core.ActivitySingleton
import melvetix.android.state.SapphireStore

@ActivitySingleton
class FilterScreenStore : SapphireStore<FilterScreenState>(
        FilterScreenState()
)
