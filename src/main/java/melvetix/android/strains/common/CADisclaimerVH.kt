/*
 * A list view holder that only inflates a fixed disclaimer layout; bind is empty because
 * CAStrainDisclaimerVM carries no data.
 */
package melvetix.android.strains.common

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.strains.R

open class CADisclaimerVH(parent: ViewGroup, layoutId: Int) : MappingViewHolder<CAStrainDisclaimerVM>(parent, layoutId) {

    /**
     * Defaults to the disclaimer layout, while the primary constructor lets a subclass supply
     * another one.
     */
    constructor(parent: ViewGroup) : this(parent, R.layout.ca_disclaimer_view)

    override fun bind(viewModel: CAStrainDisclaimerVM, events: PublishSubject<Any>) {
        // Static content; nothing to bind.
    }
}
