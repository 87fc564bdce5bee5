/*
 * Stateless marker model for the loading row bound by HomeLoadingVH.
 */
package melvetix.android.home.block

import melvetix.android.core.ui.rv.MappingModel

class HomeLoadingVM : MappingModel<HomeLoadingVM>
