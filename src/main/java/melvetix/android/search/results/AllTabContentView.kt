/*
 * Builds the search results "All" tab as a scrolling column of preview sections, each with a bold
 * title, a list or grid of cards for one result type, and an optional button that opens the full
 * tab. The outer composable numbers the sections by their position in the list. Each section's
 * card list numbers its own items from zero. The outer composable joins the two numbers into one
 * (section, item) pair before calling the caller's impression and click callbacks. Each card
 * reports impressions through onLayoutImpression, using a slug or id from its model.
 */
package melvetix.android.search.results

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Grid
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import melvetix.android.core.model.articles.Article
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.search.R
import melvetix.android.shop.unifiedShop.UnifiedShopCard
import melvetix.android.ui.article.ArticleCard
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButtonBorders
import melvetix.android.ui.botanic.compose.BotanicButtonColors
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.BotanicTheme
import melvetix.android.ui.brand.BrandCard
import melvetix.android.ui.dispensary.ComposeDispensaryCardView
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel
import melvetix.android.ui.strain.ComposeStrainCard
import melvetix.android.ui.strain.ComposeStrainCardViewModel
import melvetix.android.ui.strain.StrainCardOrientation
import melvetix.mobile.models.brand.Brand
import melvetix.mobile.ui.search.SearchResultTabType
import melvetix.mobile.ui.shop.UnifiedShopCardViewModel

/**
 * Sections keep the order of the list they come in; tabIndex is a section's position in that list,
 * not its result type, so a caller that maps it back to data must look it up in the same list.
 */
@Composable
internal fun AllTabContentView(
  sections: List<ResultPreviewSection>,
  onItemImpression: (tabIndex: Int, index: Int) -> Unit,
  onItemClick: (tabIndex: Int, index: Int) -> Unit,
  onSeeAllClick: (resultTab: SearchResultTabType) -> Unit,
) {
  // Each section and each divider is a separate lazy item, so the 32dp spacing applies on both
  // sides of every divider. For example, three sections produce five items: row, divider, row,
  // divider, row.
  LazyColumn(
    contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 16.dp),
    verticalArrangement = Arrangement.spacedBy(32.dp),
  ) {
    // The key is the section title, and LazyColumn requires keys to be distinct, so no two
    // sections in one list may share a title.
    sections.forEachIndexed { tabIndex, section ->
      item(
        key = section.title,
        contentType = "row",
      ) {
        // Each section sees only item indices; the lambdas here add the section position. For
        // example, a click on the third card of the second section reaches onItemClick(1, 2).
        AllTabSectionContent(
          section = section,
          onItemImpression = { index -> onItemImpression(tabIndex, index) },
          onItemClick = { index -> onItemClick(tabIndex, index) },
          onSeeAllClick = onSeeAllClick,
        )
      }
      // Dividers go only between sections, not after the last one
      if (tabIndex < sections.lastIndex) {
        item(contentType = "divider") {
          AllTabDivider()
        }
      }
    }
  }
}

/**
 * Draws the title and then the cards that match the section's subtype. A "see all" button follows
 * only when the section reports more results.
 */
@Composable
private fun AllTabSectionContent(
  section: ResultPreviewSection,
  onItemImpression: (index: Int) -> Unit,
  onItemClick: (index: Int) -> Unit,
  onSeeAllClick: (resultTab: SearchResultTabType) -> Unit,
) {
  Column(
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    BotanicText(
      text = section.title,
      fontWeight = FontWeight.W800,
      fontSize = Botanic.FontSize.Medium,
    )
    // The when has no else branch, so adding a new ResultPreviewSection subtype needs a new branch
    // here.
    when (section) {
      is ResultPreviewSection.Articles -> {
        ArticlePreviewList(
          articles = section.articles,
          onItemImpression = onItemImpression,
          onItemClick = onItemClick,
        )
      }

      is ResultPreviewSection.Brands -> {
        BrandPreviewGrid(
          brands = section.brands,
          onItemImpression = onItemImpression,
          onItemClick = onItemClick,
        )
      }

      is ResultPreviewSection.Dispensaries -> {
        DispensaryPreviewList(
          dispensaries = section.dispensaries,
          onItemImpression = onItemImpression,
          onItemClick = onItemClick,
        )
      }

      is ResultPreviewSection.Products -> {
        ProductPreviewList(
          products = section.products,
          onItemImpression = onItemImpression,
          onItemClick = onItemClick,
        )
      }

      is ResultPreviewSection.Strains -> {
        StrainPreviewList(
          strains = section.strains,
          onItemImpression = onItemImpression,
          onItemClick = onItemClick,
        )
      }
    }
    if (section.hasMoreResults) {
      // Passes the section's own tab to onSeeAllClick, so the caller does not need the section
      // index to open the full results.
      BotanicButton(
        onClick = { onSeeAllClick(section.tab) },
        colors = BotanicButtonColors.secondary(),
        stroke = BotanicButtonBorders.secondary(),
        modifier = Modifier.fillMaxWidth(),
        content = {
          BotanicText(
            text = stringResource(
              id = R.string.see_all_results_label,
              section.tab.getTitle(false).lowercase(),
            ),
          )
        },
      )
    }
  }
}

