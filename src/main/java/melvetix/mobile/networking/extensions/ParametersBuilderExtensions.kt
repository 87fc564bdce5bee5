/*
 * Writes query parameters onto a Ktor ParametersBuilder: pagination, coordinates, an optional
 * vaping flag and filters. Filter options are grouped by groupId. A group with one option is
 * written as filter[id]=value, and a larger group as repeated filter[id][] entries with duplicate
 * values skipped.
 */
package melvetix.mobile.networking.extensions

import io.ktor.http.ParametersBuilder
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.FilterOption

internal fun ParametersBuilder.setPagination(take: Int, skip: Int) {
  this["take"] = take.toString()
  this["skip"] = skip.toString()
}

internal fun ParametersBuilder.setLatLon(coordinate: Coordinate) {
  this["lat"] = coordinate.latitude.toString()
  this["lon"] = coordinate.longitude.toString()
}

internal fun ParametersBuilder.applyFilters(filterOptions: List<FilterOption>) {
  val filtersById = filterOptions.groupBy { it.groupId }
  for ((_, group) in filtersById) {
    // E.g. options (size,S), (size,M) and (color,red) give filter[size][]=S, filter[size][]=M and
    // filter[color]=red.
    when (group.size) {
      1 -> setFilter(group.first())
      else -> appendFilters(group)
    }
  }
}

internal fun ParametersBuilder.setVapingOptOut(vapingOptOut: Boolean) {
  // When the flag is false nothing is written, so any value already under this key stays as it is.
  if (vapingOptOut) {
    this["vaping_opt_out"] = "true"
  }
}

internal fun ParametersBuilder.appendFilter(key: String, value: String) {
  val singleFilter = "filter[$key]"
  val multipleFilters = "filter[$key][]"
  // Move an existing single-value filter over to the array form before appending.
  if (contains(singleFilter)) {
    this[singleFilter]?.let { prev ->
      append(multipleFilters, prev)
      remove(singleFilter)
    }
  }
  // Skips a value already in the array form, so each value appears only once per key.
  if (getAll(multipleFilters).orEmpty().contains(value).not()) {
    append(multipleFilters, value)
  }
}

internal fun ParametersBuilder.setFilter(filterOption: FilterOption) {
  this["filter[${filterOption.groupId}]"] = filterOption.value
}

internal fun ParametersBuilder.appendFilters(filterOptions: Collection<FilterOption>) {
  for (filterOption in filterOptions) {
    appendFilter(
      key = filterOption.groupId,
      value = filterOption.value,
    )
  }
}
