/*
 * Binds a view model's options and selections to a TokenInputView, and turns the user's checks
 * into form-change events on the shared PublishSubject. Each subclass builds the events: one for
 * changing an existing option, and one for an option the user added.
 */
package melvetix.android.strains.review.compose.common

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.strains.R
import melvetix.android.strains.review.common.ComposeReviewFormChangedEvent

abstract class MultiSelectVH<MODEL : MultiSelectVM> : MappingViewHolder<MODEL> {
    constructor(parent: ViewGroup) : this(parent, R.layout.viewholder_compose_review_multi_select)

    constructor(
        parent: ViewGroup,
        layoutResId: Int
    ) : super(parent, layoutResId)

    override fun bind(
        viewModel: MODEL,
        events: PublishSubject<Any>
    ) {
        // Clear both listeners before the tokens are rebuilt. The old listeners capture the
        // previously bound view model, and a recycled holder must not report changes against it.
        tokenInputView.tokenCheckedChangeListener = null
        tokenInputView.tokenAddedListener = null
        tokenInputView.setTokens(viewModel.options, viewModel.selectedOptions)
        // Attach the listener only after setTokens, so the states set from selectedOptions produce
        // no events and only user taps do.
        tokenInputView.tokenCheckedChangeListener = { option, isChecked ->
            events.onNext(onCreateOptionChangedEvent(viewModel, option, isChecked))
        }
        tokenInputView.tokenAddedListener = { option, isChecked ->
            onCreateOptionAddedEvent(viewModel, option, isChecked)?.also {
                events.onNext(it)
            }
        }
    }

    abstract fun onCreateOptionChangedEvent(
        viewModel: MODEL,
        option: String,
        isChecked: Boolean
    ): ComposeReviewFormChangedEvent.MultiSelectChangedEvent

    // for custom options that have been added by the user
    abstract fun onCreateOptionAddedEvent(
        viewModel: MODEL,
        option: String,
        isChecked: Boolean
    ): ComposeReviewFormChangedEvent.MultiSelectChangedEvent?

    val tokenInputView: TokenInputView by bind(R.id.token_input_view)
}
