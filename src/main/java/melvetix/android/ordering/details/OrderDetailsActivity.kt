/*
 * Shows one pickup reservation's order details and is opened through the
 * pickup/status/{reservationId} deep link. onCreate sets a Compose screen driven by viewModel and
 * wires its refresh, tax-info and close callbacks. It then starts loading the reservation whose id
 * comes from the intent. The load and refresh subscriptions are both kept in disposables.
 */
package melvetix.android.ordering.details

import android.os.Bundle
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.deeplink.AppDeepLink
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.ordering.databinding.OrderDetailsActivityBinding
import melvetix.android.ordering.details.components.OrderDetailsScreen
import melvetix.android.ui.botanic.compose.setBotanicContent

@AppDeepLink("pickup/status/{reservationId}")
class OrderDetailsActivity : TheseusBaseActivity() {

    /**
     * Must be assigned before onCreate runs, because both the screen content and the load call
     * read it there.
     */
    lateinit var viewModel: OrderDetailsViewModel

    private lateinit var viewBinding: OrderDetailsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = OrderDetailsActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.composeView.setBotanicContent {
            OrderDetailsScreen(
                viewModel,
                { refresh() },
                { showTaxInfo() },
                { finish() },
            )
        }

        // A missing extra skips loading, and a non-numeric id makes toLong throw.
        intent.getStringExtra(PARAM_RESERVATION_ID)?.toLong()?.let { reservationId ->
            disposables += viewModel.load(reservationId)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Clear the activity label so no title is shown
        title = ""
    }

    private fun showTaxInfo() {
        TaxInfoBottomSheetDialog().show(supportFragmentManager, null)
    }

    private fun refresh() {
        disposables += viewModel.refresh()
    }
}
