/*
 * Shows one product review as a classic ConsumerReviewCardView inside a Compose Card. The Card
 * takes the caller's modifier and the Botanic rounded shape and low elevation, and the embedded
 * view gets its content by binding to the review model and resource provider.
 */
package melvetix.android.product.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import melvetix.android.core.ResourceProvider
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.botanicRoundedCornerShape
import melvetix.android.ui.reviews.ConsumerReviewCardView

@Composable
fun ProductReviewCardView(modifier: Modifier, model: ProductReviewViewModel, provider: ResourceProvider) {
    Card(
        modifier = modifier,
        shape = botanicRoundedCornerShape,
        elevation = Botanic.Elevation.low,
    ) {
        // The factory only constructs the view. The update lambda then calls bindTo with the model
        // and provider, so the view gets its content after it is created.
        AndroidView(
            factory = { context -> ConsumerReviewCardView(context) },
            modifier = Modifier.wrapContentSize().fillMaxWidth(),
            update = { view -> view.bindTo(model, provider) },
        )
    }
}
