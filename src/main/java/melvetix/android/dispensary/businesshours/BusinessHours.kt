/*
 * Renders a dispensary's opening hours as a vertically scrolling column: an in-store hours table,
 * then optional pickup and delivery tables. The composable subscribes to the view model's Rx
 * streams, so the layout recomposes whenever one of them emits. An optional section appears only
 * when its view model has arrived and its show flag is true, and a divider comes before it.
 */
package melvetix.android.dispensary.businesshours

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.core.ui.displaymodels.DayScheduleViewModel
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.common.compose.TableHeader
import melvetix.android.ui.common.compose.TableRow
import melvetix.android.ui.dispensary.DeliveryInfoTable
import melvetix.android.ui.dispensary.DeliveryInfoViewModel
import melvetix.android.ui.dispensary.PickupInfoTable
import melvetix.android.ui.dispensary.PickupInfoViewModel

@Composable
fun BusinessHours(model: BusinessHoursViewModel) {
  // These initial values render before the streams emit: a blank time zone, no schedule rows, and
  // both optional sections hidden.
  val timeZone: String by model.timeZone.subscribeAsState("")
  val schedules: List<DayScheduleViewModel> by model.schedules.subscribeAsState(emptyList())
  val pickupInfo: PickupInfoViewModel? by model.pickupInfoViewModel.subscribeAsState(null)
  val deliveryInfo: DeliveryInfoViewModel? by model.deliveryInfoViewModel.subscribeAsState(null)
  val showPickUpInfo by model.showPickUpInfo.subscribeAsState(false)
  val showDeliveryInfo by model.showDeliveryInfo.subscribeAsState(false)

  // rememberScrollState keeps the scroll position across recompositions.
  val scrollState = rememberScrollState()
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier
    .padding(16.dp)
    .verticalScroll(scrollState)) {
    InStoreHours(timeZone, schedules)
    pickupInfo?.let {
      if (showPickUpInfo) {
        Divider(
          modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        PickupInfoTable(it)
      }
    }
    deliveryInfo?.let {
      if (showDeliveryInfo) {
        Divider(
          modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        DeliveryInfoTable(it)
      }
    }
  }
}


@Composable
private fun InStoreHours(
  timeZone: String,
  schedules: List<DayScheduleViewModel>,
) {
  Column(verticalArrangement = Arrangement.Absolute.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
    // The time zone is a format argument to the in_store_hours string resource, so that string
    // decides where the zone appears.
    TableHeader(stringResource(R.string.in_store_hours, timeZone))
    // Rows follow the list's order; today's row is charcoal at weight W800, and every other row is
    // grey at W400.
    schedules.forEach { schedule ->
      TableRow(
        leftContent = schedule.day,
        rightContent = schedule.openClose,
        color = if (schedule.isToday) Botanic.Color.charcoal else Botanic.Color.grey,
        fontWeight = if (schedule.isToday) FontWeight.W800 else FontWeight.W400,
      )
    }
  }
}
