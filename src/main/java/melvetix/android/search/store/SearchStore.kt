/*
 * Holds SearchState, starting from its defaults: empty queries and Init load states.
 */
package melvetix.android.search.store

import melvetix.mobile.ui.state.Store

class SearchStore : Store<SearchState>(SearchState())
