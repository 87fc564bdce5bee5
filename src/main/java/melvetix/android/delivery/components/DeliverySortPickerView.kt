/*
 * Shows the view model's sort options as radio buttons with an apply button below them. The
 * highlighted choice is local state that starts from the model's applied sort. Tapping apply logs
 * the choice, starts the model's apply request and hides the picker. Apply subscriptions go into a
 * container kept for the life of this composable and are cleared on dispose.
 */
package melvetix.android.delivery.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import melvetix.android.core.model.finder.FinderSortOption
import melvetix.android.delivery.DeliveryListViewModel
import melvetix.android.delivery.R
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicRadioButton

@Composable
fun DeliverySortPickerView(
    model: DeliveryListViewModel
) {
    val sortOptions by model.availableSortOptions.subscribeAsState(emptyList())
    val disposables = remember { CompositeDisposable() }
    val appliedSort by model.appliedSortOption.subscribeAsState(null)

    // Keyed on appliedSort, so when the model emits a new applied sort, any pick not yet applied
    // is discarded and the new value is highlighted.
    var selectedSort by remember(appliedSort) { mutableStateOf(appliedSort) }

    // Clearing cancels apply work still running when the model changes or the view leaves
    // composition; clear() leaves the container usable for later taps.
    DisposableEffect(model) { onDispose { disposables.clear() } }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (option in sortOptions) {
            BotanicRadioButton(
                modifier = Modifier.fillMaxWidth(),
                text = option.displayName,
                selected = (selectedSort == option),
                onClick = { selectedSort = option }
            )
        }
        BotanicButton(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.delivery_list_apply_button)
        ) {
            // While nothing is applied and nothing is tapped, selectedSort is null and the button
            // does nothing.
            selectedSort?.let {
                model.logApplySortTap(it)
                // Keeping the returned Disposable lets the dispose effect above cancel it.
                disposables += model.applySort(it)
                model.setShowSortPicker(false)
            }
        }
    }
}
