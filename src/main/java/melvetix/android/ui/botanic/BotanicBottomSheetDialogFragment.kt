/*
 * Shows subclass content in a bottom-sheet dialog with an optional title, injected through
 * Toothpick. onViewCreated injects into a scope opened under the parent fragment's scope or the
 * activity, then binds the shared layout, adds the view from getContentView to its content
 * container and sets up the title. onDestroy closes the scope keyed by this fragment.
 */
package melvetix.android.ui.botanic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import melvetix.android.core.Injectable
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.ui.botanic.databinding.BotanicBottomsheetDialogBinding
import toothpick.Scope
import toothpick.Toothpick

/**
 * Simple implementation of a BottomSheetDialogFragment
 */
abstract class BotanicBottomSheetDialogFragment : BottomSheetDialogFragment(), Injectable {

  private var viewBinding: BotanicBottomsheetDialogBinding? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.botanic_bottomsheet_dialog, container)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Injection runs before getContentView and getTitle, so subclasses can use injected members in
    // them.
    Toothpick.inject(this, onCreateScope(savedInstanceState))
    viewBinding = BotanicBottomsheetDialogBinding.bind(view)

    val layoutInflater = LayoutInflater.from(requireContext())

    val contentView = getContentView(layoutInflater, viewBinding?.content)
    // A null content view leaves the container empty.
    if (contentView != null) {
      viewBinding?.content?.addView(contentView)
    }

    val title = getTitle()
    // GONE, not INVISIBLE, so a missing title takes no space.
    viewBinding?.botanicBottomsheetTitle?.visibility = if (title != null) View.VISIBLE else View.GONE
    viewBinding?.botanicBottomsheetTitle?.text = title
  }

  override fun onCreateScope(savedInstanceState: Bundle?): Scope {
    // The new scope is keyed by this instance, which is what closeScope(this) in onDestroy
    // releases.
    return Toothpick.openScopes(getParentScopeId(), this)
  }

  override fun onInstallModules(scope: Scope) {

  }

  private fun getParentScopeId(): Any? {
    val parentFragment = parentFragment
    // A TheseusBaseFragment parent lends its scopeId; any other case falls back to the hosting
    // activity.
    return when (parentFragment) {
      is TheseusBaseFragment -> parentFragment.scopeId
      else -> activity
    }
  }

  override fun onDestroy() {
    Toothpick.closeScope(this)
    super.onDestroy()
  }

  abstract fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View?

  open fun getTitle(): String? = null
}
