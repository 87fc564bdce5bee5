/*
 * Hosts the reservation history screen in a Compose view and turns load failures from the view
 * model into a dialog. onCreateView builds the UI from the injected view model and logger.
 * onViewCreated then logs the open event, subscribes to errors, and only afterwards starts the
 * first load, so the error subscription is in place before any load begins. Both subscriptions are
 * added to the base fragment's disposables, which ties them to that container's lifetime.
 */
package melvetix.android.pickup.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import melvetix.android.core.ResourceProvider
import melvetix.android.core.network.PickupApiException
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.ui.botanic.compose.setBotanicContent

class ReservationHistoryFragment : TheseusBaseFragment() {

    @Inject
    lateinit var viewModel: ReservationHistoryViewModel

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var logger: ReservationHistoryLogger

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val ctx = requireContext()
        return ComposeView(ctx).apply {
            setBotanicContent {
                OrderHistoryScreen(
                    model = viewModel,
                    logger = logger,
                    onBack = { activity?.finish() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logOpen()
        observeViewModel()

        disposables += viewModel.initialize()
    }

    /**
     * The dialog's only button finishes the activity, so acknowledging any load error leaves the
     * screen.
     */
    private fun showError(title: String, message: String) {
        AlertDialog.Builder(requireContext(), R.style.MelvetixAlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity?.finish() }
            .show()
    }

    private fun observeViewModel() {
        handleShowError()
    }

    private fun handleShowError() {
        disposables += viewModel.observeError()
            .observeOnMainThread()
            .subscribeWithOnNext {
                // Both branches use the same generic title. A PickupApiException first tries its
                // own resource-based message, while other throwables use their message. Either one
                // falls back to the generic unknown-error string when that message is null.
                when (it) {
                    is PickupApiException -> showError(
                        getString(R.string.error_label_unknown),
                        it.getErrorMessage(resourceProvider) ?: resourceProvider.getString(R.string.error_unknown)
                    )
                    else -> showError(
                        getString(R.string.error_label_unknown),
                        it.message ?: resourceProvider.getString(R.string.error_unknown)
                    )
                }
            }
    }
}