/**
 * Places the brand cards in a grid of two half-width columns with a 24dp gap.
 */
@Composable
internal fun BrandPreviewGrid(
  brands: List<Brand>,
  onItemImpression: (index: Int) -> Unit,
  onItemClick: (index: Int) -> Unit,
) {
  // Two equal-width columns
  Grid(config = {
    column(0.5f)
    column(0.5f)
    gap(24.dp)
  }) {
    // Each brand reports its position in the brands list, and its impression is tagged with the
    // brand slug.
    brands.forEachIndexed { index, brand ->
      BrandCard(
        brand = brand,
        onClick = { onItemClick(index) },
        modifier = Modifier.onLayoutImpression(brand.slug) { onItemImpression(index) },
      )
    }
  }
}

/**
 * Puts article cards straight into the enclosing Column with no wrapper, so they take its 16dp
 * spacing; an empty list draws nothing between the title and the button.
 */
@Composable
private fun ArticlePreviewList(
  articles: List<Article>,
  onItemImpression: (index: Int) -> Unit,
  onItemClick: (index: Int) -> Unit,
) {
  articles.forEachIndexed { index, article ->
    ArticleCard(
      article = article,
      onClick = { onItemClick(index) },
      modifier = Modifier.onLayoutImpression(article.slug) { onItemImpression(index) },
    )
  }
}

/**
 * The impression tag comes from the slug of the dispensary wrapped inside each card model.
 */
@Composable
private fun DispensaryPreviewList(
  dispensaries: List<DispensaryCardViewModel>,
  onItemImpression: (index: Int) -> Unit,
  onItemClick: (index: Int) -> Unit,
) {
  dispensaries.forEachIndexed { index, dispensary ->
    ComposeDispensaryCardView(
      model = dispensary,
      onClick = { onItemClick(index) },
      modifier = Modifier.onLayoutImpression(dispensary.dispensary.slug) { onItemImpression(index) },
    )
  }
}

/**
 * Product cards fill the width. They are tagged with the unified product id instead of a slug.
 */
@Composable
private fun ProductPreviewList(
  products: List<UnifiedShopCardViewModel>,
  onItemImpression: (index: Int) -> Unit,
  onItemClick: (index: Int) -> Unit,
) {
  products.forEachIndexed { index, product ->
    UnifiedShopCard(
      model = product,
      onClick = { onItemClick(index) },
      modifier = Modifier
        .fillMaxWidth()
        .onLayoutImpression(product.unifiedProduct.id) { onItemImpression(index) },
    )
  }
}

/**
 * Strain cards always use the horizontal orientation here, and each is tagged with the slug of its
 * wrapped strain.
 */
@Composable
private fun StrainPreviewList(
  strains: List<ComposeStrainCardViewModel>,
  onItemImpression: (index: Int) -> Unit,
  onItemClick: (index: Int) -> Unit,
) {
  strains.forEachIndexed { index, strain ->
    ComposeStrainCard(
      model = strain,
      orientation = StrainCardOrientation.HORIZONTAL,
      onClick = { onItemClick(index) },
      modifier = Modifier.onLayoutImpression(strain.strain.slug) {
        onItemImpression(index)
      },
    )
  }
}

/** The rule drawn between two sections of the All tab. */
@Composable
internal fun AllTabDivider() {
  Divider(color = Botanic.Color.lightGrey)
}

/**
 * Shows the section divider inside BotanicTheme so that the Botanic colors resolve in the preview.
 */
@Preview
@Composable
private fun BrandPreviewGridPreview() {
  BotanicTheme {
    AllTabDivider()
  }
}
