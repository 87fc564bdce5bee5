/*
 * Renders the "report this item" row of a list. bind fills the holder's ComposeView with padded
 * text; tapping anywhere on it pushes MenuItemDetailEvent.ReportAConcern onto the events subject
 * shared with the list. The view model carries no data, so every bind draws the same content.
 */
package melvetix.android.dispensary.menu.itemdetail

import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.setBotanicContent

class ReportMenuItemVH(
  parent: ViewGroup
) : MappingViewHolder<ReportMenuItemVM>(parent, R.layout.menu_item_report_view_holder) {

  private val composeView: ComposeView by bind(R.id.compose_view)

  override fun bind(viewModel: ReportMenuItemVM, events: PublishSubject<Any>) {
    composeView.setBotanicContent {
      // remember is keyed on the subject, so the click lambda is reused across recompositions and
      // is rebuilt only when a different subject is bound.
      val onClick = remember(events) { { events.onNext(MenuItemDetailEvent.ReportAConcern) } }
      BotanicText(
        modifier = Modifier
          .clickable(onClick = onClick)
          .padding(
            horizontal = 16.dp,
            vertical = 24.dp
          ),
        string = buildAnnotatedString {
          append("Notice a problem? ")
          // The style applies only between pushStyle and pop, so "Report this item" is underlined
          // at weight 600 while the leading question stays plain.
          pushStyle(SpanStyle(fontWeight = FontWeight.W600, textDecoration = TextDecoration.Underline))
          append("Report this item")
          pop()
        }
      )
    }
  }
}
