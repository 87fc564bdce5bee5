/*
 * Shows a Material 3 circular progress indicator with default styling and no set progress.
 */
package melvetix.mobile.ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

@Composable
fun LoadingIndicator() {
    CircularProgressIndicator()
}
