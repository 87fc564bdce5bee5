/*
 * Shows the menu's no-results state in Compose and reports user actions on the shared events
 * subject. Each bind redraws the empty view from the model's message and reset-filter flag, then
 * emits an impression event.
 */
package melvetix.android.dispensary.menu.ui

import android.view.ViewGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R
import melvetix.android.dispensary.databinding.ViewholderEmptyMenuBinding
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.android.ui.common.compose.SimpleEmptyView

class EmptyMenuVH(
        parent: ViewGroup
) : MappingViewHolder<EmptyMenuVM>(parent, R.layout.viewholder_empty_menu) {

  private val viewBinding = ViewholderEmptyMenuBinding.bind(itemView)

  enum class Event {
    // ResetFilter is sent when the call-to-action is clicked, and LOG_EMPTY_IMPRESSION is sent on
    // every bind.
    ResetFilter, LOG_EMPTY_IMPRESSION
  }

  override fun bind(viewModel: EmptyMenuVM, events: PublishSubject<Any>) {
    viewBinding.composeView.setBotanicContent {
      SimpleEmptyView(
          icon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
          title = stringResource(R.string.title_search_no_result),
          description = viewModel.message,
          callToActionButtonText = if (viewModel.showResetFilter) stringResource(R.string.cta_search_no_results) else "",
          onCallToActionClicked = remember(events) { { events.onNext(Event.ResetFilter) } }
      )
    }
    // This runs outside the Compose content, once per bind, so each rebind sends another
    // impression event.
    events.onNext(Event.LOG_EMPTY_IMPRESSION)
  }
}
