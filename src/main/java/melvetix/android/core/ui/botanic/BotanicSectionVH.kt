package melvetix.android.core.ui.botanic

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.core.view.isVisible
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.R
import melvetix.android.core.ui.ext.setPadding
import melvetix.android.core.ui.ext.visible
import melvetix.android.core.ui.rv.MappingViewHolder

/**
 * This is a base class for showing sections. It has functionality built in for setting a title, a description,
 * a call-to-action button, padding, and a view stub for a title companion view.
 *
 * The child class's layout is inflated into the content view stub of viewholder_botanic_section.
 *
 * params:
 *   @layoutResId - The layout inflated as the section's content.
 */
abstract class BotanicSectionVH<T : BotanicSectionVM<T>>(
    parent: ViewGroup,
    @LayoutRes layoutResId: Int
) : MappingViewHolder<T>(parent, R.layout.viewholder_botanic_section) {

    private val header: View by bind(R.id.botanic_section_header)
    private val titleLabel: TextView by bind(R.id.title)
    private val descriptionLabel: TextView = itemView.findViewById(R.id.section_description)

    val moreButton: TextView by bind(R.id.more_button)
    private val contentStub: ViewStub by bind(R.id.content_stub)

    val titleCompanionStub: ViewStub by bind(R.id.title_companion_viewstub)

    val contentView: View

    init {
        // The layout must be set before inflate(). A ViewStub inflates only once, so contentView
        // is fixed for the life of this holder.
        contentStub.layoutResource = layoutResId
        contentView = contentStub.inflate()
    }

    override fun bind(viewModel: T, events: PublishSubject<Any>) {
        header.visible = viewModel.showTitle
        // The title is written only while visible, so a hidden header keeps whatever title it last
        // showed.
        if (header.visible) {
            titleLabel.text = viewModel.title
        }

        // Blank descriptions, including whitespace-only ones, hide the label.
        descriptionLabel.isVisible = viewModel.description.isNotBlank()
        if (descriptionLabel.isVisible) {
            descriptionLabel.text = viewModel.description
        }

        moreButton.visible = viewModel.showCallToActionText
        if (moreButton.visible) {
            moreButton.text = viewModel.getCallToActionText(resourceProvider)
        }

        // The whole header is the tap target while the call-to-action shows. Clearing the listener
        // does not reset clickability, so it is turned off too; otherwise a recycled holder would
        // keep the previous model's tap.
        if (moreButton.visible) {
            header.setOnClickListener { onMoreButtonClicked(viewModel, events) }
        } else {
            header.setOnClickListener(null)
            header.isClickable = false
        }
    }

    /**
     * Called when the header is clicked while the call-to-action is visible. Does nothing by default;
     * sub-classes may override it to add their own behavior.
     */
    open fun onMoreButtonClicked(viewModel: T, events: PublishSubject<*>) = Unit

    fun setPadding(
        @Px left: Int? = null,
        @Px top: Int? = null,
        @Px right: Int? = null,
        @Px bottom: Int? = null
    ) = itemView.setPadding(left, top, right, bottom)

    fun setHeaderPadding(
        @Px left: Int? = null,
        @Px top: Int? = null,
        @Px right: Int? = null,
        @Px bottom: Int? = null
    ) = header.setPadding(left, top, right, bottom)

    /**
     * Pads only the inflated child layout, not the header.
     */
    fun setContentPadding(
        @Px left: Int? = null,
        @Px top: Int? = null,
        @Px right: Int? = null,
        @Px bottom: Int? = null
    ) = contentView.setPadding(left, top, right, bottom)
}
