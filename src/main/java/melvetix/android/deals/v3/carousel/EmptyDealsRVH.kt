/*
 * Shows an empty-deals message with an image or animation and a call-to-action button. It works
 * either as a RecyclerView view holder bound from EmptyDealsRVM or as a composable that wraps the
 * same layout in AndroidView. The holder reports button taps by pushing the model's ctaTapEvent
 * into the shared events subject. The composable calls the supplied lambda instead.
 */
package melvetix.android.deals.v3.carousel

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ext.layoutInflater
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.deals.R
import melvetix.android.deals.databinding.EmptyDealsViewHolderBinding

internal class EmptyDealsRVH(
    parent: ViewGroup
) : MappingViewHolder<EmptyDealsRVM>(
    parent, R.layout.empty_deals_view_holder
) {

    private val viewBinding = EmptyDealsViewHolderBinding.bind(itemView)

    // Raw resources are played as animations, anything else is shown as a static image
    private fun setImageResource(@DrawableRes imageResource: Int) {
        // getResourceTypeName throws Resources.NotFoundException for an id that does not exist.
        if (resources.getResourceTypeName(imageResource) == "raw") {
            viewBinding.animationView.setAnimation(imageResource)
            viewBinding.animationView.playAnimation()
        } else {
            viewBinding.animationView.setImageResource(imageResource)
        }
    }

    override fun bind(viewModel: EmptyDealsRVM, events: PublishSubject<Any>) {
        setImageResource(viewModel.imageResource)
        // A null tint sets imageTintList to null, so no tint carries over from an earlier binding.
        viewBinding.animationView.imageTintList = viewModel.imageResourceTint?.let(ColorStateList::valueOf)
        viewBinding.message.text = viewModel.message
        with(viewBinding.browseDealsButton) {
            text = viewModel.ctaText
            // Setting the listener replaces the one from any earlier bind, so a reused holder
            // emits only the current model's event.
            setOnClickListener { events.onNext(viewModel.ctaTapEvent) }
        }
    }
}

@Composable
fun ComposeEmptyDealsRVH(
    modifier: Modifier = Modifier,
    viewModel: EmptyDealsRVM,
    onCallToActionClick: () -> Unit
) {
    // factory inflates the layout once, without a parent. update runs after that and again on
    // recomposition, binding the same view each time so it reflects the latest viewModel.
    AndroidView(
        factory = { context ->
            EmptyDealsViewHolderBinding.inflate(context.layoutInflater)
                .root
        },
        modifier = modifier,
        update = { view ->
            val binding = EmptyDealsViewHolderBinding.bind(view)
            // Raw resources are played as animations, anything else is shown as a plain image.
            val resourceType = view.resources.getResourceTypeName(viewModel.imageResource)
            if (resourceType == "raw") {
                binding.animationView.setAnimation(viewModel.imageResource)
                binding.animationView.playAnimation()
            } else {
                binding.animationView.setImageResource(viewModel.imageResource)
            }
            binding.animationView.imageTintList = viewModel.imageResourceTint?.let { ColorStateList.valueOf(it) }
            binding.message.text = viewModel.message
            binding.browseDealsButton.text = viewModel.ctaText
            binding.browseDealsButton.setOnClickListener { onCallToActionClick() }
        }
    )
}
