package melvetix.mobile.networking.models.menu

import melvetix.mobile.models.menu.Menu
import melvetix.mobile.models.menu.MenuSorts

/** Convert MenuV2 DTOs into a Menu domain object. */
internal fun MenuV2EnvelopeDTO.toMenu(): Menu {
  // Missing metadata yields empty filters and sorts rather than failing.
  val filters = createMenuFilterGroups(metadata?.availableFilters ?: emptyList())
  val sorts = createMenuSortGroupV2(metadata?.availableSorts ?: emptyList())

  val items = data?.map { it.toMenuItem() } ?: emptyList()
  // Null metadata or count reports zero, even when items are present.
  val totalCount = metadata?.totalCount ?: 0
  return Menu(
    menuItems = items,
    filters = filters,
    sorters = sorts,
    totalCount = totalCount,
  )
}

/** Map filter group DTOs to domain filter groups. */
fun createMenuFilterGroups(filters: List<MenuFilterGroupDTO>) =
  filters
    // Distance and dispensary-name groups are never shown
    .filter { it.name !in listOf("distance_ranges", "dispensary_name") }
    .mapNotNull { it.toMenuFilterGroup() }

/** Build the sort options list for the v2 path, prefixed with "Recommended". */
fun createMenuSortGroupV2(sorts: List<MenuSortGroupDTO>) =
  MenuSortFactory
    .buildOptionsV2(sorts)
    .toMutableList()
    .apply {
      // Inserted at index 0 so Recommended always precedes server-supplied sorts.
      add(0, MenuSorts.recommended)
    }
