/*
 * Bottom-sheet filter screen with a toolbar. When the dialog shows, the sheet's peek height is set
 * to the device's screen height. The toolbar's navigation button emits on dismissSubject, and a
 * tap on any menu item emits on a private subject that is exposed as resetClickObservable.
 */
package melvetix.android.core.ui.bottomsheetfilter

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.R

abstract class BotanicBottomSheetFilterFragment : BottomSheetFilterFragment() {

  override val layoutId = R.layout.fragment_botanic_bottom_sheet_filter

  /**
   * Every menu item click counts as clear-all. Being a PublishSubject, it only delivers clicks
   * made after a subscriber attaches.
   */
  private val clearAllMenuClick = PublishSubject.create<Unit>()

  override val resetClickObservable: Observable<Unit> = clearAllMenuClick

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The sheet view is looked up on show, inside the shown dialog. The as? cast and the ?. calls
    // make this do nothing when the dialog isn't a BottomSheetDialog or the view is missing.
    return super.onCreateDialog(savedInstanceState).apply {
      setOnShowListener { di ->
        val bottomSheetDialog = di as? BottomSheetDialog
        val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
        // Peek at the full screen height so the sheet opens fully expanded
        bottomSheet?.let { BottomSheetBehavior.from(bottomSheet).peekHeight = Resources.getSystem().displayMetrics.heightPixels }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    toolbar?.setNavigationOnClickListener { dismissSubject.onNext(Unit) }
    // Returns true to mark the click as handled, whichever item was tapped.
    toolbar?.setOnMenuItemClickListener {
      clearAllMenuClick.onNext(Unit)
      true
    }
  }

  override fun setTitle(title: String) {
    // When toolbar is null, the title is dropped.
    toolbar?.setTitle(title)
  }
}
