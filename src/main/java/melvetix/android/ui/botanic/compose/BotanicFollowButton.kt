/*
 * Renders a button with secondary colors and a 1 dp light-grey border, holding an icon and a
 * one-line label. Both are picked from `isFollowing`, switching between the follow and following
 * drawable and string resources. The caller owns the following state and passes it in. A click
 * only forwards to `onClick`, so the button shows the new state only once the caller recomposes it
 * with a changed flag.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.R

/**
 * The icon and the label read the same flag, so they can never disagree. The icon's content
 * description is null.
 */
@Composable
fun BotanicFollowButton(
  modifier: Modifier = Modifier,
  isFollowing: Boolean,
  onClick: () -> Unit,
) =
  BotanicButton(
    modifier = modifier,
    colors = BotanicButtonColors.secondary(),
    stroke = BorderStroke(1.dp, Botanic.Color.lightGrey),
    content = {
      Image(
        painter =
          if (isFollowing) painterResource(R.drawable.ic_follow_filled)
          else painterResource(R.drawable.ic_follow),
        contentDescription = null,
      )
      BotanicText(
        text =
          if (isFollowing) stringResource(R.string.label_following)
          else stringResource(R.string.label_follow),
        maxLines = 1,
      )
    },
    onClick = onClick,
  )

/**
 * Stacks the unfollowed and followed states 8 dp apart to compare them.
 */
@Preview
@Composable
private fun BotanicFollowButtonPreview() =
  Column(
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    BotanicFollowButton(isFollowing = false, onClick = {})
    BotanicFollowButton(isFollowing = true, onClick = {})
  }
