package com.melvetix.android

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.RatingBar
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.melvetix.android.activities.home.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/** What the tests and the start command read off a window: its texts, Views and Compose alike. */
object Screen {
    /** Moves the clock 50 ms at a time, letting background work run, until [done] or 2 minutes pass: the cap is for a busy
     * two-core machine; the wait ends as soon as [done] holds. */
    fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 120_000
        while (!done()) {
            if (System.currentTimeMillis() >= end) {
                // a wait that runs out names its caller, so that a slow or never-met condition is found
                println("Screen.settle: 2 minutes passed at ${Throwable().stackTrace.drop(1).firstOrNull { "Screen" !in it.className }}")
                return
            }
            // Compose's global snapshot observer posts to the main looper of the first app in the JVM only,
            // so state changes are handed on here as the running app's looper would.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A Compose root whose content changes within its size asks for a draw, not a layout, to measure it; Robolectric
            // draws no frames, so the windows' Compose roots are measured and laid out here, as a device's next frame would.
            WindowManagerGlobal.getInstance().windowViews.flatMap(::composeRoots)
                .filter { it.hasPendingMeasureOrLayout && it.view.isLaidOut }.forEach { it.measureAndLayoutForTest() }
            Thread.sleep(40)
        }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { node ->
            (node.config.getOrNull(SemanticsProperties.EditableText)?.text
                ?: node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text })?.takeIf { it.isNotBlank() }
        }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** A finger on [view]: the tap goes to the nearest clickable view around it. */
    fun tapAround(view: View) = generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()

    /** A rating bar's stars as drawn (Robolectric's native graphics): the colour at each star's centre. */
    fun starCentres(bar: RatingBar): List<Int> {
        val drawn = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
        val star = bar.width / bar.numStars
        return (0 until bar.numStars).map { drawn.getPixel(it * star + star / 2, bar.height / 2) }
    }

    /** [activity] stopped, its state saved and destroyed, then a new MainActivity set up from that state, as after a rotation. */
    fun recreated(activity: Activity): MainActivity {
        val state = Bundle()
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(activity), "controller").pause().stop().saveInstanceState(state).destroy()
        return Robolectric.buildActivity(MainActivity::class.java).setup(state).get()
    }

    /** Creates the content providers that the app's manifest declares, as Android does when it starts the app (Robolectric creates none). */
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }
}
