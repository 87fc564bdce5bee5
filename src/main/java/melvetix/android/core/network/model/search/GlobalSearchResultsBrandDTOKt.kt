/*
 * Maps a brand DTO to Brand: a null id becomes -1, null strings become "", and availableCountries
 * and claimed are dropped.
 */
package melvetix.android.core.network.model.search

import melvetix.mobile.models.brand.Brand

fun GlobalSearchResultsBrandDTO.toBrand(): Brand = Brand(
    id = id ?: -1L,
    slug = slug ?: "",
    name = name ?: "",
    shortDescription = description ?: "",
    logoImageUrl = logo ?: "",
    tagline = tagline ?: ""
)
