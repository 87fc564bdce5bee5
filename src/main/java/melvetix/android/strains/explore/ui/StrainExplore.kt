/*
 * Renders a strain explore screen in a Scaffold with a titled top bar, showing a loading
 * indicator, a scrolling list of sections, or a network error view depending on two flags from the
 * view model. The content flows are collected only once loading is over and no error is flagged.
 * Playlist taps from every section go to onPlayListClicked.
 */
package melvetix.android.strains.explore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import melvetix.android.strains.explore.StrainExploreAnalyticsContext
import melvetix.android.strains.explore.viewModel.StrainExploreViewModel
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator
import melvetix.android.ui.botanic.compose.BotanicTopAppBar
import melvetix.android.ui.common.compose.NetworkErrorScreen
import melvetix.android.ui.marqueeAd.MarqueeAdCarousel
import melvetix.mobile.models.strain.StrainPlaylist

@Composable
fun StrainExplore(
  title: String,
  model: StrainExploreViewModel,
  context: StrainExploreAnalyticsContext,
  onPlayListClicked: (StrainPlaylist) -> Unit,
  onRetry: () -> Unit,
) {
  // The initial value true shows the loader before the flow's first emission, and showError starts
  // false, so no error view appears before either flow emits.
  val isLoading by model.isLoading.collectAsState(true)
  val showError by model.showError.collectAsState(false)

  Scaffold(
    topBar = {
      BotanicTopAppBar(title)
    },
  ) { contentPadding ->
    when {
      // Loading is checked first, so if both flags are true only the indicator is shown.
      isLoading -> {
        BotanicLoadingIndicator()
      }

      !showError -> {
        val classics by model.melvetixClassics.collectAsState(emptyList())
        val genres by model.genresViewModel.collectAsState(emptyList())
        val carouselVm by model.marqueeAdCarouselViewModel.collectAsState(null)
        val showDisclaimer by model.showCAStrainDisclaimer.collectAsState(false)

        LazyColumn(
          contentPadding = PaddingValues(16.dp),
          verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
          if (showDisclaimer) {
            // The fixed key keeps the disclaimer a single, stable list item when showDisclaimer
            // toggles.
            item(key = "canada-disclaimer") {
              CanadaDisclaimer()
            }
          }

          if (classics.isNotEmpty()) {
            item(contentType = "melvetix-classics") {
              MelvetixClassicsSection(classics) { onPlayListClicked(it) }
            }
          }

          // The carousel is left out both when its view model is null and when that view model has
          // no ads.
          carouselVm?.takeIf { it.ads.isNotEmpty() }?.let { vm ->
            item(contentType = "marquee-ad") {
              MarqueeAdCarousel(model = vm, context = context)
            }
          }

          // Keys come from the genre id, so id 7 gives "strain-genre-7"; LazyColumn needs keys to
          // be unique, so genre ids must not repeat in this list.
          items(
            items = genres,
            key = { vm -> "strain-genre-" + vm.genre.id },
            contentType = { "genre-section" },
          ) { vm ->
            GenreSection(vm) { onPlayListClicked(it) }
          }
        }
      }

      else -> {
        // The full-size Box lets the error view be centred on the screen, and onRetry is passed
        // straight through to it.
        Box(Modifier.fillMaxSize()) {
          NetworkErrorScreen(
            Modifier
              .align(Alignment.Center)
              .padding(16.dp),
            onRetry,
          )
        }
      }
    }
  }
}
