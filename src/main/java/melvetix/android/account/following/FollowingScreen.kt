/*
 * Shows the account's followed dispensaries, driven by state flows on FollowingViewModel.
 * FollowingScreen collects those flows and shows exactly one of four bodies: a spinner, an error
 * view with retry, an empty message, or a count label followed by dispensary cards. Scrolling for
 * more calls the model's nextPage through the column's load-more callback. Each card is drawn by
 * FollowedDispensaryCard, which logs impression and tap analytics with the card's list position
 * before passing taps on to the model's selectDispensary.
 */
package melvetix.android.account.following

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.account.R
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.LoadMoreLazyColumn
import melvetix.android.ui.common.compose.ComposeGenericErrorView
import melvetix.android.ui.dispensary.ComposeDispensaryCardView
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvent
import melvetix.mobile.ui.analytics.withIndex

@Composable
fun FollowingScreen(
  modifier: Modifier = Modifier,
  model: FollowingViewModel,
  context: AnalyticsContext
) {
  // Each flow is collected into Compose state, so any new emission recomposes the column body.
  val dispensariesState by model.dispensaries.collectAsState()
  val countLabelState by model.countLabel.collectAsState()
  val isLoadingState by model.showLoading.collectAsState()
  val isErrorState by model.showError.collectAsState()
  val isEmptyState by model.showEmpty.collectAsState()

  LoadMoreLazyColumn(
    modifier = modifier.fillMaxSize(),
    1,
    contentPadding = PaddingValues(16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    content = {
      when {
        // The branches are checked in order, so loading wins over error and error wins over empty.
        // For example, with showLoading and showError both true, only the spinner shows.
        isLoadingState -> {
          item {
            CircularProgressIndicator(
              modifier = Modifier.padding(32.dp)
            )
          }
        }

        isErrorState -> {
          item {
            // Tapping this view calls the model's retry.
            ComposeGenericErrorView(
              onClick = { model.retry() }
            )
          }
        }

        isEmptyState -> {
          item {
            Text(
              modifier = Modifier.padding(32.dp),
              fontSize = Botanic.FontSize.Small.size,
              lineHeight = Botanic.FontSize.Small.lineHeight,
              text = stringResource(R.string.accnt_following_empty_state_message)
            )
          }
        }

        else -> {
          // The count label is its own item ahead of the cards, so it does not shift the indices
          // that itemsIndexed hands to the cards.
          item {
            BotanicText(
              text = countLabelState,
              fontSize = Botanic.FontSize.XSmall,
              fontWeight = FontWeight.W600
            )
          }
          // Slugs are the item keys, and Compose requires keys to be unique within a lazy list, so
          // two cards with the same slug cannot both be emitted.
          itemsIndexed(
            items = dispensariesState,
            key = { _, cardViewModel -> cardViewModel.dispensary.slug }
          ) { index, cardViewModel ->
            FollowedDispensaryCard(
              model = cardViewModel,
              index = index,
              context = context,
              onClick = { model.selectDispensary(cardViewModel.dispensary) })
          }
        }
      }
    },
    onLoadMore = { model.nextPage() }
  )
}

/**
 * index is the card's position within dispensariesState and is attached to both analytics events
 * through withIndex.
 */
@Composable
private fun FollowedDispensaryCard(
  model: DispensaryCardViewModel,
  index: Int,
  context: AnalyticsContext,
  onClick: () -> Unit,
) {
  with(model.dispensary) {

    // The impression and tap events share this id and slug map, so both report the same
    // dispensary.
    val analyticsMetadata = mapOf(
      "id" to id,
      "slug" to slug
    )

    // Impressions are tied to the slug as key. A tap logs its event first and only then calls
    // onClick, so the tap is recorded before the caller's handler runs.
    ComposeDispensaryCardView(
      modifier = Modifier.onLayoutImpression(
        key = slug,
        callback = {
          context.logEvent(
            AnalyticsEvent.V1.Impression("location", analyticsMetadata).withIndex(index)
          )
        }
      ),
      model = model,
      onClick = {
        context.logEvent(
          AnalyticsEvent.V1.Tap("location", analyticsMetadata).withIndex(index)
        )
        onClick()
      }
    )
  }
}
