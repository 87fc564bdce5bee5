package melvetix.android.strains.review.compose.potency

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.setVisible
import melvetix.android.strains.R
import melvetix.mobile.models.strain.Cannabinoid
import melvetix.mobile.models.strain.StrainPotency

/**
 * This view renders the ui for adding and removing potency. It is made up of a cannabinoid
 * dropdown, a percentage input, an add button and a container that renders the added cannabinoids
 * as check boxes. The view handles all rendering and adding and removing of cannabinoids by itself.
 * All delegates should implement [potencyAddedListener] to be notified when a new potency is added
 * to this view, and [potencyRemovedListener] for when a potency is removed. [potencyFormatter] should be implemented
 * to provide localized potency labels.
 */
class PotencyInputView(context: Context, attrs: AttributeSet? = null):
  FrameLayout(context, attrs) {

  /**
   * Called when a new cannabinoid is added
   */
  var potencyAddedListener: ((StrainPotency) -> Unit)? = null
  /**
   * Called when a cannabinoid is removed
   */
  var potencyRemovedListener: ((StrainPotency) -> Unit)? = null

  /**
   * Insertion order sets the order of getSelectedPotencies. Re-adding a cannabinoid keeps its
   * first position here, while its check box moves to the end of the container.
   */
  private val selectedPotencies = linkedMapOf<Cannabinoid, Double>()
  private val cannabinoidViewMap = linkedMapOf<Cannabinoid, View>()
  /**
   * -1 means nothing chosen. Only a dropdown item click sets it, so typed text alone never counts
   * as a selection.
   */
  private var dropdownSelectedIndex: Int = -1
  private val dropdownAdapter = CannabinoidDropdownAdapter()

  /**
   * Deliver a user friendly formatter to the view. This may be invoked more than once during the lifecycle.
   * The returned value should show up in the label of a cannabinoid check box
   */
  var potencyFormatter: (Cannabinoid, Double) -> String = { cannabinoid, percentage -> "$cannabinoid ${percentage * 100}%" }

  private val cannabinoidDropdown: AutoCompleteTextView by bind(R.id.cannabinoid_dropdown)

  private val percentageInput: EditText by bind(R.id.cannabinoid_percentage_input)

  private val addButton: Button by bind(R.id.add_button)

  private val potencyContainerView: FlexboxLayout by bind(R.id.cannabinoid_container)

  private val percentageError: TextView by bind(R.id.potency_percentage_error_message)

  private val cannabinoidError: TextView by bind(R.id.potency_cannabinoid_error_message)

  init {
    inflate(context, R.layout.potency_inputview, this)
    cannabinoidDropdown.setAdapter(dropdownAdapter)
    cannabinoidDropdown.setOnItemClickListener {  _, _, index, _ -> dropdownSelectedIndex = index }
    addButton.setOnClickListener {
      // Both checks run before the combined test so both errors can show at once.
      showCannabinoidErrorIfApplicable()
      showPercentageErrorIfApplicable()
      if (isPotencyInputValid()) {
        // Validation already proved the text parses and lies in 0..100; dividing stores a
        // fraction, e.g. "25" becomes 0.25.
        addOrReplacePotency(dropdownAdapter.getItem(dropdownSelectedIndex),
          (percentageInput.text.toString().toDoubleOrNull() ?: 0.0)/100)
        percentageInput.setText(null)
        cannabinoidDropdown.setText(null)
        // Clearing the text does not clear the index, so it is reset here to demand a fresh pick.
        dropdownSelectedIndex = -1
        //hide the error views
        cannabinoidError.visibility = View.GONE
        percentageError.visibility = View.GONE
      }
    }
  }

  /**
   * @return the currently selected cannabinoids and their associated values
   */
  fun getSelectedPotencies(): List<StrainPotency> {
    val potencies = ArrayList<StrainPotency>(selectedPotencies.size)
    selectedPotencies.entries.forEach {
      potencies.add(StrainPotency(it.key, it.value))
    }
    return potencies
  }

  private fun showPercentageErrorIfApplicable() {
    percentageError.setVisible(!isPercentageValid())
  }

  private fun showCannabinoidErrorIfApplicable() {
    cannabinoidError.setVisible(!isCannabinoidSelectionValid())
  }

  private fun isPercentageValid(): Boolean {
    val percentage = percentageInput.text.toString().toFloatOrNull()
    // Both bounds are inclusive, so 0 and 100 pass.
    return percentage != null && percentage in (PERCENTAGE_MIN_VALUE..PERCENTAGE_MAX_VALUE)
  }

  private fun isCannabinoidSelectionValid(): Boolean {
    return dropdownSelectedIndex != -1
  }

  private fun isPotencyInputValid(): Boolean {
    return isCannabinoidSelectionValid() && isPercentageValid()
  }

  private fun removePotency(cannabinoid: Cannabinoid, percentage: Double) {
    // The map is updated before the listener runs, so the snapshot it reads already excludes this
    // cannabinoid.
    selectedPotencies.remove(cannabinoid)
    cannabinoidViewMap.remove(cannabinoid)?.let { view -> potencyContainerView.removeView(view) }
    potencyRemovedListener?.invoke(StrainPotency(cannabinoid, percentage))
  }

  private fun addOrReplacePotency(cannabinoid: Cannabinoid, percentage: Double) {
    if (cannabinoidViewMap.containsKey(cannabinoid)) {
      // The old box leaves the container; the map entry below then points only at the new one.
      potencyContainerView.removeView(cannabinoidViewMap[cannabinoid]) //replace it if it exists
    }
    // Stored before the listener runs, so the snapshot it reads includes this value.
    selectedPotencies[cannabinoid] = percentage
    createPotencyCheckBox(cannabinoid, percentage).run {
      potencyContainerView.addView(this)
      cannabinoidViewMap[cannabinoid] = this
    }
    potencyAddedListener?.invoke(StrainPotency(cannabinoid, percentage))
  }

  private fun createPotencyCheckBox(cannabinoid: Cannabinoid, percentage: Double) = CheckBox(context, null, 0, R.style.StrainComposeReview_CheckBox).apply {
      text = potencyFormatter(cannabinoid, percentage)
      isChecked = true
      // Reports the percentage captured when this box was made. Unchecking is the only way to
      // remove a potency.
      setOnCheckedChangeListener {_, isChecked -> if(!isChecked){removePotency(cannabinoid, percentage) } }
    }
}

private const val PERCENTAGE_MAX_VALUE = 100.0f
private const val PERCENTAGE_MIN_VALUE = 0.0f
