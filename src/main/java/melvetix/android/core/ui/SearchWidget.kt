/*
 * A card-based search bar that inflates its own layout, exposes the location label and input text
 * as string properties, and reports user actions as RxJava Observables. In read-only mode the
 * input field accepts no typing and each click on it emits the widget through a subject, so
 * callers subscribe to observeOnSearchTriggered to react to a search request; editable mode
 * removes that click listener. Construction leaves the location label hidden and the widget
 * read-only.
 */
package melvetix.android.core.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v7.widget.CardView
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.getTextAsString
import melvetix.android.core.ui.ext.inflate

class SearchWidget(context: Context, attrs: AttributeSet) : CardView(context, attrs) {

  private val menuSearchButton: ImageButton by bind(R.id.search_menu_button)
  private val locationLabel: TextView by bind(R.id.search_location_label)
  private val locationLabelDivider: View by bind(R.id.search_location_divider)

  private val inputField: EditText by bind(R.id.search_input_field)

  var locationText: String
    get() = locationLabel.getTextAsString()
    set(value) {
      locationLabel.text = value
    }

  var text: String
    get() = inputField.getTextAsString()
    set(value) {
      inputField.setText(value)
      // Moves the cursor to the end of the new text, e.g. setting "cafe" places it at index 4.
      inputField.setSelection(value.length)
    }

  private val searchTriggeredSubject = PublishSubject.create<SearchWidget>()

  init {
    // The init steps below change views from this layout, so inflation has to come first.
    inflate(R.layout.search_widget, true)
    setLocationLabelVisible(false)
    setReadOnly(true)
  }

  fun observeOnLocationClicked(): Observable<Unit> = locationLabel.clicks()
  fun observeOnMenuClicked(): Observable<Unit> = menuSearchButton.clicks()

  fun setLocationLabelVisible(visible: Boolean) {
    locationLabel.visibility = if (visible) View.VISIBLE else View.GONE
    locationLabelDivider.visibility = locationLabel.visibility
  }

  /**
   * skipInitialValue drops the current text that textChanges emits on subscribe, so only later
   * edits arrive.
   */
  fun observeSearchTextChanged(): Observable<CharSequence> =
      inputField.textChanges().skipInitialValue()

  fun observeOnSearchTriggered(): Observable<SearchWidget> = searchTriggeredSubject

  fun setReadOnly(readOnly: Boolean) {
    if (readOnly) {
      inputField.inputType = InputType.TYPE_NULL
      inputField.setOnClickListener {
        // The subject only delivers to current subscribers, so a click with no subscriber is lost.
        searchTriggeredSubject.onNext(this)
      }
    } else {
      inputField.inputType = InputType.TYPE_CLASS_TEXT
      inputField.setOnClickListener(null)
    }
  }

  fun setMenuIcon(drawable: Drawable) {
    menuSearchButton.setImageDrawable(drawable)
  }

}
