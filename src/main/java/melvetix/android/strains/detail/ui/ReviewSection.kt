/*
 * Renders the reviews block of a strain detail screen from a StrainReviewsSectionViewModel. It
 * shows either an empty state or the highlighted reviews, depending on the model's showEmptyView
 * flag. Both branches receive the caller's onWriteReview callback. The write, read-all and
 * empty-state paths log through the shared StrainDetailAnalyticsContext before or alongside
 * calling the caller's navigation callbacks. Each review card is built by embedding the view-based
 * StrainReviewCardView.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.strains.R
import melvetix.android.strains.detail.StrainReviewsSectionViewModel
import melvetix.android.strains.logs.StrainDetailAnalyticsContext
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonShapeStyle
import melvetix.android.ui.botanic.compose.BotanicButtonStyle
import melvetix.android.ui.botanic.compose.BotanicRoundedCornerShape
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.compose.SimpleEmptyView
import melvetix.android.ui.strain.review.StrainReviewCardView
import melvetix.android.ui.strain.review.StrainReviewViewModel

@Composable
fun ReviewSection(
    model: StrainReviewsSectionViewModel,
    onReadAll: () -> Unit,
    onWriteReview: () -> Unit,
    context: StrainDetailAnalyticsContext,
) = Column(Modifier.padding(horizontal = 16.dp)) {
    BotanicText(
        text = model.title,
        color = Botanic.Color.charcoal,
        fontSize = Botanic.FontSize.Medium,
        fontWeight = FontWeight.W800
    )

    Spacer(Modifier.height(16.dp))

    // Only one of the two branches is composed at a time, so the empty-state impression and the
    // write-review CTA impression are never both logged for one state.
    if (model.showEmptyView) {
        // The impression is attached to the whole empty view. The empty view's call-to-action goes
        // straight to onWriteReview without a tap log.
        EmptyView(
            modifier = Modifier.onLayoutImpression { context.logStrainReviewsEmptyStateImpression() },
            onWriteReview = onWriteReview
        )
    } else {
        HighlightedReviews(
            list = model.highlightedReviews,
            onWriteReview = onWriteReview,
            onReadAll = onReadAll,
            context = context
        )
    }
}

@Composable
private fun HighlightedReviews(
    list: List<StrainReviewViewModel>,
    onWriteReview: () -> Unit,
    onReadAll: () -> Unit,
    context: StrainDetailAnalyticsContext,
) {
    // Tapping logs the tap before navigating, so the event is recorded even if onWriteReview
    // leaves the screen. This button's label is lowercased, unlike the same string in the empty
    // view.
    BotanicButton(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .onLayoutImpression { context.logWriteReviewCtaImpression() },
        style = BotanicButtonStyle.Secondary,
        shapeStyle = BotanicButtonShapeStyle.Pill,
        text = stringResource(R.string.write_review).lowercase(),
        onClick = {
            context.logWriteReviewCtaTap()
            onWriteReview()
        }
    )

    Spacer(Modifier.height(16.dp))

    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Cards appear in list order, 16dp apart. An empty list still leaves the button and the
        // read-all link around a zero-height column.
        for (model in list) {
            ReviewCard(model)
        }
    }

    Spacer(Modifier.height(16.dp))

    // Logs the tap first, then calls onReadAll.
    BotanicText(
        modifier = Modifier.clickable { context.logReadAllReviewsTap(); onReadAll() },
        text = stringResource(R.string.strain_review_read_all_reviews),
        color = Botanic.Color.green,
        fontSize = Botanic.FontSize.Small,
        fontWeight = FontWeight.W600,
        textDecoration = TextDecoration.Underline
    )
}

@Composable
private fun EmptyView(
    modifier: Modifier = Modifier,
    onWriteReview: () -> Unit,
) {
    SimpleEmptyView(
        modifier = modifier,
        icon = { Image(painter = painterResource(R.drawable.ic_empty_reviews), contentDescription = null) },
        title = stringResource(R.string.empty_reviews_title),
        description = stringResource(R.string.empty_strain_reviews_description),
        callToActionButtonText = stringResource(R.string.write_review),
        onCallToActionClicked = onWriteReview
    )
}

@Composable
fun ReviewCard(model: StrainReviewViewModel) = Card(
    shape = BotanicRoundedCornerShape,
    elevation = Botanic.Elevation.low
) {
    // factory creates the StrainReviewCardView when the AndroidView first enters the composition.
    // update binds the current model, including after recomposition supplies a new one.
    AndroidView(
        factory = ::StrainReviewCardView,
        update = { view -> view.bindTo(model) },
        modifier = Modifier.wrapContentSize().fillMaxWidth()
    )
}
