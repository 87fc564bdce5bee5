/*
 * Builds the label for SeeAllResultVH once, when the object is created, by formatting a string
 * resource with the tab type's title.
 */
package melvetix.android.search.results.detail.adapter.seeall

import java.util.Locale
import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.search.R
import melvetix.mobile.ui.search.SearchResultTabType

class SeeAllResultVM(
    val tabType: SearchResultTabType,
    localeProvider: LocaleProvider,
    resourceProvider: ResourceProvider
) : MappingModel<SeeAllResultVM> {

    /**
     * The title flag is true only when the current locale equals Locale.CANADA exactly. Any other
     * locale passes false, including other Canadian locales such as French Canada.
     */
    val label: String = resourceProvider.getString(
            R.string.see_all_results_label,
            tabType.getTitle(localeProvider.getLocale().locale == Locale.CANADA)
    )
}
