/*
 * Holds reusable lazy-list item bodies for the strain list screen: a disclaimer row and a
 * full-width loading row.
 */
package melvetix.android.strains.listV2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object StrainListScreenComposables {
  val disclaimerItem: @Composable LazyItemScope.() -> Unit = {
    DisclaimerText()
  }

  val loadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(
      contentAlignment = Alignment.TopStart,
      modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth(),
    ) {
      // The child's Center alignment overrides the Box's TopStart, so the spinner sits centred
      // within the padded, full-width box.
      CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
  }
}
