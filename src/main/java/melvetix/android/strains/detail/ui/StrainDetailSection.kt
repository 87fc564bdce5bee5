/*
 * Shows a detail section as an optional extra-bold medium heading above caller content, which is
 * always set in a top-start box with the given padding. Both branches share one helper, so the
 * content looks the same with or without a title.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun StrainDetailSection(
  title: String = "",
  contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
  content: @Composable () -> Unit
) {
  // An empty title, the default, skips the Column and the heading, leaving no blank text row.
  if (title.isEmpty()) {
    StrainDetailSectionContent(contentPadding, content)
  } else {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      BotanicText(
        text = title,
        fontSize = Botanic.FontSize.Medium,
        fontWeight = FontWeight.W800
      )
      StrainDetailSectionContent(contentPadding, content)
    }
  }
}

@Composable
private fun StrainDetailSectionContent(contentPadding: PaddingValues, content: @Composable () -> Unit) {
  // Padding wraps only the content, not the heading; by default it insets 16 dp at left and right.
  Box(
    modifier = Modifier.padding(contentPadding),
    contentAlignment = Alignment.TopStart
  ) {
    content()
  }
}
