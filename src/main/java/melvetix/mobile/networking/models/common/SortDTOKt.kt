/*
 * Makes one Sort per value, all keyed by the DTO's name; a null label, name or values gives an
 * empty list.
 */
package melvetix.mobile.networking.models.common

import melvetix.mobile.models.Sort

fun SortDTO.toSort(): List<Sort> =
    if (label != null && name != null && values != null)
        values.mapNotNull { dto ->
            if (dto.label != null && dto.value != null) {
                Sort(
                    label = dto.label,
                    key = name,
                    value = dto.value
                )
            } else null
        }
    else emptyList()
