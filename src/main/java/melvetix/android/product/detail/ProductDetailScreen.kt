/*
 * Renders a product detail page in Jetpack Compose from a ProductDetailPageViewModel. Each piece
 * of model state is a flow read through collectAsState, so a new emission recomposes only the code
 * that reads it. ProductDetailScreen builds a Scaffold with a title bar and passes the Scaffold's
 * inner padding to ProductDetailScreenContent. That function builds a lazy list whose sections are
 * switched on and off by boolean flows in the model. Every user tap first logs to the
 * ProductDetailAnalyticsContext and then calls the matching model action, and the list's
 * onLoadMore callback calls model.nextPage.
 */
package melvetix.android.product.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ui.compose.testingTag
import melvetix.android.core.ui.compose.UpNavigationButton
import melvetix.android.product.R
import melvetix.android.product.detail.ui.ProductOfferCard
import melvetix.android.strains.detail.ui.StrainDetailPreviewCardContainer
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonHeightStyle
import melvetix.android.ui.botanic.compose.BotanicFlag
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.BotanicTopAppBar
import melvetix.android.ui.botanic.compose.ComposeBotanicRatingView
import melvetix.android.ui.botanic.compose.ComposeChip
import melvetix.android.ui.botanic.compose.LoadMoreLazyColumn
import melvetix.android.ui.botanic.compose.SubtabComposeChipStyle
import melvetix.android.ui.botanic.compose.botanicRoundedCornerShape
import melvetix.android.ui.common.RemoteImage
import melvetix.mobile.models.product.OfferAmount
import melvetix.mobile.models.product.ProductFulfillmentMethod

/**
 * Public entry point; onNavigateUp runs when the up button in the top bar is tapped, and the bar's
 * title is read straight from model.title so it recomposes with it.
 */
@Composable
fun ProductDetailScreen(
  model: ProductDetailPageViewModel,
  context: ProductDetailAnalyticsContext,
  resourceProvider: ResourceProvider,
  onNavigateUp: () -> Unit
) {
  // The content receives the Scaffold's paddingValues so the list starts below the top bar instead
  // of under it.
  Scaffold(
    topBar = {
      BotanicTopAppBar(
        title = model.title.collectAsState().value,
        navIcon = {
          UpNavigationButton { onNavigateUp() }
        }
      )
    }
  ) { paddingValues ->
    ProductDetailScreenContent(
      modifier = Modifier.padding(paddingValues),
      model = model,
      context = context,
      resourceProvider = resourceProvider
    )
  }
}

@Composable
private fun ProductDetailImage(model: ProductDetailPageViewModel) {
  val imageStringFlow by model.imageUrl.collectAsState()

  // The Box fills the width so the image can be centered horizontally; the image's own
  // align(Center) overrides the Box's TopStart alignment.
  Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
    // A fixed 200dp height combined with aspectRatio(1f) gives a 200 by 200 dp square whatever the
    // source image's shape.
    RemoteImage(
      url = imageStringFlow,
      modifier = Modifier
        .height(200.dp)
        .aspectRatio(1f)
        .align(Alignment.Center)
    )
  }
}

@Composable
private fun ProductDetailHeader(model: ProductDetailPageViewModel) {
  val title by model.title.collectAsState()
  val brandName by model.brandName.collectAsState()

  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Image, title, brand and category rows stack in this order, separated by 16, 4 and 12 dp
    // spacers.
    ProductDetailImage(model)
    Spacer(Modifier.height(16.dp))
    BotanicText(
      text = title,
      fontWeight = FontWeight.W600,
      fontSize = Botanic.FontSize.Medium
    )
    Spacer(Modifier.height(4.dp))
    // An empty or whitespace-only brand name hides the "by" row, but the 4dp spacer above it is
    // still drawn.
    if (brandName.isNotBlank()) {
      BrandNameRow(brandName)
    }
    Spacer(Modifier.height(12.dp))
    CategoryTypeAndStrengthRow(model)
  }
}

