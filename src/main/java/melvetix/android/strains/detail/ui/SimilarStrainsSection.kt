/*
 * Shows a detail-page section with a heading, an info blurb and a horizontally scrolling row of
 * vertical strain cards built from the given list. The function keeps no state except the row's
 * scroll position. The caller supplies the card models and handles both the blurb click and card
 * clicks. Each card click is wrapped as a StrainClickedEvent carrying that card's strain. An empty
 * list still shows the heading and blurb above an empty row.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.strains.R
import melvetix.android.strains.detail.v1.adapter.lineage.StrainLineageVH
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.compose.InfoBlurb
import melvetix.android.ui.strain.ComposeStrainCard
import melvetix.android.ui.strain.ComposeStrainCardViewModel
import melvetix.android.ui.strain.StrainCardOrientation

@Composable
fun SimilarStrainSection(
  strains: List<ComposeStrainCardViewModel>,
  onInfoClick: () -> Unit,
  onStrainClicked: (StrainLineageVH.StrainClickedEvent) -> Unit
) {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    BotanicText(
      modifier = Modifier.padding(horizontal = 16.dp),
      text = stringResource(R.string.explore_similar_strains),
      color = Botanic.Color.charcoal,
      fontSize = Botanic.FontSize.Medium,
      fontWeight = FontWeight.W800
    )
    Spacer(modifier = Modifier.height(6.dp))
    Box(
      modifier = Modifier.padding(horizontal = 16.dp),
      contentAlignment = Alignment.TopStart
    ) {
      InfoBlurb(
        text = stringResource(R.string.similar_strain_science_text),
        iconRes = R.drawable.ic_similarstrains,
        onClick = onInfoClick
      )
    }
    Spacer(modifier = Modifier.height(10.dp))
    // The scroll position survives recomposition but is remembered at this call site, so it resets
    // if the section leaves composition.
    val state = rememberLazyListState()
    // The 8dp content padding is applied inside the scrolling area, so the first card starts 8dp
    // in while the heading and blurb sit 16dp in.
    LazyRow(
      state = state,
      contentPadding = PaddingValues(horizontal = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
      // Slugs must be unique within the list, because Compose rejects duplicate keys in a lazy
      // list at runtime. Keying by slug lets item identity and scroll position follow a strain
      // when the list is reordered.
      items(items = strains, key = { it.strain.slug }) { model ->
        ComposeStrainCard(
          model = model,
          orientation = StrainCardOrientation.VERTICAL,
          onClick = {
            onStrainClicked(
              StrainLineageVH.StrainClickedEvent(model.strain)
            )
          }
        )
      }
    }
    Spacer(modifier = Modifier.height(10.dp))
  }
}
