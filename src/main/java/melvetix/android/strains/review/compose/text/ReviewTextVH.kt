/*
 * Binds a ReviewTextVM to the review text input and its error message. Each text edit is sent to
 * the events subject as ReviewTextChanged. The Rx subscription is kept in a field so the next bind
 * can end it.
 */
package melvetix.android.strains.review.compose.text

import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.ext.setVisible
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.strains.R
import melvetix.android.strains.review.common.ComposeReviewFormChangedEvent

class ReviewTextVH(parent: ViewGroup) : MappingViewHolder<ReviewTextVM>(parent, R.layout.viewholder_strain_review_text) {
    private val reviewInput by bind<TextInputEditText>(R.id.review_input)
    private val errorMessage by bind<TextView>(R.id.error_message)
    /**
     * Starts out as an empty disposable, so disposing it on the first bind does nothing.
     */
    private var disposable: Disposable = Disposables.empty()

    override fun bind(viewModel: ReviewTextVM, events: PublishSubject<Any>) {
        errorMessage.setVisible(viewModel.showError)
        // The previous subscription is disposed before setText. Otherwise the programmatic text
        // change would reach the subject from the last binding's subscription.
        disposable.dispose()
        reviewInput.setText(viewModel.text)
        // skipInitialValue drops the event afterTextChangeEvents emits right away on subscribe, so only real
        // edits are reported.
        disposable = reviewInput.afterTextChangeEvents().skipInitialValue().subscribeWithOnNext {
            // A null editable is reported as an empty string.
            events.onNext(ComposeReviewFormChangedEvent.ReviewTextChanged(it.editable?.toString() ?: ""))
        }
    }
}
