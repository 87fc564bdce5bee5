/*
 * Converts a MenuSort to a Sort, and matches a Sort by key and unwrapped value while ignoring the
 * label.
 */
package melvetix.android.core.model

import melvetix.mobile.models.Sort
import melvetix.mobile.models.menu.MenuSort

fun MenuSort.toSort() = Sort(
    label = label,
    key = key,
    value = value.value
)

fun MenuSort.matches(sort: Sort) = key == sort.key && value.value == sort.value
