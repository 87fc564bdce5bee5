/*
 * A stateless singleton; one instance stands for every show-more row.
 */
package melvetix.android.dispensary.about

import melvetix.android.core.ui.rv.MappingModel

object ShowMoreUpdatesVM : MappingModel<ShowMoreUpdatesVM>
