/*
 * Shows a full-screen filter dialog whose content is a Compose FilterScreenView backed by
 * FilterScreenViewModel, seeded with the groups and selections passed to newInstance. Once the
 * view exists, the fragment pushes those inputs into the view model and subscribes to its title,
 * isAtRoot and clearButtonText streams to drive the toolbar. Navigation has two levels: at the
 * root the close icon dismisses the dialog, and inside a group the back arrow or back key only
 * clears the selected group. Applying, or clearing at the root, hands
 * viewModel.getAppliedFilters() to the callback, resets the view model and dismisses.
 */
package melvetix.android.filter

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.remember

import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.BaseDialogFragment
import melvetix.android.core.ui.ext.getDrawableCompat
import melvetix.android.filter.databinding.FilterScreenBinding
import melvetix.android.filter.view.FilterScreenView
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption

class FilterScreenFragment : BaseDialogFragment() {

  @Inject lateinit var viewModel: FilterScreenViewModel
  @Inject lateinit var analyticsContext: FilterScreenAnalyticsContext

  /**
   * Set in onCreateView and nulled in onDestroyView; every later access goes through ?. so a
   * stream emission after the view is gone changes nothing.
   */
  private var viewBinding: FilterScreenBinding? = null

  private var initialGroups: List<FilterGroup> = emptyList()
  private var initialSelectedFilters: Set<FilterOption> = emptySet()
  private var initialSelectedGroup: FilterGroup? = null
  private var applyFiltersCallback: ((Set<FilterOption>) -> Unit)? = null

  /**
   * Captured in setupClearButton so the clearButtonText subscription can retitle it; released with
   * the view.
   */
  private var clearMenuItem: MenuItem? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setFullscreen(true)
    // A fragment the system recreates has no inputs or callback to apply, so it closes.
    if (applyFiltersCallback == null) dismiss()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    viewBinding = FilterScreenBinding.inflate(inflater)
    // Safe because the binding was assigned on the line above.
    return viewBinding!!.root
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // Back presses reach the dialog rather than the activity, so they are intercepted with a key
    // listener on the dialog itself.
    configureDialogBackPress(dialog)
    return dialog
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupClearButton()
    viewBinding?.composeView?.setBotanicContent {
      // Keyed on the fragment so the same lambda is kept across recompositions.
      val onApply = remember(this) {
        {
          analyticsContext.logFilterApplyTap()
          applyFiltersAndDismiss()
        }
      }
      FilterScreenView(
        model = viewModel,
        context = analyticsContext,
        onDone = onApply
      )
    }
    viewModel.setFilters(initialGroups, initialSelectedFilters, initialSelectedGroup)
    // Runs after setupClearButton, so clearMenuItem already exists when the first clearButtonText
    // value arrives.
    observeViewModel()
  }

  private fun configureDialogBackPress(dialog: Dialog) {
    dialog.setOnKeyListener { _, keyCode, _ ->
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        // The returned Boolean decides whether the key event is consumed or left to the dialog's
        // default handling.
        handleBackPress()
      } else {
        false
      }
    }
  }

  override fun onDestroyView() {
    viewBinding = null
    clearMenuItem = null
    super.onDestroyView()
  }

  private fun setupClearButton() {
    viewBinding?.toolbar?.inflateMenu(R.menu.filter)
    clearMenuItem = viewBinding?.toolbar?.menu?.findItem(R.id.clear)

    clearMenuItem?.setOnMenuItemClickListener {
      viewModel.clearFilters()
      // At the root, clearing also delivers the result and closes the dialog; inside a group the
      // screen stays open.
      if (viewModel.isAtRoot()) applyFiltersAndDismiss()
      true
    }
  }

  private fun observeViewModel() {
    // observeOnMainThread is needed because these subscribers modify toolbar views; disposables
    // comes from the base class.
    disposables += viewModel.title
      .observeOnMainThread()
      .subscribe { title -> setTitle(title) }

    disposables += viewModel.isAtRoot
      .observeOnMainThread()
      .subscribe { isAtRoot -> updateToolbarNavigation(isAtRoot) }

    disposables += viewModel.clearButtonText
      .observeOnMainThread()
      .subscribe { text -> clearMenuItem?.title = text }
  }

  private fun setTitle(title: String) {
    viewBinding?.toolbar?.title = title
  }

  private fun updateToolbarNavigation(isAtRoot: Boolean) {
    if (isAtRoot) {
      setNavigationIcon(
        resources.getDrawableCompat(R.drawable.ic_close_black_24dp, context?.theme),
        resources.getString(R.string.content_description_close_button)
      )
      // Closing from the root dismisses without invoking the callback, so the current selection is
      // not delivered to the caller.
      setNavigationOnClickListener {
        viewModel.clearSelectedGroup()
        dismiss()
      }
    } else {
      setNavigationIcon(
        resources.getDrawableCompat(R.drawable.ic_arrow_back_black_24dp, context?.theme),
        resources.getString(R.string.content_description_back_button)
      )
      // Inside a group the back arrow clears the group and leaves the dialog open.
      setNavigationOnClickListener {
        viewModel.clearSelectedGroup()
      }
    }
  }

  private fun setNavigationIcon(icon: Drawable?, contentDescription: String) {
    viewBinding?.toolbar?.navigationIcon = icon
    viewBinding?.toolbar?.navigationContentDescription = contentDescription
  }

  private fun setNavigationOnClickListener(onClick: () -> Unit) {
    viewBinding?.toolbar?.setNavigationOnClickListener { onClick() }
  }

  private fun applyFiltersAndDismiss() {
    // The applied filters are read before reset() runs, so the callback receives the selection
    // rather than a reset state.
    applyFiltersCallback?.invoke(viewModel.getAppliedFilters())
    viewModel.reset()
    dismiss()
  }

  // true -> handled
  // false -> bubble up to system
  private fun handleBackPress(): Boolean =
    if (viewModel.isAtRoot()) {
      // Returning false lets the dialog's own back handling run, which closes it without calling
      // the callback.
      false
    } else {
      viewModel.clearSelectedGroup()
      true
    }

  companion object {

    fun newInstance(
      initialGroups: List<FilterGroup>,
      initialSelectedFilters: Set<FilterOption>,
      initialSelectedGroup: FilterGroup? = null,
      applyFiltersCallback: (Set<FilterOption>) -> Unit
    ): FilterScreenFragment {
      // Inputs are held in plain fields rather than fragment arguments, so a fragment the system
      // recreates has none and closes in onCreate.
      return FilterScreenFragment().apply {
        this.initialGroups = initialGroups
        this.initialSelectedFilters = initialSelectedFilters
        this.initialSelectedGroup = initialSelectedGroup
        this.applyFiltersCallback = applyFiltersCallback
      }
    }
  }
}
