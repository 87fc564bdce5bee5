/*
 * Shows a horizontal row of fixed-size remote images from the given list. Each image carries its
 * alt text for accessibility. A tap first logs the image's position and link, then passes the
 * image to the caller.
 */
package melvetix.android.dispensary.about

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.ui.common.RemoteImage
import melvetix.mobile.models.EducationalImage

/** The compliance ruleset's educational images in a row on the About tab; a tap is logged and handed to [onClick]. */
@Composable
fun EducationalImagesCarousel(
  images: List<EducationalImage>,
  analyticsContext: AnalyticsContext,
  onClick: (EducationalImage) -> Unit,
) {
  LazyRow(
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    contentPadding = PaddingValues(horizontal = 16.dp),
  ) {
    // The index is the image's place in the list, for example 0 for the first; it is only used for
    // logging.
    itemsIndexed(images) { index, image ->
      RemoteImage(
        modifier = Modifier
          .size(width = 280.dp, height = 140.dp)
          .semantics { contentDescription = image.altText }
          .clickable {
            // Logging comes before onClick, so the tap is recorded even if the handler leaves the
            // screen.
            analyticsContext.logTap("educational_image", mapOf("position" to index, "link" to image.linkUrl), "about")
            onClick(image)
          },
        url = image.sourceUrl,
      )
    }
  }
}
