/*
 * Wraps the list of fallback entries; the list itself may be null, which is distinct from empty.
 */
package melvetix.android.core.network.model.finder

data class FinderFallbackResultsDTO(
  val entries: List<FinderFallbackDTO>?,
)
