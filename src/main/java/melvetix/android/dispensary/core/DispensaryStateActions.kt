/*
 * Builds one reducer for each DispensaryState field, and each reducer copies the old state with
 * just that field replaced. Each function keeps the argument it was given when it was created, so
 * it can be applied to any later state. None of them checks its value. setInitialMenuArguments
 * accepts null, which clears the stored arguments.
 */
package melvetix.android.dispensary.core

import melvetix.android.core.model.menu.MenuArguments
import melvetix.android.state.LoadState
import melvetix.mobile.models.ComplianceRules
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuType

object DispensaryStateActions {
    /**
     * Passing Dispensary.NONE here brings back the value that onDispensaryLoaded filters out.
     */
    fun setDispensary(dispensary: Dispensary): (DispensaryState) -> DispensaryState = { oldState -> oldState.copy(dispensary = dispensary) }

    fun setInitialMenuArguments(initialMenuArguments: MenuArguments?): (DispensaryState) -> DispensaryState = { oldState -> oldState.copy(initialMenuArguments = initialMenuArguments) }

    fun setInitialMenuType(initialMenuType: MenuType): (DispensaryState) -> DispensaryState = { oldState -> oldState.copy(initialMenuType = initialMenuType) }

    fun setLoadState(loadState: LoadState): (DispensaryState) -> DispensaryState = { oldState -> oldState.copy(loadState = loadState) }

    fun setArrivedFromDispensaryUpdatePush(arrivedFromDispensaryUpdatePush: Boolean): (DispensaryState) -> DispensaryState = { oldState -> oldState.copy(arrivedFromDispensaryUpdatePush = arrivedFromDispensaryUpdatePush) }

    fun setSelectedTab(selectedTab: DispensaryTab): (DispensaryState) -> DispensaryState = { oldState -> oldState.copy(selectedTab = selectedTab) }

    fun setComplianceRules(complianceRules: ComplianceRules): (DispensaryState) -> DispensaryState = { oldState -> oldState.copy(complianceRules = complianceRules) }

    fun setOpenWriteReview(openWriteReview: Boolean): (DispensaryState) -> DispensaryState = { oldState -> oldState.copy(openWriteReview = openWriteReview) }
}
