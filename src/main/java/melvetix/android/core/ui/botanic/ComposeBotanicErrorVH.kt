/*
 * Hosts the same error view layout in Compose through AndroidView, applying the same height,
 * message and retry rules as BotanicErrorVH but handing retry events to a callback. The factory
 * inflates the layout, and update rebinds that view from vm. Java callers see the function under
 * the file name BotanicErrorVHKt.
 */
@file:JvmName("BotanicErrorVHKt")

package melvetix.android.core.ui.botanic

import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.updateLayoutParams

import melvetix.android.core.ext.layoutInflater
import melvetix.android.core.ui.databinding.ViewholderBotanicErrorViewBinding

@Composable
fun ComposeBotanicErrorVH(modifier: Modifier = Modifier, vm: BotanicErrorVM, function: (Any) -> Unit){
  AndroidView(modifier = modifier,
    factory = { context ->
      ViewholderBotanicErrorViewBinding.inflate(context.layoutInflater).root
    },
    update = { view ->
      val viewBinding = ViewholderBotanicErrorViewBinding.bind(view)
      viewBinding.errorView.apply {
        updateLayoutParams<ViewGroup.LayoutParams> {
          height = when (vm.inline) {
            true -> ViewGroup.LayoutParams.WRAP_CONTENT
            false -> ViewGroup.LayoutParams.MATCH_PARENT
          }
        }
        setErrorMessage(vm.message)
        showRetryButton = vm.showRetryButton
        // A null retryEvent falls back to BotanicErrorVH.RetryClicked, so both hosts emit the same
        // default.
        retryClickListener = { function(vm.retryEvent ?: BotanicErrorVH.RetryClicked) }
      }
    }
  )


}
