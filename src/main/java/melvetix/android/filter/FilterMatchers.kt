/*
 * Builds predicates that treat two filter options as the same when group id and value match.
 */
package melvetix.android.filter

import melvetix.mobile.models.FilterOption

object FilterMatchers {
  fun matchingIdentity(target: FilterOption): (FilterOption) -> Boolean {
    return { option -> option.groupId == target.groupId && option.value == target.value }
  }
}
