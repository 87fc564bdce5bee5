/*
 * Builds an intent that opens NavGraphActivity and passes the graph destination id and optional
 * argument bundle as extras.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.melvetix.android.activities.home.NavGraphActivity

import melvetix.android.nav.ActivityDestination

class NavGraphActivityDestination(
    context: Context,
    val destinationId: Int,
    private val destinationArgs: Bundle? = null,
) : ActivityDestination(context, NavGraphActivity::class.java) {
    override val intent: Intent
        get() = super.intent.apply {
            putExtra("destination_id", destinationId)
            // When there are no arguments, the "destination_args" extra is left out.
            destinationArgs?.let { putExtra("destination_args", it) }
        }
}