@Composable
private fun CategoryTypeAndStrengthRow(
  model: ProductDetailPageViewModel
) {
  val categoryLabel by model.categoryLabel.collectAsState()
  val strainTypeLabel by model.strainTypeLabel.collectAsState()
  val thcContentLabel by model.thcContentLabel.collectAsState()
  val cbdContentLabel by model.cbdContentLabel.collectAsState()

  Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
    // Each flag is dropped together with its trailing spacer when its label is blank, so no empty
    // gap is left; the THC and CBD texts are always emitted, even when blank.
    if (categoryLabel.isNotBlank()) {
      CategoryFlag(categoryLabel)
      Spacer(Modifier.width(4.dp))
    }
    if (strainTypeLabel.isNotBlank()) {
      CategoryFlag(strainTypeLabel)
      Spacer(Modifier.width(8.dp))
    }
    BotanicText(
      text = thcContentLabel,
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = FontWeight.Bold
    )
    Spacer(Modifier.width(8.dp))
    BotanicText(
      text = cbdContentLabel,
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = FontWeight.Bold
    )
  }
}

@Composable
private fun ProductDetailScreenContent(
  modifier: Modifier = Modifier,
  model: ProductDetailPageViewModel,
  context: ProductDetailAnalyticsContext,
  resourceProvider: ResourceProvider,
) {
  // Collecting every flow at the top means any change re-runs the list content lambda and rebuilds
  // the item set, which is how the show flags add and remove sections.
  val showLoadingView by model.showLoadingView.collectAsState()
  val rating by model.rating.collectAsState()
  val reviewCount by model.reviewCount.collectAsState()
  val userLocation by model.userLocation.collectAsState()
  val description by model.description.collectAsState()
  val showStrainInfo by model.showStrainInfo.collectAsState()
  val productReviewViewModels by model.productReviewViewModels.collectAsState()
  val showOffers by model.showOffers.collectAsState()
  val showOfferFulfillmentControls by model.showOfferFulfillmentControls.collectAsState()
  val showOfferAmountControls by model.showOfferAmountControls.collectAsState()
  val showBrandEgressButton by model.showBrandEgressButton.collectAsState()


  // The test tag is applied first and the caller's modifier, carrying the Scaffold padding, is
  // chained after it.
  LoadMoreLazyColumn(
    modifier = Modifier
      .testingTag("product_detail_screen")
      .then(modifier),
    contentPadding = PaddingValues(16.dp),
    content = {
      if (showLoadingView) {
        item {
          BotanicLoadingIndicator()
        }
      } else {
        item {
          Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
          ) {
            ProductDetailHeader(model)
            // The rating row needs a positive review count; with 0 reviews only the header shows.
            if (reviewCount > 0L) {
              Spacer(Modifier.height(8.dp))
              ComposeBotanicRatingView(rating = rating, reviewCount = reviewCount)
            }
          }
        }
        if (showOfferFulfillmentControls) {
          item {
            // These flows are collected inside the item, so they are only observed while the
            // fulfillment section is part of the list.
            val availableFulfillment by model.availableFulfillmentMethods.collectAsState()
            val selectedFulfillment by model.selectedFulfillment.collectAsState()
            FulfillmentControls(
              modifier = Modifier.padding(top = 16.dp),
              options = availableFulfillment,
              selected = selectedFulfillment,
              onSelected = {
                context.logTapFulfillmentMethodFilter(it)
                model.setSelectedFulfillment(it)
              }
            )
          }
        }
        if (showOfferAmountControls) {
          item {
            val selectedAmount by model.selectedAmount.collectAsState()
            val availableOfferAmounts by model.availableOfferAmounts.collectAsState()
            AmountControls(
              options = availableOfferAmounts?.amounts.orEmpty(),
              selected = selectedAmount,
              onSelected = {
                context.logTapAmountFilter(it)
                model.setSelectedAmount(it)
              }
            )
          }
        }
        if (showBrandEgressButton) {
          item {
            BotanicButton(
              modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
              heightStyle = BotanicButtonHeightStyle.Tall,
              content = {
                BotanicText(
                  text = resourceProvider.getString(R.string.brand_egress),
                  fontSize = Botanic.FontSize.Small,
                  fontWeight = FontWeight.W600
                )
                Icon(
                  painter = painterResource(melvetix.android.ui.common.R.drawable.ic_egress),
                  contentDescription = null,
                  modifier = Modifier.size(20.dp)
                )
              },
              onClick = {
                context.logTapBrandEgress()
                model.handleBrandEgress()
              }
            )
          }
        }
        if (showOffers) {
          item {
            ProductOffersSection(model, context)
          }
        }
        // A blank description hides the whole about section, including its Prop 65 warning link.
        if (description.isNotBlank()) {
          item {
            AboutProductView(
              modifier = Modifier
                .padding(vertical = 32.dp),
              model = AboutProductViewModel(
                location = userLocation,
                description = description,
              ),
              onClickProp65Warning = { model.navigateToProp65Warning() }
            )
          }
        }
        // This item is always added to the list; whether it shows the strain card depends on
        // showStrainInfo.
        item {
          if (showStrainInfo) {
            StrainDetailPreviewCardContainer(
              Modifier
                .padding(bottom = 32.dp)
                // Extends the white background across the list's horizontal content padding
                .drawBehind {
                  // The list's contentPadding is 16dp per side, so the rect starts 16dp left of
                  // the item and is 32dp wider. For an item W wide it covers -16dp to W+16dp.
                  // These numbers must change with the padding.
                  drawRect(
                    color = Botanic.Color.melvetixWhite,
                    topLeft = Offset(-16.dp.toPx(), 0f),
                    size = Size(size.width + 32.dp.toPx(), size.height)
                  )
                },
              model.strainDetailViewModel,
              {
                // This lambda handles the card's learn-more tap; the trailing lambda handles a tap
                // on the strain's review count.
                context.logTapStrain()
                model.learnMoreClicked()
              }
            ) { model.reviewCountClicked() }
          }
        }
        item {
          Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // With at least one loaded review, a title and rating summary are shown; with none, an
            // empty-state title and message replace them.
            if (productReviewViewModels.isNotEmpty()) {
              BotanicText(
                text = resourceProvider.getString(R.string.product_reviews),
                fontSize = Botanic.FontSize.Medium,
                fontWeight = FontWeight.W800
              )
              ComposeBotanicRatingView(rating = rating, reviewCount = reviewCount)
            } else {
              BotanicText(
                text = resourceProvider.getString(R.string.no_product_reviews_title),
                fontSize = Botanic.FontSize.Medium,
                fontWeight = FontWeight.W800
              )
              BotanicText(
                text = resourceProvider.getString(R.string.no_product_reviews_message)
              )
            }
          }
        }
        // One item per loaded review, keyed by review id so cards keep their identity when more
        // pages are appended. Compose lazy lists throw on duplicate keys, so ids must be unique
        // across pages.
        items(
          count = productReviewViewModels.size,
          key = { productReviewViewModels[it].id }
        ) { index ->
          ProductReviewCardView(
            Modifier.padding(vertical = 12.dp),
            productReviewViewModels[index],
            resourceProvider
          )
        }
      }
    },
    onLoadMore = { model.nextPage() }
  )
}

