/*
 * Pairs a tab's display title with the retail type it selects.
 */
package melvetix.android.finder

import melvetix.mobile.models.dispensary.RetailType

data class FinderTab(val title: String, val retailType: RetailType)
