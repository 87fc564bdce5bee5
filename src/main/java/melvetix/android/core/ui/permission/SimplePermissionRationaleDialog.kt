/*
 * Dialog that shows a titled rationale and publishes the user's choice as a Boolean: true for the
 * positive button, false for the negative button or for cancelling. Title and message come from
 * the arguments bundle built by newInstance.
 */
package melvetix.android.core.ui.permission

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.R
import melvetix.android.core.ui.ext.arguments

class SimplePermissionRationaleDialog : DialogFragment() {
  private val title: String by arguments("title")
  private val message: String by arguments("message")
  /**
   * A PublishSubject only reaches current subscribers, so the result must be observed before the
   * user answers. requestLocationPermission subscribes right after show.
   */
  private val subject = PublishSubject.create<Boolean>()

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.permission_accept) { _, _ -> subject.onNext(true) }
        .setNegativeButton(R.string.permission_deny) { _, _ -> subject.onNext(false) }
        .create()
  }

  override fun onCancel(dialog: DialogInterface?) {
    super.onCancel(dialog)
    // Back press or an outside tap counts as a refusal, so the caller still gets an answer.
    subject.onNext(false)
  }

  fun observePermissionRationalResult(): Observable<Boolean> = subject

  companion object {
    fun newInstance(title: String, message: String) =
        SimplePermissionRationaleDialog().apply {
          val args: Bundle = Bundle()
          // These keys must match the ones read by the title and message delegates.
          args.putString("title", title)
          args.putString("message", message)
          arguments = args
        }
  }
}
