/*
 * Maps a brand search hit to a Brand: a null id becomes -1, and null strings become empty.
 */
package melvetix.mobile.networking.models.search

import melvetix.mobile.models.brand.Brand

internal fun GlobalSearchResultsBrandDTO.toBrand(): Brand =
    Brand(
        id ?: -1L,
        slug.orEmpty(),
        name.orEmpty(),
        description.orEmpty(),
        logo.orEmpty(),
        tagline.orEmpty()
    )
