/*
 * Builds a predicate that treats sorts as equal when both value and key match.
 */
package melvetix.android.sort

import melvetix.mobile.models.Sort

object SortMatchers {
  fun matchingIdentity(target: Sort): (Sort) -> Boolean = { s ->
    s.value == target.value && s.key == target.key
  }
}
