/*
 * Renders a strain's detail page in Jetpack Compose from the observable state of a
 * StrainDetailViewModel. StrainDetailScreen wraps StrainDetail in a Scaffold whose top bar shows
 * the strain name and an up button. StrainDetail shows only a spinner while loading, or only an
 * error view on failure. Otherwise it draws a scrolling column of sections, each shown or hidden
 * by its own flow. Info buttons in several sections share one sheetViewModel variable that opens
 * and closes a modal bottom sheet. Rx work started by taps goes into one CompositeDisposable tied
 * to the model's lifetime in composition, and each tap is logged through the analytics context
 * before its action runs.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.launch
import melvetix.android.ads.core.ui.AdUnit
import melvetix.android.core.ui.compose.UpNavigationButton
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.strains.R
import melvetix.android.strains.detail.StrainDetailViewModel
import melvetix.android.strains.detail.v1.adapter.lineage.StrainLineageVH
import melvetix.android.strains.logs.StrainDetailAnalyticsContext
import melvetix.android.ui.botanic.BotanicFavoriteButton
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonHeightStyle
import melvetix.android.ui.botanic.compose.BotanicIndicator
import melvetix.android.ui.botanic.compose.BotanicTopAppBar
import melvetix.android.ui.botanic.compose.InfoContentBottomSheetContainer
import melvetix.android.ui.botanic.compose.InfoContentViewModel
import melvetix.android.ui.common.compose.BotanicErrorView
import melvetix.android.ui.common.compose.BotanicShareButton
import melvetix.android.ui.common.compose.Loading

/**
 * Adds only the app bar and back handling; every other parameter is passed unchanged to
 * StrainDetail. onBack is reached only through the up button.
 */
@Composable
fun StrainDetailScreen(
  model: StrainDetailViewModel,
  initialSection: String? = null,
  onAvailableNearbyClick: () -> Unit,
  onStrainClick: (StrainLineageVH.StrainClickedEvent) -> Unit,
  onReviewsClick: () -> Unit,
  onWriteReviewClick: () -> Unit,
  onSpotlightClick: () -> Unit,
  context: StrainDetailAnalyticsContext,
  onBack: () -> Unit
) {
  // The top bar collects model.name inside its own slot lambda, so a name change is read there
  // rather than in the body.
  Scaffold(
    topBar = {
      val name by model.name.collectAsState()
      BotanicTopAppBar(
        title = name,
        navIcon = { UpNavigationButton(onBack) }
      )
    },
    content = { paddingValues ->
      Box(Modifier.padding(paddingValues).fillMaxSize(), Alignment.Center) {
        StrainDetail(
          model,
          initialSection,
          onAvailableNearbyClick,
          onStrainClick,
          onReviewsClick,
          onWriteReviewClick,
          onSpotlightClick,
          context
        )
      }
    }
  )
}

/**
 * Reads the header values up front, then checks the loading flag before the error flag, so a
 * spinner wins when both are true. Past those checks, optional sections appear only when their
 * flow holds a non-null value or true. Navigation and analytics are handed out through the
 * callbacks and context.
 */
