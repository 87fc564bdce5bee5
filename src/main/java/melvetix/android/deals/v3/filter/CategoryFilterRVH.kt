/*
 * Renders one category filter item: a round image, the category name, a border when selected, and
 * a tap that emits DealsScreenEvent.SelectCategoryFilter with the category string into the shared
 * events subject. The shape is set once per holder, while bind resets every per-item property
 * because holders are reused.
 */
package melvetix.android.deals.v3.filter

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.google.android.material.shape.ShapeAppearanceModel
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.ext.asTintable
import melvetix.android.core.ui.ext.tintWith
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.deals.R
import melvetix.android.deals.databinding.DealCategoryFilterViewHolderBinding
import melvetix.android.deals.v3.DealsScreenEvent

class CategoryFilterRVH(
  parent: ViewGroup
) : MappingViewHolder<CategoryFilterRVM>(parent, R.layout.deal_category_filter_view_holder) {

  private val viewBinding = DealCategoryFilterViewHolderBinding.bind(itemView)

  init {
    // Corner size is half the bounds' height, taken from the bounds when the shape is drawn, so
    // the image stays a circle or pill at any size; clipToOutline crops the image to that shape.
    viewBinding.dealCategoryImage.shapeAppearanceModel =
      ShapeAppearanceModel().withCornerSize { it.height() / 2F }
    viewBinding.dealCategoryImage.clipToOutline = true
  }

  override fun bind(viewModel: CategoryFilterRVM, events: PublishSubject<Any>) {
    viewBinding.dealCategoryImage.setImageDrawable(resolveImageResource(viewModel.imageResource))
    // The image is hidden from accessibility services, leaving the name text to be announced.
    viewBinding.dealCategoryImage.importantForAccessibility =
      ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
    viewBinding.dealCategoryName.text = viewModel.category
    viewBinding.dealCategoryName.isSelected = viewModel.isSelected

    // Both branches set strokeWidth, or a recycled holder would keep a border from an earlier
    // selected item.
    if (viewModel.isSelected) {
      viewBinding.dealCategoryImage.strokeWidth =
        resources.getDimension(R.dimen.deals_screen_category_filter_selected_border)
    } else {
      viewBinding.dealCategoryImage.strokeWidth = 0f
    }

    // Replaces the listener from any earlier bind, so a tap reports the category bound now.
    viewBinding.dealCategoryImage.setOnClickListener {
      events.onNext(DealsScreenEvent.SelectCategoryFilter(viewModel.category))
    }
  }

  /**
   * Only the three fixed filter drawables get the theme tint; other images come back untinted, and
   * a null drawable clears the image.
   */
  private fun resolveImageResource(@DrawableRes imageResource: Int): Drawable? {
    val drawable = ResourcesCompat.getDrawable(resources, imageResource, null)

    return if (imageResource == R.drawable.category_filter_favorite ||
      imageResource == R.drawable.category_filter_all ||
      imageResource == R.drawable.category_filter_in_store
    ) {
      val tintColor = resources.getColor(R.color.botanic_theme_tint_color, null)
      drawable?.asTintable()?.tintWith(tintColor)
    } else {
      drawable
    }
  }
}
