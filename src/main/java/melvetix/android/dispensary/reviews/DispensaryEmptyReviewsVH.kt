/*
 * Shows the empty state of a reviews list inside a recycler row. The holder inflates a layout that
 * holds a ComposeView. On each bind it sets that view's Compose content to an empty view whose
 * description comes from the bound model. Tapping the call-to-action only pushes a write-review
 * event onto the shared events subject; the row itself takes no other action.
 */
package melvetix.android.dispensary.reviews

import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.databinding.ComposeViewBinding
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.android.ui.common.compose.SimpleEmptyView

class DispensaryEmptyReviewsVH(parent: ViewGroup) : MappingViewHolder<DispensaryEmptyReviewsVM>(
        parent,
        R.layout.compose_view
) {
    /**
     * Bound once per holder, so a recycled row keeps the same ComposeView and only its content is
     * set again on later binds.
     */
    private val viewBinding = ComposeViewBinding.bind(itemView)

    override fun bind(viewModel: DispensaryEmptyReviewsVM, events: PublishSubject<Any>) {
        // Runs on every bind, and the lambda captures this viewModel and events, so the content
        // built here reflects the model passed to the latest bind.
        viewBinding.composeView.setBotanicContent {
            Box(
                    modifier = Modifier.padding(top = 32.dp),
                    contentAlignment = Alignment.TopStart
            ) {
                // The illustration is decorative: a null contentDescription keeps accessibility
                // services from announcing it, and an alpha of 0.2 fades it behind the title and
                // description.
                SimpleEmptyView(
                        icon = {
                            Image(
                                    painter = painterResource(id = R.drawable.illustration_store),
                                    contentDescription = null,
                                    alpha = 0.2f
                            )
                        },
                        title = stringResource(id = R.string.empty_reviews_title),
                        description = viewModel.description,
                        callToActionButtonText = stringResource(id = R.string.write_review),
                        onCallToActionClicked = {
                            events.onNext(ReviewTabEvent.WriteReviewClick)
                        }
                )
            }
        }
    }
}
