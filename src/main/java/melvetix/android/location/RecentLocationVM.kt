/*
 * Wraps a Location as a list row whose text is the location's name.
 */
package melvetix.android.location

import melvetix.android.core.model.location.Location
import melvetix.android.core.ui.rv.MappingModel

data class RecentLocationVM(val location: Location) : MappingModel<RecentLocationVM> {
    val text get() = location.name

    /**
     * Equality of the wrapped location decides both identity and content, so any change counts as
     * a new item.
     */
    override fun areItemsTheSame(otherItem: RecentLocationVM): Boolean {
        return this == otherItem
    }

    override fun areContentsTheSame(otherItem: RecentLocationVM): Boolean {
        return areItemsTheSame(otherItem)
    }
}
