/*
 * Renders a genetics heading above a lineage graph view that is embedded through AndroidView. The
 * graph view is built once, with a listener that wraps each clicked strain in a StrainClickedEvent
 * and passes it to onEvent. Later updates only push the current strain into the view.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import melvetix.android.strains.R
import melvetix.android.strains.detail.v1.adapter.lineage.StrainLineageGraphView
import melvetix.android.strains.detail.v1.adapter.lineage.StrainLineageVH
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.mobile.models.strain.Strain

@Composable
fun GeneticsSection(
  modifier: Modifier,
  strain: Strain,
  onEvent: (StrainLineageVH.StrainClickedEvent) -> Unit,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    BotanicText(
      text = stringResource(R.string.genetics),
      color = Botanic.Color.charcoal,
      fontSize = Botanic.FontSize.Medium,
      fontWeight = FontWeight.W800
    )

    // A 6dp gap separates the heading from the graph.
    Spacer(modifier = Modifier.height(6.dp))

    // wrapContentSize lets the graph view size itself instead of filling the column's width.
    AndroidView(
      factory = { context ->
        StrainLineageGraphView(context).apply {
          // The listener is set only in the factory, so it keeps the onEvent from the composition
          // that created the view.
          strainClickedListener = { clickedStrain ->
            onEvent(StrainLineageVH.StrainClickedEvent(clickedStrain))
          }
        }
      },
      modifier = Modifier.wrapContentSize(),
      update = { view -> view.strain = strain }
    )
  }
}
