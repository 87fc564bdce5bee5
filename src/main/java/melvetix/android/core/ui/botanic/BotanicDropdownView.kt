/*
 * Extends TextInputLayout with an inflated AutoCompleteTextView, forwards the adapter to it and
 * reports chosen positions through a subject. User taps reach the subject only while the view is
 * attached, because the listener is set in onAttachedToWindow and cleared on detach. setSelection
 * emits whether or not the view is attached.
 */
package melvetix.android.core.ui.botanic

import android.content.Context
import android.util.AttributeSet
import android.widget.AutoCompleteTextView
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable

import com.google.android.material.textfield.TextInputLayout

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import melvetix.android.core.ui.R
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.inflate

/**
 * A simple dropdown. Set the [adapter] to change its contents.
 */
class BotanicDropdownView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : TextInputLayout(context, attrs, 0) {


  private val textView by bind<AutoCompleteTextView>(R.id.textview)
  /**
   * A PublishSubject gives subscribers only the positions emitted after they subscribe; the
   * current selection is not replayed.
   */
  private val itemClickEmitter: Subject<Int> = PublishSubject.create()

  var adapter: BotanicDropdownAdapter? = null
    set(value) {
      field = value
      // Assigning null also clears the text view's adapter.
      textView.setAdapter(value)
    }

  init {
    inflate(R.layout.botanic_dropdown, attach = true)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    textView.setOnItemClickListener { _, _, position, _ ->
      itemClickEmitter.onNext(position)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    textView.setOnItemClickListener(null)
  }

  fun setSelection(position: Int) {
    adapter?.let {
      // Positions at or beyond count are ignored; with 3 items, position 3 does nothing.
      if (position < it.count) {
        // Passing false sets the text without running the filter.
        textView.setText(it.getDisplayString(position), false)
        itemClickEmitter.onNext(position)
      }
    }
  }

  fun observeItemClick(): Observable<Int> = itemClickEmitter

  abstract class BotanicDropdownAdapter : BaseAdapter(), Filterable {
    abstract fun getDisplayString(position: Int): String

    companion object {
      /**
       * A shared filter that yields empty results and does nothing when publishing.
       */
      val NO_FILTER: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults()
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {}
      }
    }
  }
}
