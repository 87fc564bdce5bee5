/*
 * Hosts the account screen as a Compose view in a fragment, handing the injected view model and
 * analytics context to AccountScreen. Once the view exists, it registers bottom alerts, starts the
 * view model and adds the result to the fragment's disposables.
 */
package melvetix.android.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.android.ui.botanic.registerForBottomAlerts

class AccountFragment : TheseusBaseFragment() {

  /**
   * Both lateinit fields must be injected before onCreateView reads them, or the access throws.
   */
  @Inject lateinit var viewModel: AccountViewModel
  @Inject lateinit var analyticsContext: AccountAnalyticsContext

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      setBotanicContent {
        AccountScreen(viewModel, analyticsContext)
      }
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    registerForBottomAlerts()
    disposables += viewModel.initialize()
  }

}
