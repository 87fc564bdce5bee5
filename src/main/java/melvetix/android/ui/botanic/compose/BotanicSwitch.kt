/*
 * Wraps a Material switch view for Compose, tinting it from colour resources once when it is
 * created and pushing the checked and enabled state into it on every update.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.material.switchmaterial.SwitchMaterial
import melvetix.android.ui.botanic.R

/**
 * Update detaches the listener before setting isChecked, so programmatic changes are not reported
 * back through onCheckedChange. Only toggles made after the listener is reattached reach the
 * callback.
 */
@Composable
fun BotanicSwitch(
  checked: Boolean,
  onCheckedChange: ((Boolean) -> Unit)?,
  enabled: Boolean = true
) =
  AndroidView(
    factory = { context ->
      SwitchMaterial(context).apply {
        thumbTintList = context.getColorStateList(R.color.botanic_switch_thumb)
        trackTintList = context.getColorStateList(R.color.botanic_switch_track)
      }
    },
    update = { switch ->
      switch.setOnCheckedChangeListener(null)
      switch.isChecked = checked
      switch.setOnCheckedChangeListener { _, newIsChecked ->
        onCheckedChange?.invoke(newIsChecked)
      }
      switch.isEnabled = enabled
    }
  )
