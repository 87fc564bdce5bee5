/*
 * A single page of favorite strains, together with its paging context; both fields are nullable.
 */
package melvetix.android.core.network.model.profile

import melvetix.android.core.network.model.shared.PagingContextDTO

data class ProfileStrainFavoritePageDTO(
    val pagingContext: PagingContextDTO? = null,
    val favorites: List<ProfileStrainFavoriteDTO>? = null
)
