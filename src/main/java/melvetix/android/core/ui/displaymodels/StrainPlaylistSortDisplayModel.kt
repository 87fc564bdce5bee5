/*
 * Resolves a strain sort option to its localized label through the resource provider.
 */
package melvetix.android.core.ui.displaymodels

import melvetix.android.core.ResourceProvider
import melvetix.android.core.ui.R
import melvetix.mobile.models.strain.StrainSort

class StrainPlaylistSortDisplayModel(
    val sort: StrainSort,
    val resProvider: ResourceProvider) {
    /**
     * Evaluated once in the initializer, so the string is read at construction and does not follow
     * later locale changes.
     */
    val name: String = getDisplayName()

    /**
     * Any sort not listed falls through to an empty string.
     */
    private fun getDisplayName() =
        when (sort) {
            StrainSort.CALM -> resProvider.getString(R.string.strain_hub_label_calm)
            StrainSort.ENERGIZING -> resProvider.getString(R.string.strain_hub_label_energizing)
            StrainSort.POPULAR -> resProvider.getString(R.string.strain_hub_label_popular)
            StrainSort.CURATOR -> resProvider.getString(R.string.strain_hub_label_curator)
            StrainSort.RATING -> resProvider.getString(R.string.strain_hub_label_rating)
            StrainSort.NEWEST -> resProvider.getString(R.string.strain_hub_label_newest)
            StrainSort.NAME -> resProvider.getString(R.string.strain_hub_label_name)
            else -> ""
        }
}
