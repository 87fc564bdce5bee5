/*
 * Shows a strain's reviews in a white, load-more list under an app bar, all wrapped in a modal
 * bottom sheet layout whose sheet starts hidden. StrainReviewsScreen builds the sheet and
 * Scaffold, then passes its callbacks and analytics context down to ReviewListScreen.
 * ReviewListScreen collects the reviews, a loading flag and a total count from the list view
 * model's state flows. A header item holds the write-review button and, once the sensations view
 * model exists, a collapsible sensations section. Tapping that section's info action shows the
 * bottom sheet from a coroutine.
 */
package melvetix.android.strains.review.v2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

import melvetix.android.core.ui.compose.UpNavigationButton
import melvetix.android.strains.R
import melvetix.android.strains.detail.ui.ReviewCard
import melvetix.android.strains.detail.ui.StrainSensationsSection
import melvetix.android.strains.detail.ui.StrainSensationsViewModel
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonShapeStyle
import melvetix.android.ui.botanic.compose.BotanicButtonStyle
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.BotanicTopAppBar
import melvetix.android.ui.botanic.compose.LoadMoreLazyColumn
import melvetix.android.ui.strain.review.StrainReviewViewModel

@Composable
fun StrainReviewsScreen(
  model: StrainReviewListViewModel,
  onWriteReview: (String) -> Unit,
  onLoadMore: () -> Unit,
  context: StrainReviewsAnalyticsContext,
  onBack: () -> Unit,
) {
  // Scope tied to this composition: show() is a suspend call, so the click callback must launch it
  // here, and the launch is cancelled if the screen leaves composition.
  val scope = rememberCoroutineScope()
  // Remembered so the sheet's position survives recomposition; it starts Hidden, so nothing is
  // shown until onOpenSensations runs.
  val sheetState: ModalBottomSheetState =
    rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

  ModalBottomSheetLayout(
    sheetContent = {
    },
    sheetState = sheetState,
    sheetBackgroundColor = Color.Transparent,
  ) {
    Scaffold(
      topBar = {
        BotanicTopAppBar(
          "Reviews",
          navIcon = { UpNavigationButton(onClick = onBack) },
        )
      },
      content = { paddingValues ->
        ReviewListScreen(
          modifier = Modifier.padding(paddingValues),
          model = model,
          onWriteReview = onWriteReview,
          onOpenSensations = {
            scope.launch {
              // Suspends while the sheet animates to visible; a second tap during the animation
              // launches another show on the same state.
              sheetState.show()
            }
          },
          onLoadMore = onLoadMore,
          context = context,
        )
      },
    )
  }
}

/**
 * A header row whose title and subtitle take all width left over by a 16dp toggle icon, with the
 * sensations content below it only while expanded.
 */
@Composable
private fun ExpandableStrainSensationSection(
  model: StrainSensationsViewModel,
  onOpenSensations: () -> Unit,
  context: StrainReviewsAnalyticsContext,
) {
  // Local, remembered flag starting collapsed; it is lost when the item leaves composition, for
  // example when the list scrolls it far off screen.
  var expanded by remember { mutableStateOf(false) }
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      SubtitledBotanicText(
        title = stringResource(R.string.strain_sensation_title),
        subtitle = stringResource(R.string.strain_sensation_subtitle),
        modifier = Modifier.weight(1f),
      )
      // The icon is the only tap target for toggling, and its drawable follows the current state.
      Image(
        painter =
          painterResource(
            if (expanded) R.drawable.ic_expanded else R.drawable.ic_collapsed,
          ),
        contentDescription = null,
        modifier =
          Modifier
            .size(16.dp)
            .align(Alignment.CenterVertically)
            .clickable {
              // Flipping the state recomposes this section; the analytics call runs on every tap,
              // whether it expands or collapses.
              expanded = !expanded
              context.logExpandEffectsTap()
            },
      )
    }
    // The title is hidden inside the section because the header row above already shows it.
    if (expanded) {
      StrainSensationsSection(
        model = model,
        showTitle = false,
        onInfoClick = onOpenSensations,
      )
    }
  }
}

