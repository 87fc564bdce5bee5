package melvetix.android.finder.store

import melvetix.android.state.SapphireStore

/**
 * Holds the finder screen's state, starting from FinderState() defaults until actions replace its fields.
 */
class FinderStore : SapphireStore<FinderState>(FinderState())
