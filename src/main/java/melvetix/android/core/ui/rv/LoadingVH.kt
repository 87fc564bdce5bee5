/*
 * Binds a LoadingVM to a loading row by setting its optional description text and sizing the root
 * view. Non-inline models fill both dimensions. An inline model wraps content on one axis only: a
 * horizontal one wraps its height, and a vertical one wraps its width.
 */
package melvetix.android.core.ui.rv

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.R
import melvetix.android.core.ui.ext.setTextWithVisibility

/**
 * [ViewHolder] that renders a [LoadingVM] model.
 */
public open class LoadingVH(
    parent: ViewGroup,
    @LayoutRes layoutResId: Int,
) : MappingViewHolder<LoadingVM>(parent, layoutResId) {

    /**
     * Any layout passed to the primary constructor must contain views with the ids loading_root
     * and loading_description, since both are looked up once at construction.
     */
    public constructor(parent: ViewGroup) : this(parent, R.layout.rv_loading_item)

    private val rootView: View = itemView.findViewById(R.id.loading_root)
    private val loadingDescription: TextView = itemView.findViewById(R.id.loading_description)

    override fun bind(viewModel: LoadingVM, events: PublishSubject<Any>) {
        loadingDescription.setTextWithVisibility(viewModel.description)

        val layoutParams = rootView.layoutParams
        layoutParams.height = calculateHeightLayoutParam(viewModel)
        layoutParams.width = calculateWidthLayoutParam(viewModel)
        rootView.layoutParams = layoutParams
    }

    /**
     * Example: inline=true with Horizontal gives WRAP_CONTENT; inline=false, or inline=true with
     * Vertical, gives MATCH_PARENT.
     */
    private fun calculateHeightLayoutParam(viewModel: LoadingVM): Int {
        return if (viewModel.inline && viewModel.orientation == LoadingVM.Orientation.Horizontal)
            ViewGroup.LayoutParams.WRAP_CONTENT
        else
            ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Example: inline=true with Vertical gives WRAP_CONTENT; every other combination gives
     * MATCH_PARENT.
     */
    private fun calculateWidthLayoutParam(viewModel: LoadingVM): Int {
        return if (viewModel.inline && viewModel.orientation == LoadingVM.Orientation.Vertical)
            ViewGroup.LayoutParams.WRAP_CONTENT
        else
            ViewGroup.LayoutParams.MATCH_PARENT
    }
}
