/*
 * Builds a flat top app bar whose title stays horizontally centered whatever sits at either edge.
 * The String overload wraps the text in a BotanicText and calls the slot overload. The slot
 * overload picks colors, provides the content color to Botanic text through a composition local,
 * and lays out three slots with SubcomposeLayout. The nav icon and actions are measured first, and
 * their widths decide how wide the title may be. The title is then centered in the bar and the
 * actions are pinned to the right edge.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Empty default slot content
val topAppBarSlotOne: @Composable (RowScope.() -> Unit) = {
}

// Empty default slot content
val topAppBarSlotTwo: @Composable (RowScope.() -> Unit) = {
}

@Composable
fun BotanicTopAppBar(
  title: String,
  navIcon: (@Composable () -> Unit)? = null,
  actions: @Composable RowScope.() -> Unit = {},
  color: Color? = null
) {
  // Only the title style, XSmall at weight W600, is fixed here; navIcon, actions and color pass
  // through unchanged.
  BotanicTopAppBar(
    title = {
      BotanicText(
        text = title,
        fontSize = Botanic.FontSize.XSmall,
        fontWeight = FontWeight.W600
      )
    },
    navIcon = navIcon,
    actions = actions,
    color = color
  )
}

@Composable
fun BotanicTopAppBar(
  title: @Composable () -> Unit,
  navIcon: (@Composable () -> Unit)? = null,
  actions: @Composable RowScope.() -> Unit = {},
  color: Color? = null
) {
  val backgroundColor = Botanic.Color.toolbarBackground
  // A non-null color overrides the content color derived from the toolbar background. The chosen
  // value goes both to TopAppBar and to LocalBotanicTextColor, so the two match.
  val contentColor = color ?: contentColorFor(backgroundColor)

  CompositionLocalProvider(LocalBotanicTextColor provides contentColor) {
    TopAppBar(
      backgroundColor = backgroundColor,
      contentColor = contentColor,
      elevation = 0.dp
    ) {
      SubcomposeLayout { constraints ->
        val navId = "navIcon"
        // With no navIcon nothing is subcomposed and navIconWidth is 0. Each slot uses its own id,
        // so subcompose keeps the three slots apart.
        val navIconPlaceables = navIcon?.let { subcompose(navId) { NavIcon(navIcon) } } ?: listOf()
        val navIconGroup = navIconPlaceables.map { it.measure(constraints) }
        val navIconWidth = navIconGroup.sumOf { it.width }

        val actionsId = "actions"
        val actionPlaceables = subcompose(actionsId) { Actions(actions) }
        val actionsGroup = actionPlaceables.map { it.measure(constraints) }
        val actionsWidth = actionsGroup.sumOf { it.width }

        // Reserve the wider side on both edges so the title stays centered
        val otherWidth = arrayOf(navIconWidth, actionsWidth).maxOrNull()!! * 2
        // Example: with maxWidth 400, a nav icon 68 wide and actions 120 wide, otherWidth is 240,
        // so the title may be at most 160 wide.
        val titleConstraints = constraints.copy(maxWidth = constraints.maxWidth - otherWidth)
        val titleId = "title"
        val titlePlaceables = subcompose(titleId) { Title(title) }
        val titleGroup = titlePlaceables.map { it.measure(titleConstraints) }
        val titleWidth = titleGroup.sumOf { it.width }

        layout(constraints.maxWidth, constraints.maxHeight) {
          navIconGroup.forEach { it.placeRelative(x = 0, y = 0) }

          // With maxWidth 400 and a 160-wide title, x is 200 - 80 = 120. This centers the title in
          // the whole bar, not in the space left between the side slots.
          var x = constraints.maxWidth / 2 - titleWidth / 2
          titleGroup.forEach {
            it.placeRelative(x = x, y = 0)
          }

          // Actions are right-aligned by offsetting them by their total width. Every slot is
          // placed at y 0, and each slot's Row fills the height to center its content vertically.
          actionsGroup.forEach { it.placeRelative(x = constraints.maxWidth - actionsWidth, y = 0) }
        }
      }
    }
  }
}

@Composable
private fun NavIcon(navIcon: @Composable () -> Unit) {
  // The fixed 68dp width makes the width reserved for the nav slot independent of the icon's own
  // size.
  Row(
    modifier = Modifier
      .fillMaxHeight()
      .width(68.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start
  ) {
    CompositionLocalProvider(
      LocalContentAlpha provides ContentAlpha.high,
      content = navIcon
    )
  }
}

@Composable
private fun Actions(actions: @Composable RowScope.() -> Unit) {
  // Actions are drawn at medium content alpha, while the nav icon and the title use high alpha.
  CompositionLocalProvider(
    LocalContentAlpha provides ContentAlpha.medium,
  ) {
    Row(
      modifier = Modifier.fillMaxHeight(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.End,
      content = actions,
    )
  }
}

@Composable
private fun Title(title: @Composable () -> Unit) {
  Row(
    modifier = Modifier
      .fillMaxHeight(),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
  ) {
    CompositionLocalProvider(
      LocalContentAlpha provides ContentAlpha.high,
      content = title
    )
  }
}
