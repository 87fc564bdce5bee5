package melvetix.android.deals.v3.carousel

import android.content.res.ColorStateList
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import melvetix.android.core.ext.layoutInflater
import melvetix.android.deals.databinding.EmptyDealsViewHolderBinding

@Composable
fun ComposeEmptyDealsRVH(
    modifier: Modifier = Modifier,
    viewModel: EmptyDealsRVM,
    onCallToActionClick: () -> Unit
) {
    // The factory inflates the layout once; update runs again on each recomposition, so every
    // field and the click listener are reassigned from the current view model.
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
                // The raw resource id is used as the animation source, and playback starts right
                // away.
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
