/*
 * Shows a dialog that asks the user to tick a checkbox before continuing, and reports the result
 * as an event. The checkbox drives the enabled state and tint of the continue button. Pressing
 * continue pushes an AgeGateDismissedEvent, carrying the action given to newInstance, into the
 * base class's events stream and then closes the dialog. Callers subscribe through
 * observeAgeGateDismissedEvents, which filters that shared stream down to this one event type.
 */
package melvetix.android.onboarding

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import io.reactivex.Observable

import melvetix.android.core.ui.BaseDialogFragment
import melvetix.android.core.ui.ext.arguments

class AgeGateDialogFragment : BaseDialogFragment() {

    /**
     * Carries the action integer back unchanged, so a subscriber can tell which flow opened the
     * gate.
     */
    class AgeGateDismissedEvent(val action: Int)

    /**
     * Read from the fragment arguments under the key "action", which must match the key written in
     * newInstance.
     */
    private val action by arguments<Int>("action")

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        /**
         * The custom layout is built only while a host activity is attached; otherwise the default
         * dialog from super is returned.
         */
        return activity?.let {
            val builder = AlertDialog.Builder(activity)
            val inflater = it.layoutInflater
            // The root is null because the dialog hosts the view, which is why the InflateParams
            // lint warning is suppressed.
            val view = inflater.inflate(R.layout.onboarding_age_gate, null)

            val termsOfUseUrlString = getString(R.string.melvetix_terms_of_use_rewrite_url)
            val rulesOfConductUrlString = getString(R.string.url_about_item_privacy)

            val ageGateText = view.findViewById<TextView>(R.id.onboarding_age_gate_text)
            val ageGateCheckbox = view.findViewById<CheckBox>(R.id.onboarding_age_gate_checkbox)
            val ageGateButton = view.findViewById<Button>(R.id.onboarding_age_gate_continue_button)

            // The two URL strings fill the format placeholders in order, terms of use first, and
            // Html.fromHtml turns the markup into styled text.
            ageGateText.text = Html.fromHtml(String.format(getString(R.string.checkbox_tou_text_with_age_gate), termsOfUseUrlString, rulesOfConductUrlString))
            ageGateText.isClickable = true
            // Without LinkMovementMethod the links would render but taps on them would do nothing.
            ageGateText.movementMethod = LinkMovementMethod.getInstance()

            // Each click reads the checkbox's current isChecked, so the button always follows the
            // latest state.
            ageGateCheckbox.setOnClickListener {
                renderContinueButtonState(ageGateButton, ageGateCheckbox)
            }

            ageGateButton.setOnClickListener {
                dismissAgeGate()
            }

            builder.setView(view)

            // This return exits onCreateDialog directly from inside the let block.
            return builder.create()

        } ?: super.onCreateDialog(savedInstanceState)
    }

    /**
     * The enabled state is set even when detached, but the tint needs the activity as a Context,
     * so it is applied only while attached.
     */
    private fun renderContinueButtonState(button: Button, checkbox: CheckBox) {
        button.isEnabled = checkbox.isChecked
        val colorRes = if (checkbox.isChecked) { R.color.hybrid } else { R.color.disabled_button_tint }
        activity?.let {
            ViewCompat.setBackgroundTintList(button, ContextCompat.getColorStateList(it, colorRes))
        }
    }

    private fun dismissAgeGate() {
        // The event is emitted before dismiss, so subscribers receive it before the dialog closes.
        events.onNext(AgeGateDismissedEvent(action))
        this.dismiss()
    }

    fun observeAgeGateDismissedEvents(): Observable<AgeGateDismissedEvent> =
            observeEvents()
                    .ofType(AgeGateDismissedEvent::class.java)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Use this factory so that the "action" argument exists before the action property is
         * read.
         */
        fun newInstance(action: Int): AgeGateDialogFragment {
            val fragment = AgeGateDialogFragment()
            fragment.arguments = Bundle()
            fragment.arguments?.putInt("action", action)
            return fragment
        }
    }
}
