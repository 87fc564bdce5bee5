package melvetix.android.core.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatDialogFragment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.UUID
import toothpick.Scope
import toothpick.Toothpick

/**
 * Base class for dialogs: a Toothpick scope under the parent fragment's (or else the activity's),
 * injected once the view exists as in [TheseusBaseFragment], plus an event stream that the
 * showing screen can observe.
 */
open class BaseDialogFragment : AppCompatDialogFragment() {

  private val scopeId: String = UUID.randomUUID().toString()
  private var scope: Scope? = null
  private var isFullscreen = false

  val disposables = CompositeDisposable()

  /** Subclasses push their results here; [observeEvents] hands them to the showing screen. */
  protected val events: Subject<Any> = PublishSubject.create<Any>().toSerialized()

  fun observeEvents(): Observable<Any> = events

  /** When set, the dialog window fills the screen once shown. */
  fun setFullscreen(fullscreen: Boolean) {
    isFullscreen = fullscreen
  }

  @CallSuper
  override fun onCreate(savedInstanceState: Bundle?) {
    if (scope == null) {
      val parentScopeId: Any? = (parentFragment as? TheseusBaseFragment)?.scopeId ?: activity
      scope = Toothpick.openScopes(parentScopeId, scopeId).also { it.installModules(FragmentModule()) }
    }
    super.onCreate(savedInstanceState)
  }

  @CallSuper
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    scope?.let { Toothpick.inject(this, it) }
  }

  override fun onStart() {
    super.onStart()
    if (isFullscreen) {
      dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
  }

  override fun onDestroyView() {
    disposables.clear()
    super.onDestroyView()
  }

  @CallSuper
  override fun onDestroy() {
    super.onDestroy()
    Toothpick.closeScope(scopeId)
    scope = null
  }
}
