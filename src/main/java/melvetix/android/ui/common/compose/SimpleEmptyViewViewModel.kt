/*
 * Bundles an empty-state view's title with an optional icon, description, button text and click
 * handler.
 */
package melvetix.android.ui.common.compose

import androidx.compose.runtime.Composable

class SimpleEmptyViewViewModel(
  val icon: @Composable (() -> Unit)? = null,
  val title: String,
  val description: String = "",
  val callToActionButtonText: String = "",
  val onCallToActionClicked: (() -> Unit)? = null
)
