/*
 * Inflates the error layout and binds an ErrorVM's title and message, turning retry button taps
 * into Event.Retry on the shared events subject.
 */
package melvetix.android.core.ui.rv

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.R
import melvetix.android.core.ui.ext.inflate

class ErrorWithRetryVH(parent: ViewGroup) : MappingViewHolder<ErrorVM>(
  parent.inflate(
    R.layout.viewholder_error
  )
) {

  // ---------------------------------------------------------------------------------------------
  // region Views
  // ---------------------------------------------------------------------------------------------
  private val title: TextView by bind(R.id.title)
  private val message: TextView by bind(R.id.message)
  private val retryButton: Button by bind(R.id.retry)
  // endregion

  enum class Event {
    Retry
  }

  override fun bind(
    viewModel: ErrorVM,
    events: PublishSubject<Any>
  ) {
    title.text = viewModel.title
    // A null message is passed as-is, so the TextView shows no text.
    message.text = viewModel.message
    retryButton.apply {
      // Set on every bind; setOnClickListener replaces the earlier listener, so a recycled holder
      // emits once per tap.
      setOnClickListener {
        events.onNext(Event.Retry)
      }
    }
  }
}
