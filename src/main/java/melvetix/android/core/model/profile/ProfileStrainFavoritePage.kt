/*
 * One page of favorited strains with paging metadata, defaulting to an empty page.
 */
package melvetix.android.core.model.profile

import melvetix.android.core.model.menu.StrainInfo
import melvetix.android.core.model.shared.PagingContext

data class ProfileStrainFavoritePage(
  val pagingContext: PagingContext = PagingContext(),
  val favorites: List<StrainInfo> = emptyList()
)
