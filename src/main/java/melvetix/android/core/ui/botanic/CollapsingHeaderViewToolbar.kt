/*
 * Draws a circular backdrop behind the toolbar's navigation and menu icons. It does this by
 * wrapping each icon in a LayerDrawable whose bottom layer carries a fixed layer id. Setting
 * shouldShowIconBackdrop wraps or unwraps the icons. The owner must call onMenuCreated after the
 * menu is inflated or rebuilt so that new menu items get wrapped. The backdrop layers are kept in
 * fields, so showBackdrop and hideBackdrop can change their alpha without rebuilding the icons.
 */
package melvetix.android.core.ui.botanic

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import com.google.android.material.appbar.MaterialToolbar
import melvetix.android.core.ui.R
import melvetix.android.core.ui.ext.addLayer

/**
 * Layer id that marks the backdrop layer. Any icon that already has a layer with this id is
 * treated as wrapped, both when adding and when removing the backdrop.
 */
private const val BACKDROP_DRAWABLE_ID = 672489

/** MaterialToolbar implementation for CollapsingHeaderView which handles background states for
 * button icons when overlaying content. */
class CollapsingHeaderViewToolbar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : MaterialToolbar(context, attrs) {

  /**
   * Every assignment runs the change handler, which compares the new value with the applied flags,
   * so a value that already matches the current state does no work.
   */
  var shouldShowIconBackdrop: Boolean = false
    set(value) {
      field = value
      onShouldShowIconBackdropChanged()
    }

  /**
   * Becomes true only once a navigation icon has actually been wrapped. It stays false while there
   * is no navigation icon, so a later assignment of true tries again.
   */
  private var navigationIconBackdropApplied = false
  private var navigationIconBackdropDrawable: Drawable? = null

  private var menuIconsBackdropApplied = false
  /**
   * Backdrop layers of the current menu icons, one per menu item; show and hide change only these.
   */
  private val menuIconBackdropDrawables = mutableListOf<Drawable>()

  /**
   * Since the menu can be updated after being created and inflated a callback is needed for the
   * CollapsingHeaderView owner to let us know when it's safe to continue.
   */
  fun onMenuCreated() {
    // The rebuilt menu holds fresh icons, so the old flag and old layers are dropped; otherwise
    // the applied flag would stop the new icons from being wrapped.
    menuIconsBackdropApplied = false
    menuIconBackdropDrawables.clear()
    if (shouldShowIconBackdrop) {
      applyBackdropToMenuIcons()
    }
  }

  fun showBackdrop() {
    // Alpha 255 shows the circles fully and 0 hides them; the icon layers above them keep their
    // own alpha.
    navigationIconBackdropDrawable?.alpha = 255
    menuIconBackdropDrawables.forEach { it.alpha = 255 }
  }

  fun hideBackdrop() {
    navigationIconBackdropDrawable?.alpha = 0
    menuIconBackdropDrawables.forEach { it.alpha = 0 }
  }

  private fun onShouldShowIconBackdropChanged() {
    if (shouldShowIconBackdrop != navigationIconBackdropApplied) {
      applyBackdropToNavigationIcon()
    }
    // An empty menu is skipped here; its icons are wrapped later through onMenuCreated.
    if (shouldShowIconBackdrop != menuIconsBackdropApplied && menu.size() != 0) {
      applyBackdropToMenuIcons()
    }
  }

  private fun applyBackdropToMenuIcons() {
    if (!shouldShowIconBackdrop) {
      for (i in 0 until menu.size()) {
        val item = menu.getItem(i)
        // Each icon is replaced by the original layer taken out of its wrapper; null icons stay
        // null.
        item.icon = item.icon?.let { removeBackdropDrawable(it) }
      }
      menuIconBackdropDrawables.clear()
      menuIconsBackdropApplied = false
      return
    }
    if (menuIconsBackdropApplied) return
    for (i in 0 until menu.size()) {
      val item = menu.getItem(i)
      val backdropDrawable = createBackdropDrawable()
      // The backdrop is still recorded for items without an icon, so the list keeps one entry per
      // item.
      val iconWithBackground = item.icon?.let { applyBackdropDrawable(backdropDrawable, it) }
      item.icon = iconWithBackground
      menuIconBackdropDrawables.add(backdropDrawable)
    }
    // This is always true here, because the false case returned above.
    menuIconsBackdropApplied = shouldShowIconBackdrop
  }

  private fun applyBackdropToNavigationIcon() {
    if (!shouldShowIconBackdrop) {
      navigationIcon = navigationIcon?.let { removeBackdropDrawable(it) }
      navigationIconBackdropDrawable = null
      navigationIconBackdropApplied = false
      return
    }
    if (!navigationIconBackdropApplied && navigationIcon != null) {
      val backdropDrawable = createBackdropDrawable()
      // The null check above makes this non-null.
      val drawable = navigationIcon!!
      val iconWithBackground = applyBackdropDrawable(backdropDrawable, drawable)

      navigationIcon = iconWithBackground
      navigationIconBackdropApplied = shouldShowIconBackdrop
      navigationIconBackdropDrawable = backdropDrawable
    }
  }

  private fun removeBackdropDrawable(drawable: Drawable): Drawable {
    // A drawable without a backdrop layer comes back unchanged, so unwrapping an icon that was
    // never wrapped does nothing.
    if (drawable !is LayerDrawable || drawable.findDrawableByLayerId(BACKDROP_DRAWABLE_ID) == null) {
      return drawable
    }
    for (i in 0 until drawable.numberOfLayers) {
      // This returns the first layer without the backdrop id; for a wrapper built below, that is
      // the icon at index 1.
      if (drawable.getId(i) != BACKDROP_DRAWABLE_ID) return drawable.getDrawable(i)
    }
    return drawable
  }

  private fun createBackdropDrawable(): Drawable {
    val size = resources.getDimensionPixelSize(R.dimen.collapsing_header_view_toolbar_icon_backdrop_size)
    val backdropColor = resources.getColor(R.color.collapsing_header_view_toolbar_icon_backdrop, null)
    return CircularBackdropDrawable(size, backdropColor)
  }

  private fun applyBackdropDrawable(
    backdropDrawable: Drawable,
    targetDrawable: Drawable,
  ): Drawable {
    val hasDrawable = targetDrawable is LayerDrawable
      && targetDrawable.findDrawableByLayerId(BACKDROP_DRAWABLE_ID) != null
    if (hasDrawable) {
      // targetDrawable already has a layer with the BACKDROP_DRAWABLE_ID id
      return targetDrawable
    } else {
      // The LayerDrawable starts empty, so the two addLayer calls give exactly two layers: the
      // backdrop at index 0 and the icon at index 1.
      val layerDrawable = LayerDrawable(arrayOfNulls<Drawable>(0))
      layerDrawable.addLayer(backdropDrawable, BACKDROP_DRAWABLE_ID) // Will be placed at back
      layerDrawable.addLayer(targetDrawable) // Will be placed above backdropDrawable
      return layerDrawable
    }
  }
}
