/*
 * Shows a full-width dialog that explains why notifications help and offers to enable them or
 * dismiss. The Compose content wires the enable button to emit ENABLE_NOTIFICATIONS on the
 * dialog's events and then dismiss, while the secondary button only dismisses.
 * observeEnableNotifications reduces the event stream to a single Boolean, so callers learn
 * whether the user chose to enable. The visual layout lives in NotificationRationale and
 * TerpeneShapes, which take click callbacks and hold no state of their own.
 */
package com.melvetix.android.activities.home

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melvetix.android.R
import io.reactivex.Single
import melvetix.android.core.ui.BaseDialogFragment
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonHeightStyle
import melvetix.android.ui.botanic.compose.BotanicLinkButton
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.setBotanicContent

class NotificationRationaleDialog : BaseDialogFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The fragment's view is a ComposeView, so the whole dialog body is drawn in Compose.
    return ComposeView(requireContext()).apply {
      setBotanicContent {

        // Keyed on the fragment, the callback is created once per dialog instance rather than on
        // every recomposition. It emits the event before dismissing.
        val onEnable = remember(this@NotificationRationaleDialog) { {
          events.onNext(NotificationRationaleDialogEvent.ENABLE_NOTIFICATIONS)
          dismiss()
        } }

        // Dismissing sends no event, so a subscriber waiting for the first event gets no positive
        // answer from this button.
        val onDismiss = remember(this@NotificationRationaleDialog) { {
          dismiss()
        } }

        NotificationRationale(
          onPositiveClick = onEnable,
          onNegativeClick = onDismiss
        )
      }
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)

    // The window layout is set once the dialog is shown, making it span the full width while its
    // height wraps the content.
    dialog.setOnShowListener {
      dialog.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
    }

    return dialog
  }

  fun observeEnableNotifications(): Single<Boolean> {
    // Only the first event counts: it maps to true when it is ENABLE_NOTIFICATIONS and false
    // otherwise. If the stream completes without any event, single(false) yields false.
    return observeEvents()
      .map { it == NotificationRationaleDialogEvent.ENABLE_NOTIFICATIONS }
      .take(1)
      .single(false)
  }
}

/**
 * Alert helping users to understand the benefits of enabling notifications.
 */
@Composable
internal fun NotificationRationale(onPositiveClick: () -> Unit, onNegativeClick: () -> Unit) {
    // Stacks the shapes, title, description, and both buttons with 16dp gaps, centered
    // horizontally within 32dp side and 24dp vertical padding.
    Column(
        modifier =
            Modifier.padding(
                horizontal = 32.dp,
                vertical = 24.dp,
            ),
        verticalArrangement = Arrangement.Absolute.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TerpeneShapes()
        BotanicText(
            text = stringResource(R.string.notification_permission_rationale_title),
            fontSize = Botanic.FontSize.Large,
            fontWeight = FontWeight.W800,
            textAlign = TextAlign.Center,
        )
        BotanicText(
            text = stringResource(R.string.notification_permission_rationale_description),
            textAlign = TextAlign.Center,
        )
        // The primary button fills the width and uses the tall height style, while the link button
        // below stays compact.
        BotanicButton(
            modifier = Modifier.fillMaxWidth(),
            heightStyle = BotanicButtonHeightStyle.Tall,
            text = stringResource(R.string.notification_permission_rationale_positive_button),
            onClick = onPositiveClick,
        )
        BotanicLinkButton(
            text = stringResource(R.string.notification_permission_rationale_negative_button),
            onClick = onNegativeClick,
        )
    }
}

/**
 * Shows two terpene shapes to give some visual flair to the dialog.
 */
@Composable
private fun TerpeneShapes() {
    // The two 32dp shapes are top-aligned with a 16dp gap between them.
    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Absolute.spacedBy(16.dp)) {
        // A square rotated 45 degrees, so it appears as a diamond next to the circle.
        Box(
            modifier =
                Modifier
                    .size(32.dp)
                    .rotate(45f)
                    .background(Botanic.Color.deepGreen, RectangleShape),
        )
        Box(
            modifier =
                Modifier
                    .size(32.dp)
                    .background(Botanic.Color.deepGreen, CircleShape),
        )
    }
}
