/*
 * Model for one help row: a label, an optional icon resource and an optional navigation target.
 */
package melvetix.android.help

import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.nav.NavigationRequest

data class HelpItemRecyclerVM(
    val label: String,
    val iconResId: Int = 0,
    val destination: NavigationRequest? = null
) : MappingModel<HelpItemRecyclerVM> {

    /**
     * Both checks compare only the label, so rows with equal labels count as unchanged whatever
     * their icon or destination.
     */
    override fun areItemsTheSame(otherItem: HelpItemRecyclerVM): Boolean {
        return this.label == otherItem.label
    }

    override fun areContentsTheSame(otherItem: HelpItemRecyclerVM): Boolean {
        return this.label == otherItem.label
    }
}
