/*
 * Shows the empty-deals state in Compose by hosting a classic inflated layout. The factory
 * inflates the layout once, and update rebinds that view to the model on each run. Each run picks
 * an animation or a static image, sets or clears the tint, and fills in the texts and button
 * handler.
 */
package melvetix.android.deals.v3.carousel

import android.content.res.ColorStateList
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import melvetix.android.core.ext.layoutInflater
import melvetix.android.deals.databinding.EmptyDealsViewHolderBinding

@Composable fun ComposeEmptyDeals(modifier: Modifier = Modifier, rvm: EmptyDealsRVM, onClick: () -> Unit){
    AndroidView(
        factory = { context ->
            EmptyDealsViewHolderBinding.inflate(context.layoutInflater).root
        },
        modifier = modifier,
        update = { view: View ->
            EmptyDealsViewHolderBinding.bind(view).apply {
                // Raw resources hold Lottie animations; anything else is a plain image
                if (view.resources.getResourceTypeName(rvm.imageResource) == "raw") {
                    animationView.setAnimation(rvm.imageResource)
                    animationView.playAnimation()
                } else {
                    animationView.setImageResource(rvm.imageResource)
                }

                // Update can rerun on the same view, so both branches set the tint and a null tint
                // clears any earlier one.
                if (rvm.imageResourceTint != null) {
                    animationView.imageTintList =
                        ColorStateList.valueOf(rvm.imageResourceTint)
                } else {
                    animationView.imageTintList = null
                }

                message.text = rvm.message
                browseDealsButton.text = rvm.ctaText
                // The listener is replaced on every update, so a click calls the latest onClick
                // lambda.
                browseDealsButton.setOnClickListener { onClick() }
            }
        }
    )
}
