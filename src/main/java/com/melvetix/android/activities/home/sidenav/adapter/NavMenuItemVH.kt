/*
 * Base view holder for text menu rows. It fills the title and icon from the item model and reports
 * taps as navigation events.
 */
package com.melvetix.android.activities.home.sidenav.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.melvetix.android.R
import com.melvetix.android.databinding.NavMenuItemBinding
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder

abstract class NavMenuItemVH<VM : NavMenuItemVM<VM>>(
  parent: ViewGroup
) : MappingViewHolder<VM>(parent, R.layout.nav_menu_item) {
  private val viewBinding: NavMenuItemBinding = NavMenuItemBinding.bind(itemView)
  val title: TextView = viewBinding.navMenuText
  val detailImage: ImageView = viewBinding.navMenuDetailImage
  val icon: ImageView = viewBinding.icon

  override fun bind(viewModel: VM, events: PublishSubject<Any>) {
    title.text = viewModel.label

    // When the model has no drawable, the icon is left as it is and is not cleared.
    viewModel.detailImageResource?.let { detailImageId ->
      icon.setImageResource(detailImageId)
    }

    // Each tap pushes a click event for this row's action into the adapter's event stream.
    itemView.setOnClickListener {
      events.onNext(NavMenuItemClickEvent(viewModel.navMenuItem))
    }
  }
}
