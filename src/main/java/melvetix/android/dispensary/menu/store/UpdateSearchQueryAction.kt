/*
 * Stores the search query with leading and trailing whitespace trimmed, so "  blue  " becomes
 * "blue".
 */
package melvetix.android.dispensary.menu.store

class UpdateSearchQueryAction(private val searchQuery: String) : (DispensaryMenuState) -> DispensaryMenuState {
  override fun invoke(oldState: DispensaryMenuState): DispensaryMenuState =
      oldState.copy(searchQuery = searchQuery.trim())
}
