/*
 * A single page of followed stores, together with its paging context; both fields are nullable.
 */
package melvetix.android.core.network.model.profile

import melvetix.android.core.network.model.shared.PagingContextDTO

data class ProfileFollowingStoresPageDTO(
    val pagingContext: PagingContextDTO?        = null,
    val following: List<ProfileFollowingStoreDTO>?  = null
)
