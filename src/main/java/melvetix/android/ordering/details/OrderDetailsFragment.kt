/*
 * Shows one reservation's order details as a Compose screen hosted in a view-binding layout.
 * Toothpick installs an analytics module scoped to "order_details" before injection supplies the
 * analytics context and the view model. When the view is created, the fragment logs an open event
 * and sets the screen content, with refresh, tax info sheet and back-navigation callbacks. It then
 * starts loading the reservation whose id is read from the arguments. Load and refresh
 * subscriptions are added to the inherited disposables.
 */
package melvetix.android.ordering.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.analytics.AnalyticsModule
import melvetix.android.ordering.databinding.OrderDetailsActivityBinding
import melvetix.android.ordering.details.components.OrderDetailsScreen
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvents
import toothpick.Scope

@SuppressLint("CheckResult", "AutoDispose")
class OrderDetailsFragment : TheseusBaseFragment() {

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)

        scope.installModules(
            AnalyticsModule("order_details", scope),
        )
    }

    private var viewBinding: OrderDetailsActivityBinding? = null

    @Inject lateinit var analyticsContext: AnalyticsContext
    @Inject lateinit var viewModel: OrderDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = OrderDetailsActivityBinding.inflate(inflater, container, false)
        // Kept in a field so onViewCreated can reach composeView after inflation.
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsContext.logEvent(AnalyticsEvents.open)

        viewBinding?.composeView?.setBotanicContent {
            OrderDetailsScreen(
                model = viewModel,
                onRefresh = { refresh() },
                onPaymentClick = { showTaxInfo() },
                onBackClick = { findNavController().navigateUp() },
            )
        }

        // The id arrives as a string, so "123" loads reservation 123. With no argument nothing
        // loads, and a non-numeric string makes toLong throw NumberFormatException.
        arguments?.getString(PARAM_RESERVATION_ID)
            ?.toLong()
            ?.also { reservationId ->
                disposables += viewModel.load(reservationId)
            }
    }

    private fun showTaxInfo() {
        TaxInfoBottomSheetDialog().show(childFragmentManager, null)
    }

    private fun refresh() {
        disposables += viewModel.refresh()
    }
}
