/*
 * Draws an icon button with the default back arrow that calls the given onClick; the icon has no
 * content description.
 */
package melvetix.android.core.ui.compose

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Composable
fun UpNavigationButton(onClick: () -> Unit) {
  IconButton(
    onClick = onClick,
    content = { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null) }
  )
}
