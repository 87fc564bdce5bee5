/*
 * Builds a Photo from the DTO's id, URL and creation time.
 */
package melvetix.mobile.networking.models.common

import melvetix.mobile.models.dispensary.Photo

fun PhotoDTO.toPhoto(): Photo =
    Photo(
        id,
        imageUrl,
        created
    )
