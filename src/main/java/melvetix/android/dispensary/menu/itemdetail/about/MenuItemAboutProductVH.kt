/*
 * Shows the about-product section of an item detail list as Compose content inside a recycler view
 * holder, passing the wrapped AboutProductViewModel straight to AboutProductView.
 */
package melvetix.android.dispensary.menu.itemdetail.about

import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.rv.compose.ComposeMappingViewHolder
import melvetix.android.dispensary.menu.itemdetail.MenuItemDetailEvent
import melvetix.android.product.detail.AboutProductView

internal class MenuItemAboutProductVH(
  parent: ViewGroup
) : ComposeMappingViewHolder<MenuItemAboutProductVM>(parent) {

  @Composable
  override fun Content(
    viewModel: MenuItemAboutProductVM,
    events: PublishSubject<Any>
  ) {
    AboutProductView(
      modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
      model = viewModel.viewModel,
      onClickProp65Warning = { events.onNext(MenuItemDetailEvent.Prop65WarningClickEvent) }
    )
  }
}
