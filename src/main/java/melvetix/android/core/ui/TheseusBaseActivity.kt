/*
 * Base activity that opens a Toothpick scope keyed by the activity instance, installs its modules
 * and injects its fields during onCreate, then closes that scope in onDestroy. The home button
 * goes through onUpNavigation, which chooses home navigation or a back press from the deep-link
 * extra. Subclasses customize through onCreateScope, onInstallModules, getNavControllerProvider
 * and shouldApplySystemBarInsets, and overrides marked CallSuper must call the base version.
 */
package melvetix.android.core.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import melvetix.android.core.ActivitySingleton
import melvetix.android.core.ext.newModule
import melvetix.android.core.navigation.NavControllerProvider
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator

import toothpick.Scope
import toothpick.Toothpick
import toothpick.smoothie.module.SmoothieAndroidXActivityModule

/**
 * Base class for all Activities. Automatically handles injection setup.
 */
open class TheseusBaseActivity : AppCompatActivity {

  /**
   * Filled by Toothpick.inject in onCreate; reading it earlier throws.
   */
  @Inject lateinit var navigator: Navigator
  /**
   * Cleared in onDestroy, which disposes every subscription subclasses added during the activity's
   * life.
   */
  val disposables = CompositeDisposable()
  private var authStateDisposable: Disposable = Disposables.empty()

  constructor() : super()
  constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

  override fun onCreate(savedInstanceState: Bundle?) {

    // Create and install modules for this Activity's scope
    val scope = onCreateScope(savedInstanceState)
    // Objects bound with ActivitySingleton get one instance per scope, which means one per
    // activity instance.
    scope.bindScopeAnnotation(ActivitySingleton::class.java)
    // Scope and modules are set up before super.onCreate, so the scope is ready before the
    // framework's own creation work runs.
    onInstallModules(scope)

    super.onCreate(savedInstanceState)
    // Injection waits until super.onCreate has run; navigator is usable only from here on.
    Toothpick.inject(this, scope)

    // Has no effect when no action bar exists yet; setSupportActionBar repeats this call for a
    // toolbar set later.
    showUpArrow(true)

    // Internal content links are marked as not deep-linked, so onUpNavigation does a back press
    // instead of going home.
    if(intent.action == "melvetix.android.INTERNAL_CONTENT_LINK") {
      intent.putExtra(INTENT_FLAG_IS_DEEP_LINK, false)
    }

    // Apply system bar insets
    if (shouldApplySystemBarInsets()) {
      applySystemBarInsets()
    }
  }

  /** Override to provide a custom scope for this activity. */
  @CallSuper
  open fun onCreateScope(savedInstanceState: Bundle?): Scope {
    // The parent is the application scope and the child is keyed by this activity instance, the
    // same key onDestroy closes.
    return Toothpick.openScopes(application, this)
  }

  /** Override to provide a custom set of modules specific to this activity*/
  @CallSuper
  open fun onInstallModules(scope: Scope) {
    scope.installModules(SmoothieAndroidXActivityModule(this))
    // Passes the nav controller provider, which is null unless a subclass overrides
    // getNavControllerProvider.
    scope.installModules(MelvetixActivityModule(this, getNavControllerProvider()))
    scope.installModules(newModule {
      bind(FragmentActivity::class.java).toInstance(this@TheseusBaseActivity)
    })
  }

  /** Return null if you're not using an [androidx.navigation.NavController] in this activity. */
  @CallSuper
  open fun getNavControllerProvider(): NavControllerProvider? {
    return null
  }

  override fun setSupportActionBar(toolbar: Toolbar?) {
    super.setSupportActionBar(toolbar)
    // Setting a toolbar replaces the action bar, so the up arrow and its content description must
    // be applied again.
    showUpArrow(true)
  }

  override fun onPause() {
    authStateDisposable.dispose()
    super.onPause()
  }

  @CallSuper
  override fun onDestroy() {
    super.onDestroy()
    disposables.clear()
    // Releases the activity scope and any ActivitySingleton instances it holds.
    Toothpick.closeScope(this)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // onUpNavigation returns true, which marks the home click as handled.
      android.R.id.home -> onUpNavigation()
      else -> super.onOptionsItemSelected(item)
    }
  }

  fun isDeepLinked() : Boolean {
    // Returns false when the extra is absent.
    return intent.getBooleanExtra(INTENT_FLAG_IS_DEEP_LINK, false)
  }

  /**
   * Up goes to the Home request only when the intent carries the deep-link flag set to true;
   * otherwise it acts as a back press. In both cases the click counts as handled.
   */
  open fun onUpNavigation(): Boolean {
    if(isDeepLinked() ) {
      navigator.navigateTo(NavigationRequest.Home)
    } else {
      onBackPressedDispatcher.onBackPressed()
    }
    return true
  }

  open fun shouldApplySystemBarInsets(): Boolean {
    return true
  }

  fun showUpArrow(show: Boolean) {
    // The safe calls skip all of this when no action bar is attached.
    supportActionBar?.setDisplayHomeAsUpEnabled(show)
    if (show) {
      supportActionBar?.setHomeActionContentDescription(R.string.content_description_back_button)
    } else {
      supportActionBar?.setHomeActionContentDescription(null)
    }
  }

  private fun applySystemBarInsets() {
    val rootView = findViewById<View>(android.R.id.content)
    ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insetsCompat ->
      val insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
      // Pads the content root by the system bar sizes. For example, a 24px status bar and a 48px
      // navigation bar give top padding 24 and bottom padding 48.
      view.setPadding(
        insets.left,
        insets.top,
        insets.right,
        insets.bottom
      )
      // CONSUMED stops the insets from reaching child views, so they are not padded a second time.
      WindowInsetsCompat.CONSUMED
    }
  }

  companion object {
    private const val INTENT_FLAG_IS_DEEP_LINK = "is_deep_link_flag"
  }
}
