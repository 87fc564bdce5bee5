/*
 * Maps each block to a Home section; a null block list yields no sections.
 */
package melvetix.android.core.network.model.home

import melvetix.android.core.model.home.Home

internal fun HomeFeedDTO.toHome(): Home = Home(
  sections = blocks?.map { block ->
    block.toHomeSection()
  } ?: emptyList()
)
