/*
 * Stateless singleton model for the explore header row, bound by SOTYHeaderVH.
 */
package melvetix.android.strains.explore.header

import melvetix.android.core.ui.rv.MappingModel

object SOTYHeaderVM : MappingModel<SOTYHeaderVM>
