/*
 * Loading row that only inflates its layout; bind sets nothing because HomeLoadingVM carries no
 * data.
 */
package melvetix.android.home.block

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.home.R

class HomeLoadingVH(parent: ViewGroup) : MappingViewHolder<HomeLoadingVM>(parent, R.layout.home_loading_item) {

  override fun bind(viewModel: HomeLoadingVM, events: PublishSubject<Any>) {
  }

}
