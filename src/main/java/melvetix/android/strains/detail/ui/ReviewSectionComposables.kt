/*
 * Holds a swappable composable slot that draws the hybrid illustration faintly.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import melvetix.android.strains.R

internal object ReviewSectionComposables {
  internal var hybridIllustration: @Composable () -> Unit = 
      @Composable {
        // It is decorative, so it has no content description, and it is drawn at 20% opacity.
        Image(painter = painterResource(R.drawable.illustration_hybrid), 
              contentDescription = null, alpha = 0.2F)}
}