@Composable
private fun FulfillmentControls(
  modifier: Modifier = Modifier,
  options: List<ProductFulfillmentMethod>,
  selected: ProductFulfillmentMethod? = null,
  onSelected: (ProductFulfillmentMethod) -> Unit
) {
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = modifier) {
    BotanicText(
      text = stringResource(R.string.fulfillment),
      fontWeight = FontWeight.SemiBold,
      fontSize = Botanic.FontSize.XSmall
    )
    Row(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.Top
    ) {
      // One chip per option, in the order given; a chip is highlighted when it equals selected, so
      // a null selection highlights none.
      options.forEach { fulfillmentMethod ->
        ComposeChip(
          style = SubtabComposeChipStyle(),
          text = fulfillmentMethod.displayString(),
          startIcon = fulfillmentMethod.icon(),
          endIcon = null,
          iconSize = if (fulfillmentMethod == ProductFulfillmentMethod.SHIPPING) Size(28f, 17f) else Size(16f, 16f),
          selected = fulfillmentMethod == selected,
          onClick = { onSelected(fulfillmentMethod) }
        )
      }
    }
  }
}

@Composable
private fun AmountControls(
  options: List<OfferAmount>,
  selected: OfferAmount?,
  onSelected: (OfferAmount) -> Unit
) {
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    BotanicText(
      text = stringResource(R.string.amount),
      fontWeight = FontWeight.SemiBold,
      fontSize = Botanic.FontSize.XSmall
    )
    // FlowRow wraps amount chips onto extra lines when they overflow the width, unlike the
    // fulfillment Row, which never wraps.
    FlowRow(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      modifier = Modifier.padding(bottom = 24.dp)
    ) {
      options.forEach { amount ->
        ComposeChip(
          style = SubtabComposeChipStyle(),
          text = amount.label,
          startIcon = null,
          endIcon = null,
          selected = amount == selected,
          onClick = { onSelected(amount) }
        )
      }
    }
  }
}

