/*
 * Adds a shortcut that makes work constraints require a connected network before the work runs.
 */
package melvetix.android.core

import androidx.work.Constraints
import androidx.work.NetworkType

fun Constraints.Builder.requireNetwork(): Constraints.Builder =
        this.setRequiredNetworkType(NetworkType.CONNECTED)
