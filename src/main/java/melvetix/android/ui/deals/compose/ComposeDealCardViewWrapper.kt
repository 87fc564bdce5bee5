/*
 * Hosts the Compose deal card inside a classic View hierarchy; callers set the three state
 * holders, and the card recomposes when any of them changes.
 */
package melvetix.android.ui.deals.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class ComposeDealCardViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    val viewModelState = mutableStateOf<DealCardViewModel<*>?>(null)
    val disabledFeaturesState =
        mutableStateOf<List<DealCardFeature>>(emptyList())
    /**
     * Defaults to a no-op lambda, so the card can be clicked before a listener is set.
     */
    val cardClickListenerState = mutableStateOf({})

    @Composable
    override fun Content() {
        // Nothing is drawn until a view model is set.
        viewModelState.value?.let {
            ComposeDealCard(
                model = it,
                features = disabledFeaturesState.value,
                onClick = cardClickListenerState.value
            )
        }
    }
}
