/*
 * Copies a decoded photo field by field into the Photo model, keeping nulls as they are.
 */
package melvetix.mobile.networking.models

import melvetix.mobile.models.dispensary.Photo

fun PhotoDTO.toPhoto(): Photo {
    return Photo(
        id = id,
        imageUrl = imageUrl,
        created = created,
    )
}
