/*
 * Shows the pickup reservation history and is reachable through the pickup/history web deep link.
 * setupView sets a Compose screen fed by viewModel and logger, subscribes to the view model's
 * errors, then calls initialize. Both subscriptions are kept in disposables. Each error shows an
 * alert whose OK button closes the activity.
 */
package melvetix.android.pickup.history

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.ResourceProvider
import melvetix.android.core.deeplink.WebDeepLink
import melvetix.android.core.network.PickupApiException
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.ui.botanic.compose.setBotanicContent

@WebDeepLink("pickup/history")
class ReservationHistoryActivity : TheseusBaseActivity() {

    /**
     * All three must be assigned before onCreate, which reads logger and viewModel; error handling
     * later reads resourceProvider.
     */
    lateinit var logger: ReservationHistoryLogger
    lateinit var resourceProvider: ResourceProvider
    lateinit var viewModel: ReservationHistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.tw_reservation_title)

        setupView()
        logger.logOpen()
    }

    private fun setupView() {
        val view = ComposeView(this)
        view.setBotanicContent {
            OrderHistoryScreen(
                viewModel,
                logger,
                { finish() },
            )
        }
        setContentView(view)

        // Errors are observed before initialize is subscribed, so the error subscription already
        // exists when initialization starts.
        observeViewModel()

        disposables += viewModel.initialize()
    }

    private fun showError(title: String, message: String) {
        AlertDialog.Builder(this, R.style.MelvetixAlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                finish()
            }
            .show()
    }

    private fun observeViewModel() {
        handleShowError()
    }

    private fun handleShowError() {
        disposables += viewModel.observeError()
            .observeOnMainThread()
            .subscribeWithOnNext { error ->
                if (error is PickupApiException) {
                    // API errors get their message built through the resource provider, and both
                    // branches use the same unknown-error title.
                    showError(
                        title = getString(R.string.error_label_unknown),
                        message = error.getErrorMessage(resourceProvider)!!,
                    )
                } else {
                    // Other errors show their own message, or the generic unknown-error text when
                    // they have none.
                    showError(
                        title = getString(R.string.error_label_unknown),
                        message = error.message ?: resourceProvider.getString(R.string.error_unknown),
                    )
                }
            }
    }
}
