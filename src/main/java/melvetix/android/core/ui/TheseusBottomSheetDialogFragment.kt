package melvetix.android.core.ui

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import melvetix.android.core.ui.ext.HasContext

import toothpick.Scope
import toothpick.Toothpick

open class TheseusBottomSheetDialogFragment : BottomSheetDialogFragment(), HasContext {

  override val ctx: Context by lazy { requireContext() }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This opens the activity's own scope rather than a child scope, and nothing here closes it.
    // That is left to the activity's onDestroy.
    val scope = onCreateScope(savedInstanceState)
    onInstallModules(scope)
    // Injection happens on every view creation, so injected fields are only usable from
    // onViewCreated onward.
    Toothpick.inject(this, scope)
  }

  /**
   * Return the scope for this fragment. By default this opens the scope of the hosting activity.
   */
  @CallSuper
  open fun onCreateScope(savedInstanceState: Bundle?): Scope {
    return Toothpick.openScope(activity)
  }

  /** Override to provide a custom set of modules specific to this fragment. */
  @CallSuper
  open fun onInstallModules(scope: Scope) {

  }

}
