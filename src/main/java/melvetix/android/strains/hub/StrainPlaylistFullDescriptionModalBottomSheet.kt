/*
 * Shows a bottom sheet with a plain title and a description rendered from HTML, with links that
 * respond to taps. Both strings travel in the fragment arguments set by newInstance, so they come
 * back when the fragment is recreated. They are read lazily on first use.
 */
package melvetix.android.strains.hub

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import melvetix.android.core.html.HTMLRenderer
import melvetix.android.strains.R
import melvetix.android.ui.botanic.BotanicBottomSheetDialogFragment

class StrainPlaylistFullDescriptionModalBottomSheet : BotanicBottomSheetDialogFragment() {

  /**
   * A missing arguments bundle or a missing key falls back to an empty string.
   */
  private val titleText: String by lazy {
    arguments?.getString("title") ?: ""
  }

  private val descriptionText: String by lazy {
    arguments?.getString("description") ?: ""
  }

  override fun getTitle(): String {
    return titleText
  }

  override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
    val textview = TextView(requireContext(), null, 0, R.style.TextAppearance_Botanic_Small)
    // Without LinkMovementMethod, the links in the rendered HTML would not respond to taps.
    textview.movementMethod = LinkMovementMethod.getInstance()
    textview.text = HTMLRenderer(descriptionText).renderHTML()
    return textview
  }

  companion object {
    /**
     * Create the sheet here rather than through the constructor, so the bundle keys match the ones
     * the lazy fields read.
     */
    fun newInstance(title: String, description: String): StrainPlaylistFullDescriptionModalBottomSheet {
      val instance = StrainPlaylistFullDescriptionModalBottomSheet()
      instance.arguments = bundleOf("title" to title, "description" to description)
      return instance
    }
  }
}
