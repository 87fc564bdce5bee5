package com.melvetix.android.activities.home

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import io.reactivex.Single
import melvetix.android.core.ui.BaseDialogFragment
import melvetix.android.ui.botanic.compose.setBotanicContent

class NotificationRationaleDialog : BaseDialogFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      setBotanicContent {

        // Keyed on the fragment, so the same lambda survives recomposition.
        val onEnable = remember(this@NotificationRationaleDialog) { {
          // The event is sent before dismissing, so observers receive it while the dialog is still
          // attached.
          events.onNext(NotificationRationaleDialogEvent.ENABLE_NOTIFICATIONS)
          dismiss()
        } }

        val onDismiss = remember(this@NotificationRationaleDialog) { {
          dismiss()
        } }

        NotificationRationale(
          onEnable = onEnable,
          onDismiss = onDismiss
        )
      }
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)

    // Sizing is applied once shown: full width, with height wrapping the content.
    dialog.setOnShowListener {
      dialog.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
    }

    return dialog
  }

  fun observeEnableNotifications(): Single<Boolean> {
    // Only the first event counts, and any other event maps to false. If events complete without
    // one, the result is false.
    return observeEvents()
      .map { it == NotificationRationaleDialogEvent.ENABLE_NOTIFICATIONS }
      .take(1)
      .single(false)
  }
}
