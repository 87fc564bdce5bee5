/*
 * Renders the saved-strains list as a load-more lazy column whose body shows exactly one of a
 * loading shimmer, a retry error view, an empty prompt, or a count label followed by strain cards.
 * The list, label and state flags are collected from the view model's flows as Compose state, so
 * any change recomposes the column. The column's load-more callback asks the model for the next
 * page. Card impressions and taps are logged to the given analytics context together with the
 * card's list position.
 */
package melvetix.android.account.savedstrains

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import melvetix.android.ui.common.compose.SimpleEmptyView
import melvetix.android.ui.strain.ComposeStrainCard
import melvetix.android.ui.strain.StrainCardOrientation
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvents
import melvetix.mobile.ui.analytics.withIndex

@Composable
internal fun SavedStrainsScreen(
  modifier: Modifier = Modifier,
  model: SavedStrainsViewModel,
  context: AnalyticsContext,
) {
  val strains = model.strains.collectAsState()
  val countLabel = model.countLabel.collectAsState()
  val showLoading = model.showLoading.collectAsState()
  val showError = model.showError.collectAsState()
  val showEmpty = model.showEmpty.collectAsState()

  LoadMoreLazyColumn(
    modifier = modifier.fillMaxSize(),
    1,
    contentPadding = PaddingValues(16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    onLoadMore = model::nextPage,
    content = {
      when {
        // Flags are checked in order, so loading outranks error and error outranks empty; the list
        // only appears when all three are false.
        showLoading.value -> {
          item {
            ComposeShimmerProductListBox()
          }
        }
        showError.value -> {
          item {
            ComposeGenericErrorView(onClick = model::retry)
          }
        }
        showEmpty.value -> {
          item {
            SimpleEmptyView(
              icon = { FilledLeaf(Modifier.size(32.dp), R.string.jar_icon_description) },
              title = stringResource(R.string.saved_strains_empty_title),
              description = stringResource(R.string.saved_strains_empty_description),
              callToActionButtonText = stringResource(R.string.saved_strains_empty_cta),
              onCallToActionClicked = model::browseStrains
            )
          }
        }
        else -> {
          item {
            BotanicText(
              text = countLabel.value,
              fontSize = Botanic.FontSize.XSmall,
              fontWeight = FontWeight.W600,
            )
          }
          // Keying by strain id lets the column keep each card's identity across new pages;
          // Compose requires these keys to be unique within the list.
          itemsIndexed(
            strains.value,
            key = { _, strainCardModel -> strainCardModel.strain.id }) { index, strainCardModel ->
            val strain = strainCardModel.strain
            // This local modifier shadows the screen's parameter, so cards get only the impression
            // hook; the zero-based index goes to withIndex, e.g. the third card passes 2.
            val modifier = Modifier.onLayoutImpression(strain.id, callback = {
              AnalyticsEvents.strainImpression(strain = strain).withIndex(index).let(context::logEvent)
            })
            // The tap event is logged before selectStrain runs, so it is recorded even if
            // selection navigates away.
            ComposeStrainCard(
              modifier = modifier,
              model = strainCardModel,
              orientation = StrainCardOrientation.HORIZONTAL,
              onClick = {
                AnalyticsEvents.tapStrain(strain = strain).withIndex(index).let(context::logEvent)
                model.selectStrain(strain)
              },
            )
          }
        }
      }
    }
  )
}