@Composable
private fun ProductOffersSection(
  model: ProductDetailPageViewModel,
  context: ProductDetailAnalyticsContext
) {
  val showLoading by model.showOffersLoadingIndicator.collectAsState()

  // While offers load, the spinner replaces the heading, the divider and the whole offer list.
  if (showLoading) {
    BotanicLoadingIndicator()
  } else {
    BotanicText(
      modifier = Modifier.padding(bottom = 8.dp),
      text = "Top offers",
      fontWeight = FontWeight.W600,
      fontSize = Botanic.FontSize.XSmall,
    )
    Divider(modifier = Modifier.padding(bottom = 8.dp))
    Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
      // Each offer card is followed by a divider, so a divider also comes after the last card.
      model.offers.collectAsState().value.forEach { offer ->
        ProductOfferCard(
          model = offer,
          onClick = { context.logTapOffer(offer.offer); model.selectOffer(offer.offer) },
          onAddToCart = { context.logAddToCart(offer.offer); model.selectAddToBag(offer.offer) }
        )
        Divider()
      }
    }
  }
}

@Composable
private fun BrandNameRow(brandName: String) {
  // Two spans at the same XSmall size, so only the brand name differs by being bold; for "Acme"
  // this reads "by Acme".
  BotanicText(
    string = buildAnnotatedString {
      withStyle(style = SpanStyle(fontSize = Botanic.FontSize.XSmall.size)) {
        append("by ")
      }
      withStyle(style = SpanStyle(fontSize = Botanic.FontSize.XSmall.size, fontWeight = FontWeight.Bold)) {
        append(brandName)
      }
    },
  )
}

@Composable
private fun CategoryFlag(text: String) {
  // Shared by the category and strain-type labels, so both flags look the same.
  BotanicFlag(
    shape = botanicRoundedCornerShape,
    contentPadding = PaddingValues(horizontal = 4.dp, vertical = 2.dp),
    text = text,
  )
}

/**
 * Must be composable because stringResource reads the current composition's resources. As an enum
 * when expression it must cover every constant, so adding a fulfillment method will not compile
 * until a string is mapped here.
 */
@Composable
private fun ProductFulfillmentMethod.displayString() = when (this) {
  ProductFulfillmentMethod.PICKUP -> stringResource(R.string.pickup)
  ProductFulfillmentMethod.DELIVERY -> stringResource(R.string.delivery)
  ProductFulfillmentMethod.SHIPPING -> stringResource(R.string.shipping)
}

/**
 * Not composable; returns a drawable resource id that FulfillmentControls passes as the chip's
 * start icon, and, like displayString, it must cover every enum constant.
 */
private fun ProductFulfillmentMethod.icon() = when (this) {
  ProductFulfillmentMethod.PICKUP -> R.drawable.ic_dispensary_24dp
  ProductFulfillmentMethod.DELIVERY -> R.drawable.ic_delivery
  ProductFulfillmentMethod.SHIPPING -> R.drawable.ic_shipping
}
