/*
 * Lays out a list section with an optional header. The caller's content is always shown, and the
 * header only when the title has visible text.
 */
package melvetix.android.strains.availability.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun StrainAvailableNearbyListSection(
  title: String?,
  content: @Composable () -> Unit,
  ) {
  when {
    // A null, empty or whitespace-only title skips both header and Column, so content goes
    // straight into the caller's layout.
    title.isNullOrBlank() -> content()
    else -> Column(
      verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
      // isNullOrBlank's contract smart-casts title to String here.
      Header(title = title)
      content()
    }
  }
}

@Composable
private fun Header(title: String) {
  // Only the header gets this 16dp horizontal inset; the content keeps whatever padding it sets
  // itself.
  BotanicText(
    modifier = Modifier.padding(horizontal = 16.dp),
    text = title,
    fontSize = Botanic.FontSize.Medium,
    fontWeight = FontWeight.W800,
  )
}
