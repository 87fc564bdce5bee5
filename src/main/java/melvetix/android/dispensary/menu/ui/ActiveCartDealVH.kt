/*
 * Shows the active cart deal as one list row whose content is drawn with Compose. The constructor
 * sets the row's layout once, and each bind replaces the Compose content with the banner from the
 * current model.
 */
package melvetix.android.dispensary.menu.ui

import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.databinding.ComposeViewBinding
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.botanicBorder
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.android.ui.deals.compose.OfferIndicator

class ActiveCartDealVH(
        parent: ViewGroup
) : MappingViewHolder<ActiveCartDealVM>(parent, R.layout.compose_view) {

    private val viewBinding = ComposeViewBinding.bind(itemView)

    init {
        // The row fills the list's width and takes its height from its content, whatever layout
        // params the inflated view came with.
        viewBinding.composeView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(viewModel: ActiveCartDealVM, events: PublishSubject<Any>) {
        viewBinding.composeView.setBotanicContent {
            Box(
                    modifier = Modifier
                            .botanicBorder()
                            .padding(12.dp),
                    contentAlignment = Alignment.TopStart
            ) {
                // A missing header or subtitle is passed to OfferIndicator as an empty string,
                // never as null.
                val activeCartDeal = viewModel.dealBanner
                OfferIndicator(
                        text = activeCartDeal.header ?: "",
                        secondaryText = activeCartDeal.subtitle ?: ""
                )
            }
        }
    }
}
