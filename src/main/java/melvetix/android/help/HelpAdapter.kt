/*
 * RecyclerView adapter for the help screen that renders header models with HeaderVH and help item
 * models with HelpItemRecyclerVH.
 */
package melvetix.android.help

import javax.inject.Inject
import melvetix.android.core.ui.rv.HeaderVH
import melvetix.android.core.ui.rv.HeaderVM
import melvetix.android.core.ui.rv.MappingAdapter
import toothpick.Scope

class HelpAdapter @Inject constructor(scope: Scope) : MappingAdapter(scope) {

    /**
     * Each registration pairs a view holder constructor with the model class it renders.
     */
    init {
        registerFactory(MappingAdapter.SimpleFactory(::HeaderVH), HeaderVM::class.java)
        registerFactory(MappingAdapter.SimpleFactory(::HelpItemRecyclerVH), HelpItemRecyclerVM::class.java)
    }
}
