// Stand-in for RxPermissions 0.12 (com.tbruyelle.rxpermissions3): runtime permission requests as RxJava 3 streams.
package com.tbruyelle.rxpermissions3

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicInteger

class RxPermissions(private val activity: FragmentActivity) {

  /**
   * Asks through the activity's result registry, then emits one [Permission] per name and
   * completes. Disposing before the answer unregisters the request.
   */
  fun requestEach(vararg permissions: String): Observable<Permission> =
      Observable.create { emitter ->
        val launcher = activity.activityResultRegistry.register(
            "rxpermissions#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
          permissions.forEach { name ->
            val granted = grants[name] == true
            emitter.onNext(
                Permission(
                    name,
                    granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name)))
          }
          emitter.onComplete()
        }
        emitter.setCancellable { launcher.unregister() }
        launcher.launch(arrayOf(*permissions))
      }

  private companion object {
    val nextKey = AtomicInteger()
  }
}

class Permission(
    val name: String,
    val granted: Boolean,
    val shouldShowRequestPermissionRationale: Boolean
)
