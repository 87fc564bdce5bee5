/*
 * Shows a strain preview built from the state exposed by StrainDetailViewModel. The container
 * reads the loading and error flags and shows one of three things: a spinner, a column holding an
 * icon, title, disclaimer, the card and a "learn more" link, or nothing at all. The card reads
 * each strain field, such as image, name, rating, cannabinoids and scores, as Compose state, so a
 * new value from the model recomposes it. It owns a CompositeDisposable for favorite-toggle
 * subscriptions, cleared when the model changes or the card leaves composition. Taps go back to
 * the caller through onCardClick and onRatingClick.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.strains.R
import melvetix.android.strains.detail.StrainDetailViewModel
import melvetix.android.ui.botanic.BotanicFavoriteButton
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicCard
import melvetix.android.ui.botanic.compose.BotanicIndicator
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.ComposeBotanicRatingView
import melvetix.android.ui.common.RemoteImage
import melvetix.android.ui.common.compose.Loading

@Composable
fun StrainDetailPreviewCardContainer(
  modifier: Modifier = Modifier,
  model: StrainDetailViewModel,
  onCardClick: () -> Unit,
  onRatingClick: () -> Unit
) {

  // Both flags are collected as Compose state, so any change to either one re-runs the when block
  // below.
  val loading by model.showLoading.collectAsState()
  val error by model.showError.collectAsState()

  // Loading is checked first, so the spinner shows even when error is also true. When loading is
  // false and error is true, no branch matches and nothing is drawn.
  when {
    loading -> {
      Box {
        Loading(modifier = Modifier.align(Alignment.Center))
      }
    }
    !error -> {
      // The caller's modifier styles only this column; the two padding calls stack, giving 16dp on
      // the sides, 32dp on top and 24dp at the bottom.
      Column(
        modifier = modifier
          .background(Botanic.Color.melvetixWhite)
          .padding(horizontal = 16.dp)
          .padding(top = 32.dp, bottom = 24.dp)
          .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {

        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
          modifier = Modifier
            .size(38.dp)
            .align(Alignment.CenterHorizontally),
          painter = painterResource(R.drawable.ic_nug_knowledge),
          contentDescription = null
        )

        Spacer(modifier = Modifier.height(14.dp))

        BotanicText(
          modifier = Modifier.align(Alignment.CenterHorizontally),
          text = stringResource(id = R.string.preview_melvetix_nug),
          color = Botanic.Color.black,
          fontSize = Botanic.FontSize.Medium,
          fontWeight = FontWeight.W800
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The disclaimer box fills the column's width inside the 16dp side padding, because it
        // adds fillMaxWidth after this modifier.
        PreviewDisclaimerSection(
          modifier = Modifier
            .background(Botanic.Color.melvetixWhite)
            .align(Alignment.CenterHorizontally),
          text = stringResource(id = R.string.strain_detail_preview_text_disclaimer))

        Spacer(modifier = Modifier.height(24.dp))

        // The card gets the same model and callbacks, so tapping the card and tapping the link
        // below both reach onCardClick.
        StrainDetailPreviewCard(
          modifier = Modifier
            .align(Alignment.CenterHorizontally),
          model = model,
          onCardClick = onCardClick,
          onRatingClick = onRatingClick)

        Spacer(modifier = Modifier.height(24.dp))

        // The name is collected here for the link text, separately from the card's own collection
        // of the same flow.
        val name by model.name.collectAsState()

        // The strain name is placed into the preview_learn_more format string, and clickable makes
        // this underlined text act as a second way to open the card.
        BotanicText(
          modifier = Modifier
            .clickable { onCardClick() }
            .align(Alignment.CenterHorizontally),
          text = stringResource(id = R.string.preview_learn_more, name),
          color = Botanic.Color.green,
          fontSize = Botanic.FontSize.Small,
          fontWeight = FontWeight.W600,
          textDecoration = TextDecoration.Underline)
      }
    }
  }
}

/**
 * A bordered box with italic, extra-small grey text. The caller's modifier comes first in the
 * chain, so a background it passes is drawn under the border.
 */
@Composable
private fun PreviewDisclaimerSection(
  modifier: Modifier = Modifier,
  text: String
) {
  Box(modifier = modifier
    .fillMaxWidth()
    .wrapContentHeight()
    .border(1.dp, Botanic.Color.lightGrey, MaterialTheme.shapes.medium)
  ) {
    BotanicText(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .padding(vertical = 8.dp),
      text = text,
      fontStyle = FontStyle.Italic,
      fontSize = Botanic.FontSize.XSmall,
      color = Botanic.Color.grey)
  }
}

