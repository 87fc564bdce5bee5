/*
 * Base holder for list rows drawn with Compose, using a ComposeView as the item view. bind only
 * stores the events subject, and the content is set when the row is attached to the window.
 */
package melvetix.android.core.ui.rv.compose

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder

abstract class ComposeMappingViewHolder<T>(parent: ViewGroup) :
    MappingViewHolder<T>(ComposeView(parent.context)) {

    private val composeView: ComposeView = itemView as ComposeView
    private lateinit var events: PublishSubject<Any>

    override fun onAttachedToWindow(viewModel: T, position: Int) {
        // Reads the lateinit events, so bind must run before attach or it throws
        // UninitializedPropertyAccessException.
        composeView.setContent { Content(viewModel = viewModel, events) }
    }

    override fun bind(viewModel: T, events: PublishSubject<Any>) {
        this.events = events
    }

    @Composable
    abstract fun Content(viewModel: T, events: PublishSubject<Any>)
}
