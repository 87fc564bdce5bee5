/*
 * Shows a view model's single choice as a radio group and reports changes as form events. The
 * radio buttons come from a string array, so setOptions must run before bind. Otherwise options is
 * empty and no button can be checked. Options and buttons are matched by position: option i is
 * child i of radioGroup.
 */
package melvetix.android.strains.review.compose.common

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.ext.setVisible
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.strains.R
import melvetix.android.strains.review.common.ComposeReviewFormChangedEvent

abstract class SingleSelectVH<MODEL> : MappingViewHolder<MODEL>
    where MODEL : ErrorableVM, MODEL : SingleSelectVM {
    constructor(parent: ViewGroup) : super(
        parent,
        R.layout.viewholder_compose_review_single_select
    )

    /**
     * Replaces every button with one per entry of the array. This resets the checked state, so it
     * is followed by bind.
     */
    fun setOptions(optionsResId: Int) {
        options = resourceProvider.getStringArray(optionsResId)
        radioGroup.removeAllViews()
        options.forEach { option ->
            radioGroup.addView(createRadioButton(option))
        }
    }

    override fun bind(
        viewModel: MODEL,
        events: PublishSubject<Any>
    ) {
        errorMessage.setVisible(viewModel.showError)

        // Detach the listener while the saved choice is restored, so the programmatic check emits
        // no event.
        radioGroup.setOnCheckedChangeListener(null)
        setSelectedOption(viewModel.selectedOption)
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            events.onNext(onCreateOptionChangedEvent(viewModel, getOptionForId(checkedId)))
        }
    }

    abstract fun onCreateOptionChangedEvent(
        viewModel: MODEL,
        newOption: String
    ): ComposeReviewFormChangedEvent.SingleSelectChangedEvent

    private fun setSelectedOption(option: String) {
        radioGroup.check(getIdForOption(option))
    }

    private fun createRadioButton(text: String): RadioButton {
        return RadioButton(
            itemView.context,
            null,
            0,
            R.style.StrainComposeReview_RadioButton
        ).apply {
            this.text = text
            this.layoutParams =
                RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
    }

    /**
     * Example: with options ["a","b"], "b" gives index 1 and that child's id. An unknown value
     * such as "c" gives index -1, getChildAt returns null, and the result is -1.
     */
    private fun getIdForOption(option: String): Int {
        val index = options.indexOf(option)
        return radioGroup.getChildAt(index)?.id ?: -1
    }

    private fun getOptionForId(id: Int): String {
        // The group reports -1 when its check is cleared, which here becomes an empty option.
        if (id == -1) return ""
        val radioButton = radioGroup.findViewById<RadioButton>(id)
        val index = radioGroup.indexOfChild(radioButton)
        return options[index]
    }

    private val radioGroup: RadioGroup by bind(R.id.radio_group)
    private val errorMessage: TextView by bind(R.id.error_message)
    private var options: Array<String> = emptyArray()
}
