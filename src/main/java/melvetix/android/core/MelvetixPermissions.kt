/*
 * Answers whether the app currently holds fine location permission, checking it again against the
 * injected Application context on every call.
 */
package melvetix.android.core

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat

import javax.inject.Singleton

@Singleton
class MelvetixPermissions(
    private val application: Application
) {
    fun checkHasLocationPermission(): Boolean {
        val checkPermission = ActivityCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION)
        // Denials and coarse-only grants both give false.
        return checkPermission == PackageManager.PERMISSION_GRANTED
    }

    companion object
}
