/*
 * Shows a full-width, tall "Add to cart" button with a fixed label and passes every tap to the
 * caller's onClick. It keeps no state of its own.
 */
package melvetix.android.ui.common.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonHeightStyle

@Composable
fun AddToCartButton(onClick: () -> Unit) {
    BotanicButton(
        modifier = Modifier.fillMaxWidth(),
        heightStyle = BotanicButtonHeightStyle.Tall,
        content = { Text("Add to cart") },
        onClick = onClick,
    )
}
