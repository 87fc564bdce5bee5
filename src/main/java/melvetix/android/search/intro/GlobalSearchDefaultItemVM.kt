/*
 * Wraps a default search item for the mapping list and adds an analytics payload whose data comes
 * from the item's toData map.
 */
package melvetix.android.search.intro

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel

data class GlobalSearchDefaultItemVM(
    val item: GlobalSearchDefaultItem,
) : MappingModel<GlobalSearchDefaultItemVM>, AnalyticalVM {
    /**
     * Built once when the model is constructed; an item with text "X" yields the data {name=X}.
     */
    override val analyticsPayload = AnalyticsPayloadV2(
        target = "search_default_item",
        data = item.toData().toMutableMap(),
    )

    /**
     * Data class equality covers only the constructor's item, not analyticsPayload, so this check
     * and areContentsTheSame give the same answer.
     */
    override fun areItemsTheSame(otherItem: GlobalSearchDefaultItemVM): Boolean = this == otherItem

    override fun areContentsTheSame(otherItem: GlobalSearchDefaultItemVM): Boolean {
        return this.item == otherItem.item
    }
}
