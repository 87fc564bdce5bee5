/*
 * One page of followed dispensaries with its paging metadata; both default to empty.
 */
package melvetix.android.core.model.profile

import melvetix.android.core.model.dispensary.Dispensary
import melvetix.android.core.model.shared.PagingContext

data class ProfileFollowingStoresPage(
  val pagingContext: PagingContext = PagingContext(),
  val following: List<Dispensary> = emptyList()
)
