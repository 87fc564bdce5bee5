/*
 * Render payload; either field is null when an update leaves it unset.
 */
package melvetix.android.account.tabs

import melvetix.android.core.ui.rv.MappingModel

data class MyAccountTabViewVM(
    val viewModels: List<MappingModel<*>>? = null,
    val isRefreshing: Boolean? = null
)
