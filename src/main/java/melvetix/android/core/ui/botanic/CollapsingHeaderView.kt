/*
 * Builds a collapsing app bar header from its own layout and reads its title view, sticky bar,
 * toolbar themes and overlay flag from XML attributes during construction. While the view is
 * attached to a window, an offset listener switches an expanded flag at the scrim trigger height.
 * Only when that flag changes does the toolbar get updated: icons are tinted with the expanded or
 * collapsed theme colour, the toolbar title is shown only when collapsed, and the icon backdrop is
 * toggled. setTitle reapplies the same toolbar state.
 */
package melvetix.android.core.ui.botanic

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import melvetix.android.core.ext.obtainColorStateList
import melvetix.android.core.ui.R
import melvetix.android.core.ui.ext.asTintable
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.inflate
import melvetix.android.core.ui.ext.nullableBind
import melvetix.android.core.ui.ext.setPadding
import melvetix.android.core.ui.ext.setVisible
import melvetix.android.core.ui.ext.tintWith
import melvetix.android.core.ui.ext.withTheme

class CollapsingHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : AppBarLayout(context, attrs) {

    private val collapsingToolbarLayout: CollapsingToolbarLayout by bind(R.id.collapsing_toolbar_layout)

    private val titleViewContainer: FrameLayout by bind(R.id.title_view_container)

    private val stickyBarViewStub: ViewStub by bind(R.id.sticky_bar_view_stub)

    /**
     * Nullable because the custom title layout chosen by attribute may not contain a view with
     * this id.
     */
    private val titleLabel: TextView? by nullableBind(R.id.title)

    val toolbar: CollapsingHeaderViewToolbar by bind(R.id.toolbar)

    /**
     * Both themes default to the same style, so without attributes the expanded and collapsed
     * tints match.
     */
    @StyleRes
    private var expandedToolbarTheme: Int = R.style.Legacy_Botanic_Theme
    @StyleRes
    private var collapsedToolbarTheme: Int = R.style.Legacy_Botanic_Theme

    /**
     * Starts true, so the view begins in the expanded state. Only the offset listener changes it.
     */
    private var isHeaderExpanded = true

    /**
     * verticalOffset is 0 when fully expanded and grows negative as the header collapses. For
     * example, a height of 300 and a scrim trigger of 120 give a threshold of -180: an offset of
     * -150 stays expanded, while -200 counts as collapsed.
     */
    private val collapsingToolbarOffsetChangedListener = OnOffsetChangedListener { _, verticalOffset ->
        val wereBarsExpanded = isHeaderExpanded

        // The header counts as expanded until the scrim becomes visible
        isHeaderExpanded = verticalOffset > -(collapsingToolbarLayout.height - collapsingToolbarLayout.scrimVisibleHeightTrigger)

        // The toolbar is updated only when the state flips, not on every scroll step.
        if (wereBarsExpanded != isHeaderExpanded) {
            updateToolbar()
        }
    }

    /**
     * When false, init pads the title container below the toolbar.
     */
    private var overlayToolbar = false
    private var expandedToolbarNavigationColor: ColorStateList? = null
    private var collapsedToolbarNavigationColor: ColorStateList? = null

    /**
     * The first TextView child is treated as the toolbar's title. If there is none, the visibility
     * step is skipped.
     */
    private fun getToolbarTitleView(): View? = toolbar.children.firstOrNull { it is TextView }

    private fun updateToolbar() {
        // The toolbar title is hidden while expanded, where the header shows its own title view.
        getToolbarTitleView()?.setVisible(!isHeaderExpanded)

        val tintColor = getToolbarNavigationColor()


        val headerToolbar = toolbar

        // Each icon is replaced with a tinted version for the current state. Missing icons stay
        // null.
        headerToolbar.navigationIcon = headerToolbar.navigationIcon?.asTintable()?.tintWith(tintColor)

        // Menu items are read by index from 0 to size - 1, and every item's icon is tinted with
        // the same colour.
        val menu = headerToolbar.menu
        (0 until menu.size())
                .map { i -> menu.getItem(i) }
                .forEach { menuItem ->
                    menuItem.icon = menuItem.icon?.asTintable()?.tintWith(tintColor)
                }

        updateToolbarIconBackdrop()
    }

    /**
     * Writes the text to both the header label, if present, and the toolbar. It then reapplies
     * visibility and tint for the current state.
     */
    fun setTitle(title: String) {
        titleLabel?.text = title
        toolbar.title = title
        updateToolbar()
    }

    fun setStickyBarContent(@LayoutRes layoutResId: Int) {
        // ID_NULL means no sticky bar, which is the default passed from init. A ViewStub can be
        // inflated only once, so at most one real layout may be set.
        if (layoutResId == Resources.ID_NULL) return

        stickyBarViewStub.layoutResource = layoutResId
        stickyBarViewStub.inflate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached and removed before super detaches, so offset callbacks
        // arrive only during attachment.
        addOnOffsetChangedListener(collapsingToolbarOffsetChangedListener)
    }

    override fun onDetachedFromWindow() {
        removeOnOffsetChangedListener(collapsingToolbarOffsetChangedListener)
        super.onDetachedFromWindow()
    }

    private fun setCustomTitleView(@LayoutRes layoutId: Int) {
        // Passing true attaches the inflated view directly to the container.
        LayoutInflater.from(context).inflate(layoutId, titleViewContainer, true)
    }

    private fun getToolbarNavigationColor(): ColorStateList? {
        return if (isHeaderExpanded) expandedToolbarNavigationColor else collapsedToolbarNavigationColor
    }

    private fun updateToolbarIconBackdrop() {
        if (isHeaderExpanded) {
            toolbar.showBackdrop()
        } else {
            toolbar.hideBackdrop()
        }
    }

    init {
        inflate(R.layout.collapsing_header_view, true)

        context.obtainStyledAttributes(attrs, R.styleable.CollapsingHeaderView, 0, 0).apply {
            try {
                // Each attribute falls back to the current field value when it is absent.
                expandedToolbarTheme = getResourceId(R.styleable.CollapsingHeaderView_expandedToolbarTheme, expandedToolbarTheme)
                collapsedToolbarTheme = getResourceId(R.styleable.CollapsingHeaderView_collapsedToolbarTheme, collapsedToolbarTheme)
                setCustomTitleView(getResourceId(R.styleable.CollapsingHeaderView_customTitleView, R.layout.collapsing_header_default_title_view))
                setStickyBarContent(getResourceId(R.styleable.CollapsingHeaderView_customStickyBarView, Resources.ID_NULL))
                overlayToolbar = getBoolean(R.styleable.CollapsingHeaderView_overlayToolbar, false)
            } finally {
                // The typed array is recycled in finally, even if reading an attribute throws.
                recycle()
            }
        }

        // Each theme is layered onto the context to resolve colorControlNormal, giving one icon
        // tint per state. This must run after the attributes are read, because they may have
        // replaced the themes.
        expandedToolbarNavigationColor = context.withTheme(expandedToolbarTheme).obtainColorStateList(R.attr.colorControlNormal)
        collapsedToolbarNavigationColor = context.withTheme(collapsedToolbarTheme).obtainColorStateList(R.attr.colorControlNormal)

        if (!overlayToolbar) {
            // Pushes the title below the toolbar by the toolbar's layout height, so the title does
            // not sit under it.
            titleViewContainer.setPadding(top = toolbar.layoutParams.height)
        }
    }
}
