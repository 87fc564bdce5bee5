/*
 * Renders a clickable product card for the unified shop from a UnifiedShopCardViewModel. The card
 * shows a square remote image beside a column of product details, with an optional flag laid over
 * the card's top-start corner. UnifiedShopCard builds the outer card, and ProductInformation reads
 * the view model's labels and boolean switches to decide which sections appear. Most label-driven
 * sections are skipped when their label is blank, so the view model hides a section by leaving its
 * string empty. The private composables below each draw one section and hold no state of their
 * own.
 */
package melvetix.android.shop.unifiedShop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import melvetix.android.shop.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicCard
import melvetix.android.ui.botanic.compose.botanicRoundedCornerShape
import melvetix.android.ui.botanic.compose.BotanicFlag
import melvetix.android.ui.botanic.compose.BotanicIndicator
import melvetix.android.ui.botanic.compose.BotanicIndicatorStyle
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.ComposeBotanicRatingView
import melvetix.android.ui.common.RemoteImage
import melvetix.android.ui.common.compose.DiscountIndicator
import melvetix.android.ui.deals.compose.OfferIndicator
import melvetix.mobile.core.money.Dollars
import melvetix.mobile.core.units.Miles
import melvetix.mobile.models.product.ProductFulfillmentMethod
import melvetix.mobile.models.product.UnifiedProduct
import melvetix.mobile.models.product.UnifiedProductBrand
import melvetix.mobile.models.product.UnifiedProductDispensary
import melvetix.mobile.models.product.UnifiedProductStrain
import melvetix.mobile.models.product.UnifiedProductType
import melvetix.mobile.models.strain.StrainType
import melvetix.mobile.ui.shop.UnifiedShopCardViewModel

@Composable
fun UnifiedShopCard(
  modifier: Modifier = Modifier,
  model: UnifiedShopCardViewModel,
  onClick: () -> Unit,
) {
  BotanicCard(
    onClick = onClick,
    modifier = modifier
  ) {
    // The Box lets the flag overlap the content. Because the flag is emitted after the Row, it
    // draws on top, and TopStart pins it to the card's corner rather than inside the Row's 16dp
    // padding.
    Box(
      contentAlignment = Alignment.TopStart
    ) {
      Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
      ) {
        // The image and the details column are separated by the Row's 12dp spacing. The column
        // takes whatever width is left after the 104dp image.
        ProductImage(model.imageUrl)
        ProductInformation(model)
      }
      // Inside run, style and text refer to the flag's own properties. A null flag emits nothing.
      model.flag?.run {
        BotanicFlag(
          style = style,
          text = text
        )
      }
    }
  }
}

/**
 * Neither label is checked for blank, so this row and its 2dp bottom padding are emitted even when
 * both strings are empty.
 */
@Composable
private fun CannabinoidInfo(
  thc: String,
  cbd: String,
) {
  Row(
    modifier = Modifier.padding(bottom = 2.dp),
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.spacedBy(4.dp),
  ) {
    BotanicText(
      text = thc,
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = FontWeight.W600
    )
    BotanicText(
      text = cbd,
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = FontWeight.W600
    )
  }
}

@Composable
private fun CategoryAndStrainType(
  category: String,
  strainType: String,
) {
  Row(
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.spacedBy(4.dp),
  ) {
    // Each pill is tested on its own, so a blank category with a strain type shows only the strain
    // pill. If both are blank, the Row is empty.
    if(category.isNotBlank())
      BotanicIndicator(label = category, style = BotanicIndicatorStyle.Filled)
    if(strainType.isNotBlank())
      BotanicIndicator(label = strainType, style = BotanicIndicatorStyle.Filled)
  }
}

@Composable
private fun DeliveryIndicator() {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(4.dp)
  ) {
    // The icon is decorative because the text beside it names the method. Padding inside the 16dp
    // size leaves a 14dp drawn glyph, whereas the pickup icon fills its full 16dp.
    Icon(
      painterResource(R.drawable.ic_delivery),
      contentDescription = null,
      modifier = Modifier
        .size(16.dp)
        .padding(1.dp)
    )
    BotanicText(text = "Delivery", fontSize = Botanic.FontSize.XSmall)
  }
}


@Composable
private fun PickupIndicator() {
  Row(
    Modifier,
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(4.dp)
  ) {
    Icon(
      painterResource(R.drawable.ic_dispensary_24dp),
      contentDescription = null,
      modifier = Modifier.size(16.dp),
    )
    BotanicText(text = "Pickup", fontSize = Botanic.FontSize.XSmall)
  }
}

@Composable
private fun PriceInfo(
  price: String,
  amount: String,
  originalPrice: String,
) {
  // Bottom alignment keeps the small unit text level with the lower edge of the larger price
  // instead of floating at the top.
  Row(
    verticalAlignment = Alignment.Bottom,
    horizontalArrangement = Arrangement.Start,
  ) {
    BotanicText(
      text = price,
      fontSize = Botanic.FontSize.Medium,
      fontWeight = FontWeight.W600,
    )
    BotanicText(
      text = amount,
      modifier = Modifier.padding(start = 2.dp),
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = FontWeight.W600,
    )
    // The struck-through original price is drawn only when the view model supplies one. Otherwise
    // the row holds just the price and unit.
    if (originalPrice.isNotBlank()) {
      BotanicText(
        text = originalPrice,
        modifier = Modifier.padding(start = 8.dp),
        fontSize = Botanic.FontSize.XSmall,
        textDecoration = TextDecoration.LineThrough
      )
    }
  }
}

