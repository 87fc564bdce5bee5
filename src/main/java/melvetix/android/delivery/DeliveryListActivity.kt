/*
 * Shows the delivery list: newIntent writes DeliveryListArguments into an intent, onCreate reads
 * them back, renders DeliveryListView and starts the view model, and each showAddressForm emission
 * opens an address-form dialog.
 */
package melvetix.android.delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import melvetix.android.core.deeplink.AppDeepLink
import melvetix.android.core.deeplink.WebDeepLink
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.delivery.address.DeliveryAddressFormFragment
import melvetix.android.delivery.components.DeliveryListView
import melvetix.android.nav.arguments.DeliveryListArguments
import melvetix.android.ui.botanic.setBotanicContent

@AppDeepLink("delivery")
@WebDeepLink("delivery")
class DeliveryListActivity : TheseusBaseActivity() {
  /**
   * Lateinit and never assigned here; it must be set before onCreate reads it, or access throws.
   */
  lateinit var viewModel: DeliveryListViewModel
  lateinit var analyticsContext: DeliveryListAnalyticsContext

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val arguments = DeliveryListArguments(intent)

    setBotanicContent {
      DeliveryListView(viewModel, onBackClick = ::finish)
    }
    // Subscribed before initialize, so emissions triggered while initializing already have a
    // receiver.
    disposables += viewModel.showAddressForm.subscribeBy(
      onNext = {
        showAddressForm()
      }
    )
    disposables += viewModel.initialize(arguments)

    supportActionBar?.elevation = 0f

    // Runs on every onCreate, including recreation from saved state.
    analyticsContext.logOpen()
  }

  private fun showAddressForm() {
    DeliveryAddressFormFragment.newInstance().show(supportFragmentManager, null)
  }

  companion object {

    /**
     * With null args, the intent gets no extras written from them.
     */
    fun newIntent(context: Context, args: DeliveryListArguments? = null): Intent =
      Intent(context, DeliveryListActivity::class.java).apply { args?.writeTo(this) }
  }
}
