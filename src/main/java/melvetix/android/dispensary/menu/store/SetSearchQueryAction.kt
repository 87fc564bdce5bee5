/*
 * Stores the query exactly as given, without the trimming that UpdateSearchQueryAction applies.
 */
package melvetix.android.dispensary.menu.store

class SetSearchQueryAction(private val query: String) : (DispensaryMenuState) -> DispensaryMenuState {
  override fun invoke(oldState: DispensaryMenuState) = oldState.copy(searchQuery = query)
}
