package melvetix.android.core.ui

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import io.reactivex.disposables.CompositeDisposable

import java.util.UUID

import kotlinx.coroutines.cancel

import melvetix.android.core.FragmentSingleton
import melvetix.android.core.coroutines.ViewModelCoroutineScope
import melvetix.android.core.ui.ext.HasContext

import toothpick.Scope
import toothpick.Toothpick

open class TheseusBaseFragment : Fragment, HasContext {

  constructor() : super()

  constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

  /** Retains this fragment's scope ID. Saved via [onSaveInstanceState]. */
  lateinit var scopeId: String
    private set
  private var scope: Scope? = null
  private var coroutineScope: ViewModelCoroutineScope? = null
  private var instanceStateSaved = false

  override val ctx: Context by lazy { requireContext() }
  val disposables = CompositeDisposable()

  @CallSuper
  override fun onCreate(savedInstanceState: Bundle?) {
    // Reusing the saved ID lets a re-created fragment reattach to the scope left open across a
    // configuration change.
    scopeId = savedInstanceState?.getString(SAVED_STATE_SCOPE_ID) ?: UUID.randomUUID().toString()
    // The scope is built once per instance, even if onCreate runs again.
    if (scope == null) {
      val newScope = onCreateScope(savedInstanceState)
      onInstallModules(newScope)
      scope = newScope
    }

    super.onCreate(savedInstanceState)
    instanceStateSaved = false //Clearing this since we've started a new activity life cycle
  }

  /**
   * Return the scope for this fragment. By default this finds a parent scope class using
   * [getParentScopeId]. Typically you shouldn't override this method unless you are opening a
   * subscope.
   */
  @CallSuper
  open fun onCreateScope(savedInstanceState: Bundle? = null): Scope {
    val scope = Toothpick.openScopes(getParentScopeId(), scopeId)
    // Only top-level fragments bind FragmentSingleton. A nested fragment's scope is a child of its
    // parent fragment's scope, so it shares that binding.
    if (parentFragment !is TheseusBaseFragment) {
      scope.bindScopeAnnotation(FragmentSingleton::class.java)
    }
    return scope
  }

  @CallSuper
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Injection waits until the view exists, so injected fields aren't available in onCreate.
    scope?.let { Toothpick.inject(this, it) }
    coroutineScope = scope?.getInstance(ViewModelCoroutineScope::class.java)
  }

  /** Override to provide a custom set of modules specific to this fragment. */
  @CallSuper
  open fun onInstallModules(scope: Scope) {
    scope.installModules(FragmentModule())
  }

  private fun getParentScopeId(): Any? {
    return (parentFragment as? TheseusBaseFragment)?.scopeId
        ?: activity
  }

  @CallSuper
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(SAVED_STATE_SCOPE_ID, scopeId)
    instanceStateSaved = true
  }

  @CallSuper
  override fun onStart() {
    super.onStart()
    instanceStateSaved = false
  }

  override fun onDestroyView() {
    disposables.clear()
    super.onDestroyView()
  }

  @CallSuper
  override fun onDestroy() {
    super.onDestroy()

    // Close and forget scope. If this fragment's Activity has been stopped and destroyed, persist
    // the scope. It will be restored after an orientation change but cleaned up if the Activity is
    // finished.
    if (!instanceStateSaved) {
      coroutineScope?.cancel()
      Toothpick.closeScope(scopeId)
    }
    // Cleared in both cases. A restored instance looks the kept scope up again by its saved ID.
    scope = null
  }

  companion object {

    private const val SAVED_STATE_SCOPE_ID = "scopeId"
  }

}
