/*
 * Opens a URL received from a push notification. The app's own deep links are started directly as
 * view intents. Other URLs are placed on top of MainActivity unless a task rooted at MainActivity
 * already exists, so that Back leads into the app. Parsing or launch failures are logged, not
 * thrown.
 */
package com.melvetix.android.push

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.melvetix.android.activities.home.MainActivity
import melvetix.android.core.isAMelvetixDeepLink
import melvetix.android.core.ext.contains
import melvetix.mobile.logging.Logger

class PushNotificationHandler(private val context: Context) {
    private val logger = Logger.withContext("PushNotificationHandler")

    fun handle(url: String) {
        try {
            val parsedUrl = Uri.parse(url)
            if (parsedUrl.isAMelvetixDeepLink()) {
                launch(parsedUrl)
            }
            else {
                launchWithSyntheticBackStackIfNeeded(launchUrlIntent(parsedUrl))
            }
        } catch (t: Throwable) {
            logger.error("Failed to parse url = $url", t)
        }
    }

    private fun shouldSynthesizeBackStack(): Boolean {
        // If the ActivityManager cannot be obtained, the back stack is always synthesized.
        val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java) ?: return true
        // An existing app task whose base activity is MainActivity already gives the user a way
        // back, so no synthetic stack is built.
        return !activityManager.appTasks.contains {
            it.taskInfo?.baseActivity == ComponentName(context, MainActivity::class.java)
        }
    }

    private fun launchWithSyntheticBackStackIfNeeded(intent: Intent) {
        if (shouldSynthesizeBackStack()) {
            // MainActivity is placed beneath the target intent, so pressing Back from the opened
            // URL returns to MainActivity.
            TaskStackBuilder.create(context)
                    .addNextIntent(Intent(context, MainActivity::class.java))
                    .addNextIntent(intent)
                    .startActivities()
        }
        else {
            context.startActivity(intent)
        }
    }

    private fun launch(uri: Uri) {
        context.startActivity(launchUrlIntent(uri))
    }

    private fun launchUrlIntent(uri: Uri): Intent {
        return Intent(Intent.ACTION_VIEW, uri).apply {
            // NEW_TASK is required because the context is not necessarily an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
