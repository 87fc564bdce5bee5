/*
 * Option model for tile-style filters, turning the option into a Tile that holds its value, icon,
 * title and enabled state.
 */
package melvetix.android.filter.components

import melvetix.android.core.model.common.Tile
import melvetix.android.filter.FilterOptionViewModel
import melvetix.mobile.models.FilterOption

class TiledFilterOptionViewModel(
        override val filterOption: FilterOption,
        val iconResId: Int?,
        override val selectedOptions: Collection<FilterOption>
) : FilterOptionViewModel {

    override val title: String
        get() = filterOption.title

    /**
     * Built anew on each read, so the Tile's isEnabled always reflects the current value; the icon
     * is null when the factory found none for the group id.
     */
    val tile: Tile
        get() = Tile(
                value = filterOption.value,
                icon = iconResId,
                text = title,
                isEnabled = isEnabled
        )

    /**
     * Defers to the interface's default, which the tile above also reads.
     */
    override val isEnabled: Boolean
        get() = super.isEnabled
}
