@file:JvmName("DealCardViewV2Kt")

package melvetix.android.ui.deals.card

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

@Composable
fun ComposeDealCardV2(
  modifier: Modifier = Modifier,
  viewModel: DealViewModel,
  cardStyle: Int = DealCardViewV2.CARD_STYLE_SMALL,
  onClick: () -> Unit
) {
  // Kept across recompositions so every binding made in update lands in one set.
  val disposables = remember { CompositeDisposable() }

  DisposableEffect(Unit) {
    // Runs when the card leaves composition, dropping the current binding.
    onDispose {
      disposables.clear()
    }
  }

  // The factory runs once, so cardStyle is fixed when the view is created. Every update run replaces
  // the binding.
  AndroidView(
    factory = {
      DealCardViewV2(context = it, cardStyle = cardStyle)
    },
    modifier = modifier.clickable(onClick = onClick),
    update = { view ->
      disposables.clear()
      disposables += view.bindTo(viewModel)
    }
  )
}
