/*
 * Flattens a SortDTO into one Sort per complete value entry, sharing the option's name.
 */
@file:JvmName("SortDTOKt")

package melvetix.mobile.networking.models.sort

import melvetix.mobile.models.Sort

/**
 * A null label, name or values gives an empty list; for example, three values with one missing
 * label give two Sorts.
 */
fun SortDTO.toSort(): List<Sort> = if (this.label != null && this.name != null && this.values != null)  {
    this.values.mapNotNull {
        if (it.label != null && it.value != null) {
            Sort(it.label, this.name, it.value)
        } else {
            null
        }
    }
} else {
    emptyList()
}
