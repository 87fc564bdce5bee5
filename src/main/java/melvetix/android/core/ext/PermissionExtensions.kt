/*
 * Reports location permission state: the app counts as having it if either fine or coarse location
 * is granted, and a rationale is due if the system would show one for either.
 */
package melvetix.android.core.ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * A coarse-only grant still returns true, so callers cannot assume precise location from this
 * check.
 */
val Context.hasLocationPermission: Boolean
    get() = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

val Activity.shouldShowLocationPermissionRationale: Boolean
    get() = shouldShowRequestPermissionRationaleCompat(
        Manifest.permission.ACCESS_FINE_LOCATION
    ) || shouldShowRequestPermissionRationaleCompat(
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

fun Activity.shouldShowRequestPermissionRationaleCompat(permission: String) =
    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