/**
 * The first list item: a full-width pill button for writing a review, then the sensations section
 * framed by 16dp spacers and dividers.
 */
@Composable
private fun StrainSensationSummary(
  model: StrainReviewListViewModel,
  onWriteReview: (String) -> Unit,
  onOpenSensations: () -> Unit,
  context: StrainReviewsAnalyticsContext,
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The localized label is lowercased at runtime, and the tap logs analytics before passing the
    // strain's slug to the caller.
    BotanicButton(
      modifier = Modifier.height(48.dp).fillMaxWidth(),
      text = stringResource(R.string.write_review).lowercase(),
      shapeStyle = BotanicButtonShapeStyle.Pill,
      style = BotanicButtonStyle.Secondary,
      onClick = {
        context.logWriteReviewCtaTap()
        onWriteReview(model.strain.slug)
      },
    )
    Spacer(modifier = Modifier.height(16.dp))
    Divider()
    Spacer(modifier = Modifier.height(16.dp))
    // Collected as state, so this header recomposes when the flow moves from null to a view model
    // or to a different one.
    val strainSensationViewModel: StrainSensationsViewModel? =
      model
        .strainSensationViewModel
        .collectAsState().value

    // Inside this block, model is the sensations view model and shadows the list view model
    // parameter; while it is null, the whole section is skipped.
    strainSensationViewModel?.let { model ->
      ExpandableStrainSensationSection(
        model = model,
        onOpenSensations = onOpenSensations,
        context = context,
      )
    }

    Spacer(modifier = Modifier.height(16.dp))
    Divider()
  }
}

@Composable
private fun SubtitledBotanicText(
  title: String,
  subtitle: String,
  modifier: Modifier = Modifier,
) {
  // Two stacked texts, a large heavy title and an extra-small regular subtitle, 4dp apart; the
  // caller's modifier goes on the column.
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    BotanicText(
      text = title,
      fontWeight = FontWeight.W800,
      fontSize = Botanic.FontSize.Large,
      color = Botanic.Color.charcoal,
    )
    Spacer(modifier = Modifier.height(4.dp))
    BotanicText(
      text = subtitle,
      fontWeight = FontWeight.W400,
      color = Botanic.Color.charcoal,
      fontSize = Botanic.FontSize.XSmall,
    )
  }
}

@Composable
private fun ReviewListScreen(
  modifier: Modifier = Modifier,
  model: StrainReviewListViewModel,
  onWriteReview: (String) -> Unit,
  onOpenSensations: () -> Unit,
  onLoadMore: () -> Unit,
  context: StrainReviewsAnalyticsContext,
) {
  // Each collectAsState subscribes for as long as this composable is composed, so any change in
  // reviews, loading flag or count recomposes the list.
  val reviews = model.reviews.collectAsState().value
  val loadingReview = model.showLoadingView.collectAsState().value
  val reviewCount = model.reviewCount.collectAsState().value
  LoadMoreLazyColumn(
    modifier = modifier.background(Color.White).fillMaxHeight(),
    1,
    contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    onLoadMore = onLoadMore,
    content = {
    item {
      StrainSensationSummary(
        model,
        onWriteReview,
        onOpenSensations = onOpenSensations,
        context = context,
      )
    }

    if (loadingReview) {
      // While loading, only the header and a spinner are shown, and any reviews already collected
      // are hidden.
      item {
        CircularProgressIndicator()
      }
    } else {
      // The label shows reviewCount from its own flow, not reviews.size, so it can show a total
      // larger than the number of cards loaded so far.
      item {
        BotanicText(
          text = stringResource(R.string.strain_review_section_label, reviewCount),
          fontWeight = FontWeight.W800,
          fontSize = Botanic.FontSize.Medium,
          color = Botanic.Color.charcoal,
        )
      }
      // Keys come from review ids, so item identity and scroll position stay stable as pages are
      // appended; Compose requires the keys to be unique within the list.
      items(
        reviews.size,
        key = { position -> reviews[position].review.id },
      ) { position ->
        val review: StrainReviewViewModel = reviews[position]
        ReviewCard(model = review)
      }
    }
  })
}