@Composable
fun StrainDetailPreviewCard(
  modifier: Modifier = Modifier,
  model: StrainDetailViewModel,
  onRatingClick: () -> Unit,
  onCardClick: () -> Unit
) {
  // This is kept across recompositions for the same model. Favorite-toggle subscriptions are added to it
  // from the button's click handler.
  val disposable = remember(model) { CompositeDisposable() }
  // Keyed on model, onDispose runs when the model changes or the card leaves composition. clear()
  // disposes any pending toggle subscriptions, and remember(model) then supplies a fresh container
  // for a new model.
  DisposableEffect(model) {
    onDispose {
      disposable.clear()
    }
  }

  // The whole card reports taps through onCardClick. The caller's modifier is applied to the inner
  // Column, not to the card.
  BotanicCard(
    onClick = onCardClick
  ) {
    Column(
      modifier = modifier
        .background(Botanic.Color.surfaceBackground)
        .padding(horizontal = 16.dp, vertical = 16.dp)
        .wrapContentHeight(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {

      Box {
        // The image comes from an Rx stream and is null until the first emission. The box keeps
        // its 150dp height while the image is null, so the content below does not shift when it
        // loads.
        val image by model.firstHighlightedImage.subscribeAsState(initial = null)
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .height(150.dp)
        ) {
          image?.let {
            RemoteImage(
              modifier = Modifier
                .size(150.dp)
                .align(Alignment.Center),
              url = it.imageUrl)
          }
        }
        val favoriteCount by model.favoriteCount.collectAsState()
        val isFavorite by model.isFavorite.collectAsState()
        // Declared after the image box in the same Box, the button is drawn over it at the
        // top-right. Each tap adds the Disposable returned by toggleFavorite to the container, so
        // it is cleared with the card.
        BotanicFavoriteButton(
          modifier = Modifier
            .align(Alignment.TopEnd),
          isFavorite = isFavorite,
          count = favoriteCount,
          onClick = { disposable += model.toggleFavorite() })
      }

      Spacer(modifier = Modifier.height(8.dp))

      val phenotype by model.phenotype.collectAsState()
      BotanicIndicator(label = phenotype)

      val name by model.name.collectAsState()
      BotanicText(
        text = name,
        fontSize = Botanic.FontSize.Medium,
        color = Botanic.Color.charcoal,
        fontWeight = FontWeight.W600,
        textDecoration = TextDecoration.Underline
      )

      Spacer(modifier = Modifier.height(8.dp))

      val aka by model.aka.collectAsState()
      // The alias line and its spacer are skipped together, so an empty alias leaves no extra 8dp
      // gap.
      if (aka.isNotEmpty()) {
        BotanicText(
          text = aka,
          fontSize = Botanic.FontSize.XSmall,
          color = Botanic.Color.grey
        )
        Spacer(modifier = Modifier.height(8.dp))
      }

      val rating by model.rating.collectAsState()
      val ratingCount by model.reviewCount.collectAsState()

      // This clickable sends taps on the rating to onRatingClick instead of the card's handler.
      ComposeBotanicRatingView(
        modifier = Modifier.clickable { onRatingClick() },
        rating = rating,
        reviewCount = ratingCount.toLong(),
        size = Botanic.FontSize.Small,
        starSize = 18.dp,
        showLink = true
      )

      Spacer(modifier = Modifier.height(8.dp))

      val topCannabinoids by model.topCannabinoids.collectAsState()
      val topTerpene by model.topTerpene.collectAsState()

      Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // One indicator per cannabinoid, in list order, followed by at most one terpene indicator
        // when topTerpene is not null.
        topCannabinoids.forEach { cannabinoid ->
          CannabinoidIndicator(type = cannabinoid.type, text = cannabinoid.text)
        }
        topTerpene?.let { terpene ->
          TerpeneIndicator(
            name = terpene.name,
            color = colorResource(terpene.colorResId)
          )
        }
      }

      val energizingScore by model.energizingScore.collectAsState()
      // The spacer sits inside let, so a null score removes both the bar and its gap.
      energizingScore?.let {
        Spacer(modifier = Modifier.height(8.dp))
        StrainAttributeBar(
          perc = it.toDouble(),
          name = stringResource(id = R.string.strain_attribute_calming),
          value = stringResource(id = R.string.strain_attribute_energizing))
      }

      val thcScore by model.thcScore.collectAsState()
      // This works like the energizing bar but with a 16dp gap above it.
      thcScore?.let {
        Spacer(modifier = Modifier.height(16.dp))
        StrainAttributeBar(
          perc = it.toDouble(),
          name = stringResource(id = R.string.strain_attribute_low_thc),
          value = stringResource(id = R.string.strain_attribute_high_thc))
      }

      val strainSensations by model.strainSensationsViewModel.collectAsState()
      strainSensations?.let {
        Spacer(modifier = Modifier.height(24.dp))
        // The row has a fixed 110dp height. weight(1f) splits the width evenly: with three
        // feelings, each card gets one third of the width left after two 8dp gaps.
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .height(110.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          // The inner it is each feeling, which hides the outer it, the sensations model.
          it.feelings.forEach {
            SensationAttributeCard(
              modifier = Modifier.weight(1f),
              model = it
            )
          }
        }
      }
    }
  }
}
