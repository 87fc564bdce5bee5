/*
 * Supplies the picker's two option labels, each as a stream of localized strings passed through a
 * compliance text filter built from the store's current rules.
 */
package melvetix.android.dispensary.menu

import io.reactivex.Observable
import javax.inject.Inject
import melvetix.android.core.ResourceProvider
import melvetix.android.dispensary.R
import melvetix.android.dispensary.core.DispensaryStore
import melvetix.mobile.compliance.ComplianceTextFilter
import melvetix.mobile.models.menu.MenuType

class MenuTypePickerDialogViewModel @Inject constructor(
    private val store: DispensaryStore,
    private val resourceProvider: ResourceProvider
) {
    fun recreationalOptionText(): Observable<String> {
        return menuTypeText(MenuType.RECREATIONAL)
    }

    fun medicalOptionText(): Observable<String> {
        return menuTypeText(MenuType.MEDICAL)
    }

    private fun menuTypeText(menuType: MenuType): Observable<String> {
        // distinctUntilChanged keyed on complianceRules rebuilds a label only when the rules
        // change, not on every other state update.
        return store.observeState()
            .distinctUntilChanged { it.complianceRules }
            .map { state ->
                val rawText = when (menuType) {
                    MenuType.RECREATIONAL -> resourceProvider.getString(R.string.recreational)
                    MenuType.MEDICAL -> resourceProvider.getString(R.string.medical)
                }
                // A new filter is built for each emission, from the rules in that emitted state.
                val filtered = ComplianceTextFilter(state.complianceRules).filter(rawText)
                return@map filtered
            }
    }
}
