/*
 * Shows a label as a 20 dp tall chip with extra-small W600 text. `BotanicIndicatorStyle` chooses
 * between a light-grey outline and a `melvetixWhite` fill, both shaped by
 * `botanicRoundedCornerShape`. If no style is given, the chip uses Ghost.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The caller's modifier is chained last, so it applies inside the fixed 20 dp height and the 8 dp
 * padding. `wrapContentHeight` lets the text keep its natural height within the 20 dp.
 */
@Composable
fun BotanicIndicator(
  modifier: Modifier = Modifier,
  label: String,
  style: BotanicIndicatorStyle = BotanicIndicatorStyle.Ghost,
) =
  BotanicText(
    modifier =
      Modifier.height(20.dp)
        .run {
          // The border or fill comes before the padding, so it spans the 8 dp inset on each side
          // as well as the text.
          when(style) {
            BotanicIndicatorStyle.Ghost -> border(1.dp, Botanic.Color.lightGrey, botanicRoundedCornerShape)
            BotanicIndicatorStyle.Filled -> background(Botanic.Color.melvetixWhite, botanicRoundedCornerShape)
          }
        }
        .padding(horizontal = 8.dp)
        .wrapContentHeight()
        .then(modifier),
    text = label,
    fontSize = Botanic.FontSize.XSmall,
    fontWeight = FontWeight.W600,
  )

@Preview
@Composable
fun BotanicIndicatorGhostPreview() {
  BotanicIndicator(label = "Label", style = BotanicIndicatorStyle.Ghost)
}

@Preview
@Composable
fun BotanicIndicatorFilledPreview() {
  BotanicIndicator(label = "Label", style = BotanicIndicatorStyle.Filled)
}
