/*
 * Holds the immutable state of one dispensary screen, and its default values make up the empty
 * NONE state. Changes are made by functions that take the old state and return a copy with one
 * field replaced.
 */
package melvetix.android.dispensary.core

import melvetix.android.core.model.menu.MenuArguments
import melvetix.android.state.LoadState
import melvetix.mobile.models.ComplianceRules
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuType

data class DispensaryState(
    val dispensary: Dispensary = Dispensary.NONE,
    val initialMenuArguments: MenuArguments? = null,
    val initialMenuType: MenuType = MenuType.RECREATIONAL,
    val loadState: LoadState = LoadState.Init,
    val arrivedFromDispensaryUpdatePush: Boolean = false,
    val selectedTab: DispensaryTab = DispensaryTab.Menu,
    val complianceRules: ComplianceRules = ComplianceRules(),
    val openWriteReview: Boolean = false
) {
    companion object {
        val NONE = DispensaryState()
    }

    /**
     * Reducer that replaces only selectedTab, giving the same result as
     * DispensaryStateActions.setSelectedTab.
     */
    class SetSelectedTabAction(
        private val tab: DispensaryTab
    ) : (DispensaryState) -> DispensaryState {
        override fun invoke(
            oldState: DispensaryState
        ): DispensaryState =
            oldState.copy(
                selectedTab = tab
            )
    }
}
