/*
 * Adapts SearchView query callbacks to optional lambdas, passing null text on as an empty string.
 */
package melvetix.android.location

import androidx.appcompat.widget.SearchView

class QueryTextListener(
  private val onTextChange: ((String) -> Unit)? = null,
  private val onTextSubmit: ((String) -> Unit)? = null
) : SearchView.OnQueryTextListener {

  /**
   * Returns true only when a submit callback exists; otherwise SearchView handles the submit.
   */
  override fun onQueryTextSubmit(query: String?): Boolean {
    onTextSubmit?.let {
      it(query.orEmpty())
      return true
    }
    return false
  }

  override fun onQueryTextChange(newText: String?): Boolean {
    onTextChange?.let {
      it(newText.orEmpty())
      return true
    }
    return false
  }
}
