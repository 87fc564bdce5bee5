// Stand-in for Remote Config's custom signals (firebase-config 22.1+; only 21.5.0 is served): the served SDK has no
// way to send signals to the Remote Config service, so setting them completes at once and changes nothing.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class CustomSignals internal constructor(val values: Map<String, Any>) {
    class Builder {
        private val values = linkedMapOf<String, Any>()

        fun put(key: String, value: String) = apply { values[key] = value }

        fun put(key: String, value: Double) = apply { values[key] = value }

        fun put(key: String, value: Long) = apply { values[key] = value }

        fun build() = CustomSignals(values.toMap())
    }
}

fun customSignals(init: CustomSignals.Builder.() -> Unit): CustomSignals = CustomSignals.Builder().apply(init).build()

fun FirebaseRemoteConfig.setCustomSignals(signals: CustomSignals): Task<Void> {
    return Tasks.forResult(null)
}
