/*
 * Builds the nearby-availability screen from RxJava streams on the presenter, each read as Compose
 * state. A bottom-sheet layout wraps a scaffold whose top bar takes its title from the presenter
 * and whose body shows either a spinner or the screen content. The sheet starts hidden and opens
 * when the presenter's similar-strain stream emits. Its body is a fixed description text.
 */
package melvetix.android.strains.availability.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.rx2.collect
import melvetix.android.core.ui.compose.UpNavigationButton
import melvetix.android.strains.R
import melvetix.android.strains.availability.StrainAvailableNearbyAnalyticsContext
import melvetix.android.strains.availability.StrainAvailableNearbyPresenter
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.BotanicTopAppBar
import melvetix.android.ui.botanic.compose.ComposeBotanicBottomSheetLayout
import melvetix.android.ui.common.compose.Loading

@Composable
fun StrainAvailableNearbyScreen(
  presenter: StrainAvailableNearbyPresenter,
  context: StrainAvailableNearbyAnalyticsContext,
  onBackClick: () -> Unit
) {
  // Starting Hidden means the sheet appears only after the presenter asks for it.
  val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

  // Keyed on the presenter, so a new presenter restarts the collection. Leaving composition
  // cancels it. Emitted values are ignored: each one only calls show(), even if the sheet is
  // already open.
  LaunchedEffect(presenter) {
    presenter.showSimilarStrainBottomSheet.collect { modalBottomSheetState.show() }
  }

  val title = stringResource(R.string.title_similar_strain_effects)
  ComposeBotanicBottomSheetLayout(
    sheetContent = { SimilarStrainEffectsBottomSheetContent() },
    modifier = Modifier.safeDrawingPadding(),
    state = modalBottomSheetState,
    title = title,
  ) {
    Scaffold(
      topBar = {
        val topBarTitle by presenter.title.subscribeAsState(initial = "")
        BotanicTopAppBar(
          title = topBarTitle,
          navIcon = { UpNavigationButton(onClick = { onBackClick() }) }
        )
      }
    ) { paddingValues ->
      Box(
        modifier = Modifier
          .fillMaxSize()
          .padding(paddingValues),
        contentAlignment = Alignment.TopStart
      ) {
        // With initial false, the content renders until the stream first emits, so it may briefly
        // show before the spinner.
        val showLoading by presenter.showLoading.subscribeAsState(initial = false)
        when {
          // While loading, the spinner replaces the content entirely and is centred rather than
          // kept at the top-start alignment.
          showLoading -> Loading(modifier = Modifier.align(Alignment.Center))
          else -> StrainAvailableNearbyScreenContent(presenter, context)
        }
      }
    }
  }
}

/** What a similar strain is: the sheet opened from the similar strains' info blurb. */
@Composable
private fun ColumnScope.SimilarStrainEffectsBottomSheetContent() {
  BotanicText(
    modifier = Modifier.padding(16.dp),
    text = stringResource(R.string.similar_strains_description),
  )
}
