/*
 * Shows the delivery list under a top bar with an up button, and puts a sort picker in a modal
 * bottom sheet. The model's showSortPicker stream alone decides whether the sheet is visible. It
 * is collected as Compose state, and an effect keyed on it calls show or hide. A user dismissal
 * becomes setShowSortPicker(false) instead of changing the sheet directly, so the sheet and the
 * model's flag stay in step.
 */
package melvetix.android.delivery.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import melvetix.android.core.ui.compose.UpNavigationButton
import melvetix.android.delivery.DeliveryListViewModel
import melvetix.android.delivery.R
import melvetix.android.ui.botanic.compose.BotanicTopAppBar
import melvetix.android.ui.botanic.compose.ComposeBotanicBottomSheetLayout

@Composable
fun DeliveryListView(
    model: DeliveryListViewModel,
    onBackClick: () -> Unit,
) {

    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        // The sheet follows the model's sort picker flag; direct state changes are rejected.
        confirmValueChange = remember(model) {
            {
                // A dismissal toward Hidden only clears the model's flag; the effect below then
                // hides the sheet.
                if (it == ModalBottomSheetValue.Hidden) model.setShowSortPicker(false)
                false
            }
        },
        skipHalfExpanded = true,
    )

    val scope = rememberCoroutineScope()
    // Starting at false keeps the sheet hidden until the stream emits.
    val showSortPicker by model.showSortPicker.subscribeAsState(initial = false)
    // Keyed on the flag, so the effect reruns on each change and issues one show or hide.
    LaunchedEffect(showSortPicker) {
        if (showSortPicker) scope.launch { sheetState.show() }
        else scope.launch { sheetState.hide() }
    }

    Scaffold(topBar = {
        BotanicTopAppBar(
            title = stringResource(R.string.delivery),
            navIcon = { UpNavigationButton(onBackClick) }
        )
    }) { innerPadding ->
        ComposeBotanicBottomSheetLayout(
            sheetContent = { DeliverySortPickerView(model) },
            state = sheetState,
            title = stringResource(R.string.sort_by)
        ) {
            // The scaffold's inner padding keeps the list clear of the top bar.
            Box(Modifier.padding(innerPadding)) {
                DeliveryListViewContent(model)
            }
        }
    }
}
