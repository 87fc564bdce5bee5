// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2): runtime permission requests as RxJava 2 streams.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import io.reactivex.Observable

class RxPermissions(private val activity: FragmentActivity) {

  /** Emits true if every permission was granted, else false. */
  fun request(vararg permissions: String): Observable<Boolean> =
      requestEach(*permissions).toList().map { results -> results.all { it.granted } }.toObservable()

  /**
   * Asks the framework through a headless fragment, then emits one [Permission] per name and
   * completes. Must be subscribed on the main thread.
   */
  fun requestEach(vararg permissions: String): Observable<Permission> =
      Observable.create { emitter ->
        val fragment = PermissionRequestFragment()
        fragment.onResult = { names, grantResults ->
          permissions.forEach { name ->
            val index = names.indexOf(name)
            val granted = index >= 0 && grantResults[index] == PackageManager.PERMISSION_GRANTED
            emitter.onNext(
                Permission(name, granted, !granted && fragment.shouldShowRequestPermissionRationale(name)))
          }
          emitter.onComplete()
        }
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        fragment.requestPermissions(permissions, REQUEST_CODE)
      }

  private companion object {
    const val TAG = "RxPermissions"
    const val REQUEST_CODE = 42
  }
}

class Permission(
    val name: String,
    val granted: Boolean,
    val shouldShowRequestPermissionRationale: Boolean
)

/** Receives the framework's answer for one request, then removes itself. */
class PermissionRequestFragment : Fragment() {
  internal var onResult: ((Array<String>, IntArray) -> Unit)? = null

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    onResult?.invoke(permissions, grantResults)
    onResult = null
    fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
  }
}
