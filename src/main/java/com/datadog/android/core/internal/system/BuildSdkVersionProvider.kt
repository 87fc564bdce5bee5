/*
 * Supplies the device's Android SDK level through an interface, with a default that reads
 * Build.VERSION.SDK_INT.
 */
package com.datadog.android.core.internal.system

import android.os.Build

interface BuildSdkVersionProvider {

    fun getVersion(): Int

    companion object {
        @Suppress("VariableNaming")
        val DEFAULT: BuildSdkVersionProvider = object : BuildSdkVersionProvider {
            override fun getVersion(): Int = Build.VERSION.SDK_INT
        }
    }
}
