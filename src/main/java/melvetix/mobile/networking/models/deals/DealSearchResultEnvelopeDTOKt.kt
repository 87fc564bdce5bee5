/*
 * Turns a decoded deal search envelope into a DealSearchResult, mapping each deal through
 * toMenuDeal and gathering metadata filter options into DealFilters. Missing data, metadata or
 * filters become an empty deal list, default DealFilters and a total count of 0.
 */
@file:JvmName("DealSearchResultEnvelopeDTOKt")

package melvetix.mobile.networking.models.deals

import melvetix.mobile.models.menu.DealFilters
import melvetix.mobile.models.menu.DealSearchResult
import melvetix.mobile.networking.models.menu.MenuDealDTO
import melvetix.mobile.networking.models.menu.toMenuDeal

fun DealSearchResultEnvelopeDTO.toDealSearchResult(): DealSearchResult {
    // Stays null when metadata or its filter list is absent, which selects the default DealFilters
    // below.
    val availableFilters = metadata?.availableFilters?.let {
        toDealFilters(it)
    }

    val deals = (data ?: emptyList()).map(MenuDealDTO::toMenuDeal)
    val filters = availableFilters ?: DealFilters()
    return DealSearchResult(
        deals = deals,
        availableFilters = filters,
        totalCount = metadata?.totalCount ?: 0
    )
}

fun toDealFilters(filters: List<DealFilterDTO>): DealFilters {
    val categories = mutableListOf<String>()
    val dispensaries = mutableListOf<String>()

    filters.forEach { filter ->
        val options = filter.options ?: emptyList()
        // Only the categories and dispensaries keys are collected, and other or null keys are
        // skipped. Repeated keys keep appending, so two categories groups with options A and B
        // give [A, B].
        when (filter.key) {
            "categories" -> options.mapTo(categories)
            "dispensaries" -> options.mapTo(dispensaries)
        }
    }

    return DealFilters(categories = categories, dispensaries = dispensaries)
}

// Adds the non-null option keys to the destination list.
fun List<DealFilterOptionDTO>.mapTo(destination: MutableList<String>): List<String> =
    mapNotNullTo(destination) { it.key }