/**
 * The sections stack in a fixed order: brand, title, pills, cannabinoids and rating, discount,
 * offer, price, location, fulfillment methods and summary. The title's 12dp bottom padding and the
 * inner column's 8dp padding separate these groups.
 */
@Composable
private fun ProductInformation(model: UnifiedShopCardViewModel) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    BotanicText(
      text = model.brandName,
      fontSize = Botanic.FontSize.XSmall
    )
    BotanicText(
      modifier = Modifier.padding(bottom = 12.dp),
      text = model.title,
      fontSize = Botanic.FontSize.Small,
      fontWeight = FontWeight.W600,
    )
    Column(
      modifier = Modifier.padding(bottom = 8.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      CategoryAndStrainType(model.categoryLabel, model.strainTypeLabel)
      CannabinoidInfo(model.thcContentLabel, model.cbdContentLabel)
      // Visibility follows showRating alone. A missing rating or review count is drawn as 0.0 and
      // 0 rather than hiding the view.
      if (model.showRating) {
        ComposeBotanicRatingView(
          rating = model.rating ?: 0.0,
          reviewCount = model.reviewCount?.toLong() ?: 0L
        )
      }
    }
    if (model.discountLabel.isNotBlank()) {
      DiscountIndicator(model.discountLabel)
    }
    if (model.offerLabel.isNotBlank()) {
      OfferIndicator(model.offerLabel)
    }
    // The amount and original price labels appear only through PriceInfo. They are therefore never
    // shown when priceLabel is blank, even if they are set.
    if (model.priceLabel.isNotBlank()) {
      PriceInfo(
        price = model.priceLabel,
        amount = model.amountLabel,
        originalPrice = model.originalPriceLabel
      )
    }
    if (model.retailerLocationText.isNotBlank()) {
      BotanicText(
        text = model.retailerLocationText,
        fontSize = Botanic.FontSize.XSmall,
        fontWeight = FontWeight.W600
      )
    }
    // The outer switch gates the whole column, including its 8dp top padding. Each indicator has
    // its own switch, so if the outer one is true and all three inner ones are false, an empty 8dp
    // gap still appears.
    if (model.showFulfillmentMethods) {
      Column(
        modifier = Modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        if (model.showPickupIndicator) {
          PickupIndicator()
        }
        if (model.showDeliveryIndicator) {
          DeliveryIndicator()
        }
        if (model.showShippingIndicator) {
          ShippingIndicator()
        }
      }
    }
    // The summary is set 12dp apart so it reads as a separate footer below the details.
    if (model.collapsedResultSummary.isNotBlank()) {
      BotanicText(
        modifier = Modifier.padding(top = 12.dp),
        text = model.collapsedResultSummary,
        fontSize = Botanic.FontSize.XSmall,
      )
    }
  }
}

@Composable
private fun ShippingIndicator() {
  // Shipping is styled as a filled green pill with a fixed 24dp height and asymmetric 4dp/8dp side
  // padding, unlike the plain pickup and delivery rows.
  Row(
    modifier = Modifier
      .height(24.dp)
      .botanicRoundedCornerShape()
      .background(Botanic.Color.green20)
      .padding(start = 4.dp, end = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(4.dp),
  ) {
    // Inside a vertically centred row, padding of 1dp on top and 3dp on the bottom shifts the
    // glyph up by (3 − 1) / 2 = 1dp.
    Image(
      painter = painterResource(R.drawable.ic_shipping_with_sparkles),
      contentDescription = null,
      modifier = Modifier.padding(top = 1.dp, bottom = 3.dp),
    )
    BotanicText(
      text = "Ships directly to you",
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = FontWeight.W600,
    )
  }
}

@Composable
private fun ProductImage(url: String) {
  // The image is forced to a 104dp square, so the card's left column keeps the same size whatever
  // the image's own dimensions.
  RemoteImage(
    modifier = Modifier
      .botanicRoundedCornerShape().size(104.dp),
    url = url
  )
}

/**
 * Shows the card at 500dp width with a sample product. The sample has a price, a discount label, a
 * tag, pickup as its only fulfillment method and a collapsed-results summary. Which of these
 * appear depends on how UnifiedShopCardViewModel maps the product's fields into labels and
 * switches.
 */
@Composable
private fun ShopItemCardPreview() {
  UnifiedShopCard(
    modifier = Modifier.width(500.dp),
    model = UnifiedShopCardViewModel(
      UnifiedProduct(
        name = "Product name",
        id = "123",
        collapsedResultsSummary = "4 more options from $10.00-$14.20",
        strain = UnifiedProductStrain(1, StrainType.INDICA),
        type = UnifiedProductType.MENU_ITEM,
        price = Dollars.fromDollars(10.0),
        dealDiscountLabel = "10% off",
        unit = "each",
        tags = listOf("Staff pick"),
        fulfillmentMethods = listOf(ProductFulfillmentMethod.PICKUP),
        brand = UnifiedProductBrand(1, "Brand name", "test"),
        dispensary = UnifiedProductDispensary(1, "Dispensary name", "test"),
        distanceMi = Miles(20.0),
      )
    ),
    onClick = {},
  )

}
