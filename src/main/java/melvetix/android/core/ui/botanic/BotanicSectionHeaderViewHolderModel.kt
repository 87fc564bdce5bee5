/*
 * Describes one section header row and how two such rows are compared.
 */
package melvetix.android.core.ui.botanic

import melvetix.android.core.ui.rv.MappingModel

data class BotanicSectionHeaderViewHolderModel(
    val title: String,
    val moreButtonText: String? = null,
    val showHorizontalRule: Boolean = true
) : MappingModel<BotanicSectionHeaderViewHolderModel> {

    /**
     * Returns true for any other header model, so only areContentsTheSame, which compares all
     * three properties through data-class equality, tells headers apart.
     */
    override fun areItemsTheSame(otherItem: BotanicSectionHeaderViewHolderModel): Boolean =
        true

    override fun areContentsTheSame(otherItem: BotanicSectionHeaderViewHolderModel): Boolean =
        this == otherItem
}
