package melvetix.mobile.networking.endpoints

import io.ktor.http.ParametersBuilder
import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuSorts

// filter[{groupKey}][] = {value}
internal fun ParametersBuilder.setMenuFilters(
    filters: List<MenuFilterOption>
) {
    // append keeps every option, so two values in one group send two "filter[group][]" entries. An
    // empty list adds nothing.
    filters.forEach { filter ->
        append("filter[${filter.groupKey}][]", filter.value)
    }
}

// sort[{index}][{key}] = {value}, skipping the recommended sort
internal fun ParametersBuilder.setMenuSorts(sorts: List<MenuSort>) {
    // Indexes count only the kept sorts, so [recommended, a] sends sort[0][a's key].
    sorts.filterNot { it == MenuSorts.recommended }.forEachIndexed { index, sort ->
        append("sort[$index][${sort.key}]", sort.value.value)
    }
}

// q = {query}
internal fun ParametersBuilder.setQueryIfNotBlank(query: String) {
    if (query.isNotBlank()) {
        set("q", query)
    }
}

// boost = {type}, plus strain_name = {value} for strain name boosts
internal fun ParametersBuilder.setMenuBoostIfNotNull(boost: MenuBoost?) {
    if (boost != null) {
        set("boost", boost.type)

        if (boost is MenuBoost.StrainName) {
            set("strain_name", boost.value)
        }
    }
}
