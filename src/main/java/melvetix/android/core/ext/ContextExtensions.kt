/*
 * Checks whether any activity resolves an intent, and gets a layout inflater.
 */
package melvetix.android.core.ext

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater

fun Context.canHandleIntent(intent: Intent) = intent.resolveActivity(packageManager) != null

val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

fun Context.canNotHandleIntent(intent: Intent) = canHandleIntent(intent).not()
