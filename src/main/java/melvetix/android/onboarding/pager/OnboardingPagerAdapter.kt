/*
 * Builds three onboarding pages from parallel resource arrays and shows each one as an inflated
 * view in a ViewPager. The constructor first injects a ResourceProvider from the scope found for
 * the given context, then resolves every text and drawable into a PagerItemVM, so pages is fixed
 * after construction. instantiateItem inflates and attaches the view for a page, destroyItem
 * removes it again, and isViewFromObject depends on that view being the page object itself.
 */
package melvetix.android.onboarding.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import javax.inject.Inject

import melvetix.android.core.ContextScopeFinder
import melvetix.android.core.ResourceProvider
import melvetix.android.onboarding.R

import toothpick.Toothpick

internal class OnboardingPagerAdapter(context: Context) : PagerAdapter() {
    companion object {
        /**
         * The three companion lists are read with the same index, so they must keep the same order
         * and length; ONBOARDING_TEXT sets the page count, so a shorter image or key list throws
         * during construction.
         */
        private val ONBOARDING_TEXT = listOf(
            R.string.onboarding_text_intro_step_1,
            R.string.onboarding_text_intro_step_2,
            R.string.onboarding_text_intro_step_3
        ).toIntArray()

        private val ONBOARDING_IMAGES = listOf(
            R.drawable.onboarding_intro_image_1,
            R.drawable.onboarding_intro_image_2,
            R.drawable.onboarding_intro_image_3
        ).toIntArray()

        private val ONBOARDING_KEYS = listOf("strains", "map", "push")
    }

    val pages: List<PagerItemVM>

    @Inject
    lateinit var resourceProvider: ResourceProvider

    init {
        // Injection has to come before the mapping below, because resourceProvider is lateinit and
        // reading it earlier throws.
        Toothpick.inject(this, ContextScopeFinder.findScope(context))
        pages = ONBOARDING_TEXT.mapIndexed { index, _ ->
            val text = resourceProvider.getString(ONBOARDING_TEXT[index])
            val image = resourceProvider.getDrawable(ONBOARDING_IMAGES[index])
            // The !! makes construction fail if the provider returns no drawable for an image.
            PagerItemVM(text, image!!, ONBOARDING_KEYS[index], index)
        }
    }

    /**
     * The returned view is the page object that destroyItem casts and isViewFromObject compares.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any = createView(container, pages[position])

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun getCount(): Int = pages.size

    /**
     * Identity comparison matches only because instantiateItem returns the view it added.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    private fun createView(container: ViewGroup, vm: PagerItemVM): View {
        val inflater = LayoutInflater.from(container.context)
        // Inflated without attaching so that addView below attaches it exactly once.
        val view: View = inflater.inflate(R.layout.onboarding_pager_item, container, false)
        view.findViewById<TextView>(R.id.onboarding_pager_item_title).text = vm.text
        view.findViewById<ImageView>(R.id.onboarding_pager_item_image).setImageDrawable(vm.image)
        container.addView(view)
        return view
    }
}
