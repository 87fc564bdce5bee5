/*
 * Stateless marker model for the error row bound by HomeErrorVH.
 */
package melvetix.android.home.block

import melvetix.android.core.ui.rv.MappingModel

class HomeErrorVM : MappingModel<HomeErrorVM>
