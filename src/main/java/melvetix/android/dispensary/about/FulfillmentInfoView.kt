/*
 * Shows pickup and delivery info tables inside a classic Android view through Compose. Each view
 * model is kept in Compose state, so setting either property from outside recomposes Content. A
 * null model leaves its table out.
 */
package melvetix.android.dispensary.about

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import melvetix.android.ui.dispensary.DeliveryInfoViewModel
import melvetix.android.ui.dispensary.DeliveryInfoTable
import melvetix.android.ui.dispensary.PickupInfoTable
import melvetix.android.ui.dispensary.PickupInfoViewModel

class FulfillmentInfoView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

  private val pickupInfoViewModelState = mutableStateOf<PickupInfoViewModel?>(null)
  var pickupInfoViewModel by pickupInfoViewModelState

  private val deliveryInfoViewModelState = mutableStateOf<DeliveryInfoViewModel?>(null)
  var deliveryInfoViewModel by deliveryInfoViewModelState

  @Composable
  override fun Content() {
    Column(
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      // Each delegated property is read once here, so the null checks and the tables below use the
      // same values within one composition.
      val pickupInfo = pickupInfoViewModel
      val deliveryInfo = deliveryInfoViewModel

      pickupInfo?.let { PickupInfoTable(it) }
      // The divider appears only when both tables are shown. With just one table, or none, no
      // separator is drawn.
      if (pickupInfo != null && deliveryInfo != null) Divider()
      deliveryInfo?.let { DeliveryInfoTable(it) }
    }
  }
}