@Composable
fun StrainDetail(
  model: StrainDetailViewModel,
  initialSection: String? = null,
  onAvailableNearbyClick: () -> Unit,
  onStrainClick: (StrainLineageVH.StrainClickedEvent) -> Unit,
  onReviewsClick: () -> Unit,
  onWriteReviewClick: () -> Unit,
  onSpotlightClick: () -> Unit,
  context: StrainDetailAnalyticsContext
) {
  val name by model.name.collectAsState()
  val aka by model.aka.collectAsState()
  val rating by model.rating.collectAsState()
  val reviewCount by model.reviewCount.collectAsState()
  val highlightedStrainImages by model.highlightedStrainImages.collectAsState()
  val phenotype by model.phenotype.collectAsState()
  val favoriteCount by model.favoriteCount.collectAsState()
  val isFavorite by model.isFavorite.collectAsState()
  // Keyed on model, so a new model gets a fresh container. The DisposableEffect with the same key
  // disposes the old one, dropping pending favorite toggles and reloads, when the model changes or
  // this leaves composition.
  val disposable = remember(model) { CompositeDisposable() }
  DisposableEffect(model) {
    onDispose {
      disposable.dispose()
    }
  }

  // -- Global Loading / Error State -------------------------------------------------------------
  if (model.showLoading.collectAsState().value) {
    // Box with the default modifier; the spinner centers itself through align.
    Box(Modifier, Alignment.TopStart) {
      Loading(Modifier.align(Alignment.Center))
    }
    // Returning early skips the sheet state and all sections, so no remember calls below run while
    // the spinner is shown.
    return
  }
  if (model.showError.collectAsState().value) {
    // Remembered with disposable and model as keys so the error view gets the same lambda on
    // recomposition. Each tap adds one more reload subscription to the container, so repeated taps
    // all stay owned by this screen.
    val onRetry = remember(disposable, model) { { disposable += model.reload() } }
    BotanicErrorView(
      iconId = R.drawable.ic_error_strains,
      title = stringResource(R.string.generic_error_title_1),
      message = "We’re having some trouble loading this strain right now. Please try again.",
      buttonText = stringResource(R.string.network_try_again),
      onClick = onRetry
    )
    // The error view replaces the whole page; no section or sheet is composed while it shows.
    return
  }

  // The one switch for the bottom sheet: a non-null value is the content to show, and null means
  // hidden. The info buttons further down set it.
  var sheetViewModel by remember { mutableStateOf<InfoContentViewModel?>(null) }
  // When the sheet heads to Hidden, including a user swipe or scrim tap, the content is cleared so
  // state and sheet agree. For example, tapping the sensation info sets the value, the effect
  // shows the sheet, and swiping it down resets the value to null. The lambda always returns true,
  // so no change is refused.
  val sheetState = rememberModalBottomSheetState(
    initialValue = ModalBottomSheetValue.Hidden,
    confirmValueChange = {
      if (it == ModalBottomSheetValue.Hidden) sheetViewModel = null
      true
    }
  )
  // Restarts on every change of sheetViewModel. Null hides the sheet, which is also what happens
  // on first composition. Non-null shows it only if it is not already visible, so swapping content
  // while open just redraws the sheet.
  LaunchedEffect(sheetViewModel) {
    if (sheetViewModel == null) {
      sheetState.hide()
    } else if (!sheetState.isVisible) {
      sheetState.show()
    }
  }

  ModalBottomSheetLayout(
    sheetContent = {
      InfoContentBottomSheetContainer(sheetViewModel)
    },
    sheetState = sheetState,
    sheetBackgroundColor = Color.Transparent,
    content = {
      AnchoredScrollView(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Names the AnchoredScrollView receiver so click lambdas and effects below can capture it
        // for scrolling and pass it to anchored children.
        val scrollState = this
        // Click callbacks are not coroutines, so the suspend scroll calls are launched in this
        // composition-bound scope.
        val scope = rememberCoroutineScope()
        if (initialSection != null) {
          // Keyed on initialSection, so the jump runs once per distinct value rather than on each
          // recomposition.
          LaunchedEffect(initialSection) {
            scrollState.scrollTo(initialSection)
          }
        }
        // -- Header ---------------------------------------------------------------------------------
        StrainDetailHeader(
          name,
          aka,
          rating,
          reviewCount.toLong()
        ) {
          // Logs first, then scrolls. Below, the reviews section is the only view wrapped in
          // AnchoredView with AnchorKeys.review, and it exists only while reviewsSectionViewModel
          // is non-null.
          context.logStrainReviewLinkTap()
          scope.launch { scrollState.scrollToReview() }
        }

        // -- Share / Indicator / Favorite -----------------------------------------------------------
        StrainDetailSection {
          Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            BotanicIndicator(label = phenotype)
            // The weighted spacer takes the free width, keeping the indicator at the start and the
            // favorite and share buttons at the end.
            Spacer(Modifier.weight(1f))
            // The button draws isFavorite and favoriteCount from the model's flows, so it changes
            // only when the model emits. The toggle's subscription joins the shared container.
            BotanicFavoriteButton(
              isFavorite = isFavorite,
              count = favoriteCount,
              onClick = {
                context.logStrainFavoriteTap()
                disposable += model.toggleFavorite()
              }
            )
            // Share is a plain model call; unlike favorite, nothing is added to the container.
            BotanicShareButton {
              context.logStrainShare()
              model.share()
            }
          }
        }

        // -- Image Carousel -------------------------------------------------------------------------
        StrainDetailPhotoCarousel(list = highlightedStrainImages)

        // -- Top Cannabinoid/Terpene Section --------------------------------------------------------
        TopCannabinoidTerpeneSection(
          model.topCannabinoids.collectAsState().value,
          model.topTerpene.collectAsState().value
        )
        Spacer(modifier = Modifier.height(16.dp))

        // -- Calming vs Energizing Attribute --------------------------------------------------------
        model.energizingScore.collectAsState().value?.let { energizingScore ->
          StrainDetailSection {
            // When energizingScore is null the whole section is left out rather than drawn empty;
            // the THC bar below follows the same rule.
            StrainAttributeBar(
              perc = energizingScore,
              name = stringResource(R.string.strain_attribute_calming),
              value = stringResource(R.string.strain_attribute_energizing)
            )
          }
        }

        // -- Low THC vs High THC Attribute ----------------------------------------------------------
        model.thcScore.collectAsState().value?.let { thcScore ->
          StrainDetailSection {
            StrainAttributeBar(
              perc = thcScore,
              name = stringResource(R.string.strain_attribute_low_thc),
              value = stringResource(R.string.strain_attribute_high_thc)
            )
          }
        }

        // -- Top Effect / Flavor Section ------------------------------------------------------------
        TopFlavorAndEffectSection(
          model,
          onEffectClick = {
            context.logTopEffectTap()
            scope.launch { scrollState.scrollToEffect() }
          },
          onFlavorClick = {
            context.logTopFlavorTap()
            scope.launch { scrollState.scrollToFlavor() }
          }
        )

        // -- Find Available Nearby Button -----------------------------------------------------------
        if (model.showAvailableNearby.collectAsState().value) {
          // Shown only while showAvailableNearby is true; the label comes from its own flow and is
          // also used in the analytics calls.
          AvailableNearbyButtonSection(
            model.availableNearbyButtonLabel.collectAsState().value,
            context,
            onAvailableNearbyClick
          )
        }

        // -- Original Description -------------------------------------------------------------------
        StrainDescription(model)

        // -- Submitter / Contributor ----------------------------------------------------------------
        StrainSubmitInfo(model)
        // Separates the descriptive sections from the sponsorship ad and the sensations section
        // that follow.
        Divider(Modifier.padding(horizontal = 16.dp))

        // -- Melvetix Science Secret Sauce ------------------------------------------------------------
        BannerAd(
          Modifier.fillMaxWidth().height(48.dp),
          AdUnit.STRAIN_SPONSORSHIP
        )
        // -- Strain Sensations Section --------------------------------------------------------------
        val sensationSheetInfo = InfoContentViewModel(
          title = stringResource(R.string.strain_sensation_sheet_title),
          content = stringResource(R.string.strain_sensation_sheet_text)
        )
        // The sensation sheet content is built on every pass, before this null check; the info
        // button only hands it to the shared sheet state.
        model.strainSensationsViewModel.collectAsState().value?.let { strainSensationsViewModel ->
          StrainSensationsSection(
            modifier = Modifier.padding(horizontal = 16.dp),
            model = strainSensationsViewModel,
            state = scrollState,
            onInfoClick = { sheetViewModel = sensationSheetInfo }
          )
          // This divider sits inside the let, so it disappears together with the sensations
          // section.
          Divider(Modifier.padding(horizontal = 16.dp))
        }

        // -- Strain Spotlight Section ---------------------------------------------------------------
        model.strainSpotlightViewModel.collectAsState().value?.let { spotlightViewModel ->
          StrainSpotlightSection(
            model = spotlightViewModel,
            onClick = onSpotlightClick
          )
        }

        Spacer(Modifier.height(8.dp))
        // A second banner ad with a different unit, set off by 8 dp spacers and a divider.
        BannerAd(
          Modifier.fillMaxWidth().height(48.dp),
          AdUnit.STRAIN_DETAIL
        )
        Spacer(Modifier.height(8.dp))
        Divider(Modifier.padding(horizontal = 16.dp))

        // -- Reviews Section ------------------------------------------------------------------------
        model.reviewsSectionViewModel.collectAsState().value?.let { reviewsSectionViewModel ->
          AnchoredView(anchorKey = AnchorKeys.review, anchoredScrollState = scrollState) {
            // Wrapping in AnchoredView registers this section under the review key so the scroll
            // state can jump to it.
            ReviewSection(
              model = reviewsSectionViewModel,
              onReadAll = onReviewsClick,
              onWriteReview = onWriteReviewClick,
              context = context
            )
          }
        }
        // Outside the let, so this divider is drawn whether or not the reviews section is present.
        Divider(Modifier.padding(horizontal = 16.dp))

        // -- Terpenes Section -----------------------------------------------------------------------
        model.terpeneSectionViewModel.collectAsState().value?.let { terpeneSectionViewModel ->
          StrainDetailSection {
            val terpenesInfoSheetViewModel = InfoContentViewModel(
              title = stringResource(R.string.terpenes_info_text),
              content = stringResource(R.string.strain_terpenes_description)
            )
            // The trailing lambda opens the shared sheet with the terpene explanation built just
            // above.
            TerpenesSection(terpeneSectionViewModel) {
              sheetViewModel = terpenesInfoSheetViewModel
            }
          }
          Divider(Modifier.padding(horizontal = 16.dp))
        }

        // -- Genetics Section (Lineage / Cross-Breed) -----------------------------------------------
        if (model.hasLineage.collectAsState().value) {
          // Shown only while hasLineage is true. An impression is logged when the tree is laid
          // out, and each tap is logged before the event goes to onStrainClick, the same callback
          // the similar-strains section uses.
          GeneticsSection(
            modifier = Modifier
              .padding(start = 16.dp, end = 16.dp)
              .onLayoutImpression(callback = { context.logLineageTreeImpression() }),
            strain = model.strain,
            onEvent = { event ->
              context.logLineageTreeTap()
              onStrainClick(event)
            }
          )
          Divider(Modifier.padding(horizontal = 16.dp))
        }

        // -- You May Also Love Section --------------------------------------------------------------
        val similarStrainViewModels by model.similarStrainViewModels.collectAsState()
        // An empty list hides the section and its info sheet together.
        if (similarStrainViewModels.isNotEmpty()) {
          val similarStrainSheetViewModel = InfoContentViewModel(
            title = stringResource(R.string.similar_strain_science_text),
            content = stringResource(R.string.similar_strains_description)
          )
          SimilarStrainSection(
            similarStrainViewModels,
            onInfoClick = {
              sheetViewModel = similarStrainSheetViewModel
            },
            onStrainClicked = onStrainClick
          )
        }
      }
    }
  )
}

/**
 * Wraps the nearby button in a standard section. The label is sent with both the impression and
 * the tap log, and the tap is logged before onClick runs.
 */
@Composable
private fun AvailableNearbyButtonSection(
  label: String,
  context: StrainDetailAnalyticsContext,
  onClick: () -> Unit
) {
  StrainDetailSection {
    BotanicButton(
      onClick = {
        context.logStrainAvailableNearbyTap(label)
        onClick()
      },
      text = label,
      heightStyle = BotanicButtonHeightStyle.Tall,
      modifier = Modifier
        .fillMaxWidth()
        .onLayoutImpression { context.logStrainAvailableNearbyImpression(label) }
    )
  }
}
