/*
 * Binds a SaveVM to the row holding the private checkbox and the save button. Checkbox toggles go
 * into the events subject as PrivateChanged, and button clicks go in as SaveClicked.
 */
package melvetix.android.strains.review.compose.save

import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.strains.R
import melvetix.android.strains.review.common.ComposeReviewFormChangedEvent
import melvetix.android.strains.review.common.ComposeReviewFormEvent

class SaveVH(parent: ViewGroup) : MappingViewHolder<SaveVM>(parent, R.layout.viewholder_compose_review_save) {
    private val privateCheckBox by bind<CheckBox>(R.id.private_checkbox)
    private val saveButton by bind<Button>(R.id.save_button)

    override fun bind(viewModel: SaveVM, events: PublishSubject<Any>) {
        // The old listener is removed first because setting isChecked fires the checked-change
        // listener. Without this, binding isPrivate = true on a recycled holder would emit a false
        // PrivateChanged(true).
        privateCheckBox.setOnCheckedChangeListener(null)
        privateCheckBox.isChecked = viewModel.isPrivate
        // The listener is attached only after the state is set, so only user taps reach the
        // subject.
        privateCheckBox.setOnCheckedChangeListener { _, isChecked ->
            events.onNext(ComposeReviewFormChangedEvent.PrivateChanged(isChecked))
        }
        saveButton.setOnClickListener {
            events.onNext(ComposeReviewFormEvent.SaveClicked)
        }
    }
}
