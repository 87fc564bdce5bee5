/*
 * Shows the delivery list as Compose content inside a plain ComposeView, linking the view model to
 * the UI and to the address form dialog. onCreateView only creates the empty view, and
 * onViewCreated fills it, subscribes to the view model and logs the screen open. Both
 * subscriptions are held in the inherited disposables container.
 */
package melvetix.android.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.delivery.address.DeliveryAddressFormFragment
import melvetix.android.delivery.components.DeliveryListView
import melvetix.android.nav.arguments.DeliveryListArguments
import melvetix.android.ui.botanic.compose.setBotanicContent

class DeliveryListFragment : TheseusBaseFragment() {

	@Inject
	lateinit var viewModel: DeliveryListViewModel

	@Inject
	lateinit var analyticsContext: DeliveryListAnalyticsContext

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = ComposeView(requireContext())

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)

		// The cast holds because onCreateView always returns a ComposeView.
		val composeView = view as ComposeView
		// Ties disposal of the composition to the view tree's lifecycle, so it is torn down when
		// the fragment's view is destroyed.
		composeView.setViewCompositionStrategy(
			ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
		)

		// Missing arguments fall back to an empty bundle, so the arguments are never built from
		// null.
		val args = DeliveryListArguments(arguments ?: Bundle.EMPTY)

		composeView.setBotanicContent {
			DeliveryListView(
				model = viewModel,
				onBackClick = { findNavController().navigateUp() }
			)
		}

		// Each emission opens a new address form dialog in the child fragment manager.
		disposables += viewModel.showAddressForm.subscribeBy(onNext = { showAddressForm() })
		disposables += viewModel.initialize(args)

		analyticsContext.logOpen()
	}

	private fun showAddressForm() {
		val dialog = DeliveryAddressFormFragment.newInstance()
		dialog.show(childFragmentManager, null)
	}
}
