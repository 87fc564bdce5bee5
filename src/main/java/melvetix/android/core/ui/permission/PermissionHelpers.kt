/*
 * Asks for fine-location permission from a FragmentActivity and emits one Boolean result. When the
 * system says a rationale should be shown, it shows a dialog first and asks again only if the user
 * agrees.
 */
package melvetix.android.core.ui.permission

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.support.v4.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import melvetix.android.core.ui.R

fun FragmentActivity.requestLocationPermission(): Observable<Boolean> {
  return RxPermissions(this)
      .requestEach(ACCESS_FINE_LOCATION)
      .flatMap {
        // This flag is set after an earlier denial that did not choose "don't ask again".
        if (it.shouldShowRequestPermissionRationale) {
          // Display rationale
          val dialog = createLocationPermissionRationaleDialog(this)
          dialog.show(supportFragmentManager, "SimplePermissionRationaleDialog")
          // Accepting re-requests and emits the final granted value. Declining or cancelling emits
          // false without asking again.
          dialog.observePermissionRationalResult().flatMap {
            if (it) {
              // User wants to continue, request permissions again
              RxPermissions(this)
                  .request(ACCESS_FINE_LOCATION)
            } else {
              // User doesn't want to continue, return false
              Observable.just(it)
            }
          }
        } else {
          // Covers both granted and permanently denied.
          Observable.just(it.granted)
        }
      }
}

private fun createLocationPermissionRationaleDialog(
    context: Context
): SimplePermissionRationaleDialog {
  val title = context.getString(R.string.permission_location_rationale_title)
  val message = context.getString(R.string.permission_location_rationale_message)
  return SimplePermissionRationaleDialog.newInstance(title, message)
}
