/*
 * Shows one button labelled from WriteReviewVM that pushes the model's click event into the shared
 * event stream. Any layout works if it contains the button id.
 */
package melvetix.android.ui.recyclerview

import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.LayoutRes
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder

class WriteReviewVH(
  parent: ViewGroup,
  @LayoutRes layoutRes: Int
) : MappingViewHolder<WriteReviewVM>(parent, layoutRes) {

  private val writeReviewButton: Button by bind(R.id.write_review_button)

  @Suppress("unused")
  // Uses the default write-review button layout
  constructor(parent: ViewGroup) : this(parent, R.layout.viewholder_write_review_button)

  override fun bind(
    viewModel: WriteReviewVM,
    events: PublishSubject<Any>
  ) {
    writeReviewButton.text = viewModel.buttonText
    // Each bind replaces the previous listener, so a recycled holder emits the event of the model
    // it is bound to now.
    writeReviewButton.setOnClickListener {
      events.onNext(viewModel.clickEvent)
    }
  }
}
