package melvetix.android.core.ui.rv

import melvetix.mobile.models.SearchResultType

/**
 * A "See All" row was tapped: the list wants the tab of this result type (written from
 * SeeAllResultVH, which sends it, and the search results presenter, which reads its type).
 */
class ShowAllTapEvent(val type: SearchResultType)
