/*
 * Builds the pickup and delivery info sections of a dispensary screen as Compose tables. Each
 * public composable stacks a header, a today's-hours row and label/value rows in a column spaced
 * 4dp apart. Every value comes from the view model it is given, and the labels come from string
 * resources. Both tables use the private TodayHoursItem for the hours row, which pairs a label
 * with a status shown by OpenStatusLabel. The delivery table can also show a scheduling banner,
 * and it leaves out the time row when there is no estimate.
 */
package melvetix.android.ui.dispensary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.botanicBorder
import melvetix.android.ui.common.OpenStatusLabel
import melvetix.android.ui.common.compose.TableHeader
import melvetix.android.ui.common.compose.TableRow
import melvetix.mobile.models.OpenStatus

/**
 * Every row is always rendered, so a blank model string shows up as an empty right-hand cell
 * rather than being hidden.
 */
@Composable
fun PickupInfoTable(model: PickupInfoViewModel) {
  Column(
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalAlignment = Alignment.Start
  ) {
    TableHeader(title = stringResource(R.string.pickup_info))
    TodayHoursItem(
      label = stringResource(R.string.today_pickup_hours),
      openStatus = model.openStatus,
      scheduleStatus = model.scheduleStatus
    )
    TableRow(
      leftContent = stringResource(R.string.time),
      rightContent = model.timeEstimate
    )
    TableRow(
      leftContent = stringResource(R.string.minimum),
      rightContent = model.orderMinimum,
    )
    TableRow(
      leftContent = stringResource(R.string.fee),
      rightContent = model.orderFee,
    )
    TableRow(
      leftContent = stringResource(R.string.payment),
      rightContent = model.paymentOptions,
    )
  }
}

@Composable
fun DeliveryInfoTable(model: DeliveryInfoViewModel) {
  Column(
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalAlignment = Alignment.Start
  ) {
    TableHeader(title = stringResource(R.string.delivery_info))
    // The banner appears only when the model sets this flag; otherwise the hours row comes
    // straight after the header.
    if (model.showScheduledDeliveryAvailable) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .botanicBorder()
          .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // A null contentDescription marks the icon as decorative, so the text beside it is what
        // describes the banner.
        Icon(
          painter = painterResource(R.drawable.ic_delivery),
          contentDescription = null,
          modifier = Modifier
            .size(24.dp)
            .padding(2.dp)
        )
        BotanicText(
          text = "Scheduling available in checkout",
          fontSize = Botanic.FontSize.XSmall
        )
      }
    }
    TodayHoursItem(
      label = stringResource(R.string.today_delivery_hours),
      openStatus = model.openStatus,
      scheduleStatus = model.scheduleStatus
    )
    // Unlike the pickup table, a blank or whitespace-only estimate drops the time row entirely;
    // for example, "  " gives no row.
    if (model.timeEstimate.isNotBlank()) {
      TableRow(
        leftContent = stringResource(R.string.time),
        rightContent = model.timeEstimate
      )
    }
    TableRow(
      leftContent = stringResource(R.string.minimum),
      rightContent = model.orderMinimum
    )
    TableRow(
      leftContent = stringResource(R.string.fee),
      rightContent = model.orderFee
    )
    TableRow(
      leftContent = stringResource(R.string.payment),
      rightContent = model.paymentOptions
    )
  }
}

/**
 * SpaceBetween pushes the label to the start and the status to the end of the full-width row, and
 * both use the same small W600 font.
 */
@Composable
private fun TodayHoursItem(label: String, openStatus: OpenStatus, scheduleStatus: String) {
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    BotanicText(
      text = label,
      color = Botanic.Color.charcoal,
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = FontWeight.W600
    )
    OpenStatusLabel(
      text = scheduleStatus,
      status = openStatus,
      size = Botanic.FontSize.XSmall,
      weight = FontWeight.W600
    )
  }
}
