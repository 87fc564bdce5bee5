/*
 * Builds home screen carousel sections in Compose: a header with a title, an optional subtitle and
 * an optional "more" button, then a horizontally scrolling row of cards and an optional footer.
 * The HomeSection overload unpacks a section into the explicit overload. That overload wires
 * analytics, so taps on the more button, taps on cards and card impressions are all logged through
 * the AnalyticsContext with payloads keyed by analyticsKey. HomeScreenSection lays out the header
 * above the content, and HomeScreenCarouselRow renders the lazy row and reports impressions.
 */
package melvetix.android.home.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.core.model.home.HomeSection
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.ui.ext.PercentVisibleComputation
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.home.HomeScreenAnalyticsPayloads
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonHeightStyle
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.BotanicTextButton

@Composable
internal fun <T> HomeScreenCarouselSection(
  section: HomeSection<T>,
  subtitle: String = "",
  context: AnalyticsContext,
  itemKey: (index: Int, T) -> Any,
  cardAnalytics: (T) -> Map<String, Any>,
  card: @Composable (T, onClick: () -> Unit) -> Unit,
  onMoreClick: (() -> Unit)? = null,
  footer: (@Composable () -> Unit)? = null
) {
  // The subtitle comes from the caller, not from the section; title, analyticsKey, moreText and
  // items all come from the section.
  HomeScreenCarouselSection(
    title = section.title,
    subtitle = subtitle,
    analyticsKey = section.analyticsKey,
    context = context,
    moreText = section.moreText,
    onMoreClick = onMoreClick,
    footer = footer,
    list = section.items,
    itemKey = itemKey,
    cardAnalytics = cardAnalytics,
    card = card
  )
}

@Composable
internal fun <T> HomeScreenCarouselSection(
  title: String,
  subtitle: String = "",
  analyticsKey: String,
  context: AnalyticsContext,
  moreText: String = "",
  onMoreClick: (() -> Unit)? = null,
  footer: (@Composable () -> Unit)? = null,
  list: List<T>,
  itemKey: (index: Int, T) -> Any,
  cardAnalytics: (T) -> Map<String, Any>,
  card: @Composable (T, onClick: () -> Unit) -> Unit
) {
  // Setting testTagsAsResourceId on the section root exposes the testTag values inside it, such as
  // the more button's tag, as resource IDs for UI tests.
  HomeScreenSection(
    modifier = Modifier.semantics { testTagsAsResourceId = true },
    title = title,
    subtitle = subtitle,
    trailing = {
      if (moreText.isNotBlank()) {
        MoreButton(
          modifier = Modifier.testTag("show all ${title}".lowercase()),
          text = moreText.lowercase(),
          onClick = {
            context.logTap(
              HomeScreenAnalyticsPayloads.moreButtonAnalyticsPayload(analyticsKey)
            )
            onMoreClick?.invoke()
          }
        )
      }
    }
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      HomeScreenCarouselRow(
        list = list,
        itemKey = itemKey,
        itemContent = { idx, item ->
          card(item) {
            context.logTap(
              HomeScreenAnalyticsPayloads.cardAnalyticsPayload(
                position = idx + 1,
                sectionAnalyticsType = analyticsKey,
                data = cardAnalytics(item)
              )
            )
          }
        },
        onImpression = { idx, item ->
          context.logImpression(
            HomeScreenAnalyticsPayloads.cardAnalyticsPayload(
              position = idx + 1,
              sectionAnalyticsType = analyticsKey,
              data = cardAnalytics(item)
            )
          )
        }
      )

      // The footer sits directly under the row, with no spacing, because this column uses
      // Arrangement.Top.
      footer?.invoke()
    }
  }
}

@Composable
private fun HomeScreenSection(
  modifier: Modifier,
  title: String,
  subtitle: String = "",
  trailing: @Composable (() -> Unit)? = null,
  content: @Composable () -> Unit
) {
  // The outer column puts 16dp between the header block and the content. The inner column puts 8dp
  // between the title row and the subtitle.
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start
  ) {
    Column(
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start
    ) {
      Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        BotanicText(
          text = title,
          fontSize = Botanic.FontSize.Large,
          fontWeight = FontWeight.W800
        )
        // The weighted spacer takes up the free width and pushes the trailing button to the end of
        // the row.
        Spacer(Modifier.weight(1f))
        trailing?.invoke()
      }

      if (subtitle.isNotBlank()) {
        BotanicText(
          modifier = Modifier.padding(start = 16.dp, end = 16.dp),
          text = subtitle
        )
      }
    }

    // Content gets no horizontal padding here, so the carousel's 16dp inset comes from the
    // LazyRow's contentPadding.
    content()
  }
}

@Composable
private fun <T> HomeScreenCarouselRow(
  list: List<T>,
  itemKey: (index: Int, T) -> Any,
  itemContent: @Composable (Int, T) -> Unit,
  onImpression: (Int, T) -> Unit
) {
  // With contentPadding instead of a padding modifier, the first and last cards are inset by 16dp,
  // but cards can still scroll to the row's edges.
  LazyRow(
    contentPadding = PaddingValues(
      start = 16.dp,
      end = 16.dp
    ),
    horizontalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    // LazyRow requires each key to be unique, so itemKey must return distinct values for the items
    // in one list.
    items(
      count = list.size,
      key = { idx -> itemKey(idx, list[idx]) }
    ) { idx ->
      Box(
        modifier = Modifier.onLayoutImpression(
          isVisibleComputation = PercentVisibleComputation(0.5f)
        ) {
          onImpression(idx, list[idx])
        }
      ) {
        itemContent(idx, list[idx])
      }
    }
  }
}

@Composable
internal fun HomescreenCtaButton(text: String, onClick: () -> Unit) {
  // Padding comes before fillMaxWidth, so the button fills the width minus 16dp on each side.
  BotanicButton(
    modifier = Modifier
      .padding(16.dp)
      .fillMaxWidth(),
    heightStyle = BotanicButtonHeightStyle.Tall,
    text = text,
    onClick = onClick
  )
}

@Composable private fun MoreButton(
  modifier: Modifier = Modifier,
  text: String,
  onClick: () -> Unit
) {
  BotanicTextButton(modifier, text, onClick)
}
