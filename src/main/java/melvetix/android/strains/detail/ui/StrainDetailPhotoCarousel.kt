/*
 * Shows strain photos in a horizontally swipeable pager, with each page loading its image from a
 * URL and overlaying any caption at the bottom. One pager state drives both the pager and the dot
 * indicator below it. The indicator appears only when there is more than one photo.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

import melvetix.android.strains.detail.StrainImageViewModel
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.RemoteImage

@OptIn(ExperimentalPagerApi::class)
@Composable
fun StrainDetailPhotoCarousel(list: List<StrainImageViewModel>) {
  val state = rememberPagerState()
  Column(
    verticalArrangement = Arrangement.spacedBy(18.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    // The page count equals list.size, so an empty list renders no pages and each index stays
    // within the list's bounds.
    HorizontalPager(
      count = list.size,
      modifier = Modifier
        .fillMaxWidth()
        .height(272.dp),
      state = state
    ) { index ->
      val viewModel = list[index]
      val caption = viewModel.caption
      // A caption that is empty or only whitespace skips the Box and its overlay text.
      if (caption.isBlank()) {
        StrainImage(viewModel.imageUrl)
      } else {
        // The Box stacks the caption on top of the image, and the caption aligns itself to the
        // bottom centre.
        Box(contentAlignment = Alignment.TopStart) {
          StrainImage(viewModel.imageUrl)
          BotanicText(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = viewModel.caption,
            color = Botanic.Color.grey,
            fontSize = Botanic.FontSize.XSmall,
          )
        }
      }
    }
    // With zero or one photo there is nothing to swipe, so the indicator is left out.
    if (list.size > 1) {
      HorizontalPagerIndicator(
        pagerState = state,
        modifier = Modifier.align(Alignment.CenterHorizontally),
      )
    }
  }
}

@Composable
private fun StrainImage(url: String) {
  RemoteImage(
    modifier = Modifier.fillMaxSize(),
    url = url
  )
}
