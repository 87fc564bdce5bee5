/*
 * Binds a BotanicErrorVM to the error view in a list row, sizing its height from the inline flag
 * and sending retry taps into the shared events subject.
 */
package melvetix.android.core.ui.botanic

import android.view.ViewGroup

import androidx.core.view.updateLayoutParams

import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.R
import melvetix.android.core.ui.databinding.ViewholderBotanicErrorViewBinding
import melvetix.android.core.ui.rv.MappingViewHolder

class BotanicErrorVH(parent: ViewGroup) : MappingViewHolder<BotanicErrorVM>(parent, R.layout.viewholder_botanic_error_view) {
  private val viewBinding = ViewholderBotanicErrorViewBinding.bind(itemView)

  override fun bind(
    viewModel: BotanicErrorVM,
    events: PublishSubject<Any>
  ) {
    viewBinding.errorView.apply {
      updateLayoutParams<ViewGroup.LayoutParams> {
        // Inline errors wrap their content; otherwise the error view fills its parent.
        height = when (viewModel.inline) {
          true -> ViewGroup.LayoutParams.WRAP_CONTENT
          false -> ViewGroup.LayoutParams.MATCH_PARENT
        }
      }
      setErrorMessage(viewModel.message)
      showRetryButton = viewModel.showRetryButton
      // The listener captures this bind's model and emits its retryEvent, or RetryClicked when
      // that is null.
      retryClickListener = { events.onNext(viewModel.retryEvent ?: RetryClicked) }
    }
  }

  /**
   * The default retry event, also used by the Compose host.
   */
  object RetryClicked
}
