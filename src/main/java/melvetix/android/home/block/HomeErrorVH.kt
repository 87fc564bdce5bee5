/*
 * Error row whose retry button emits a new FinderRetryClickEvent into the events stream on each
 * tap; the model it binds carries no data.
 */
package melvetix.android.home.block

import android.view.ViewGroup
import android.widget.Button
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.home.R

class HomeErrorVH(parent: ViewGroup) : MappingViewHolder<HomeErrorVM>(parent, R.layout.home_error_item) {

  private val retryButton by bind<Button>(R.id.home_error_retry_button)
  override fun bind(viewModel: HomeErrorVM, events: PublishSubject<Any>) {
    retryButton.setOnClickListener { events.onNext(FinderRetryClickEvent()) }
  }

  class FinderRetryClickEvent
}
