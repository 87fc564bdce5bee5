/*
 * Base for Compose screens inside a TheseusBaseFragment. onCreateView inflates a binding holding a
 * ComposeView and keeps it. onViewCreated then sets that view's disposal strategy and renders
 * Content through setBotanicContent.
 */
package melvetix.android.ui.botanic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.android.ui.botanic.databinding.FragmentComposeviewBinding

/**
 * Base fragment that renders its Compose based [Content] inside the botanic theme.
 */
abstract class BotanicComposeFragment : TheseusBaseFragment() {

  private var composeView: ComposeView? = null

  abstract @Composable fun Content()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // attachToRoot is false because the fragment manager adds the returned view itself.
    val binding = FragmentComposeviewBinding.inflate(inflater, container, false)
    composeView = binding.composeView
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The composition is disposed with the fragment's view lifecycle, not the fragment's, so a
    // recreated view builds a fresh one.
    composeView?.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    composeView?.setBotanicContent {
      Content()
    }
  }
}
