package com.melvetix.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.melvetix.android.stubserver.StubServer
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's host (README): Android's part and no more. It starts the backend stand-in, lets Robolectric
 * create MelvetixApplication from the manifest, launches the activity that the launcher intent (or a VIEW intent for
 * -Dstart.link) resolves to, then performs the steps of -Dstart.steps, one per line:
 *   tap TEXT_OR_ID | type ID TEXT | back | wait
 * After each step it prints the texts on screen and writes a PNG of the window to -Dstart.out (default target/start).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = StubServer.start(0)
            System.setProperty("melvetix.backend", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop()
    }

    private var current: Activity? = null
    private val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val intent = System.getProperty("start.link")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(context.packageName) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        launch(intent)
        show("start")
        val steps = System.getProperty("start.steps")?.let { File(it).readLines() } ?: emptyList()
        steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEachIndexed { i, step ->
            val (verb, rest) = step.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> tap(rest)
                "type" -> rest.split(' ', limit = 2).let { type(it[0], it.getOrElse(1) { "" }) }
                "back" -> (current as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                "wait" -> Unit
                else -> error("unknown step: $step")
            }
            settle()
            show("${i + 1}-$verb")
        }
    }

    private fun launch(intent: Intent) {
        val info = RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(intent, 0) ?: error("no activity for $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.activityInfo.name) as Class<Activity>
        current = Robolectric.buildActivity(type, intent).setup().get()
        settle()
    }

    /** Runs the main looper and lets background work (network, Rx, coroutines) finish, until nothing changes. */
    private fun settle() {
        var quiet = 0
        val end = System.currentTimeMillis() + 15_000
        while (quiet < 5 && System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            val busy = !looper.isIdle
            looper.idle()
            follow()
            quiet = if (busy) 0 else quiet + 1
            Thread.sleep(40)
        }
    }

    /** Follows the activity that the last one started, as the system would. */
    private fun follow() {
        val next = shadowOf(current!!).nextStartedActivity ?: return
        val component = next.component ?: RuntimeEnvironment.getApplication()
            .packageManager.resolveActivity(next, 0)?.activityInfo?.let { android.content.ComponentName(it.packageName, it.name) }
        if (component == null) { println("(leaves the app: $next)"); return }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        current = Robolectric.buildActivity(type, next).setup().get()
    }

    private fun show(label: String) {
        val root = current!!.window.decorView
        println("== $label: ${current!!.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "$label.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { node ->
            (node.config.getOrNull(SemanticsProperties.EditableText)?.text
                ?: node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text })?.takeIf { it.isNotBlank() }
        }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun idName(view: View) = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

    private fun tap(target: String) {
        for (view in views(current!!.window.decorView).filter { it.isShown }) {
            if (view is ViewRootForTest) {
                val node = nodes(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == target } == true
                } ?: continue
                var n: SemanticsNode? = node
                while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
                n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: error("nothing to click at $target")
                return
            }
            if (idName(view) == target || (view is TextView && view.text?.toString() == target)) {
                var v: View? = view
                while (v != null && !v.isClickable) v = v.parent as? View
                (v ?: view).performClick()
                return
            }
        }
        error("nothing on screen reads or is named $target")
    }

    private fun type(target: String, text: String) {
        for (view in views(current!!.window.decorView).filter { it.isShown }) {
            if (view is ViewRootForTest) {
                val node = nodes(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { node ->
                    node.config.getOrNull(SemanticsActions.SetText) != null &&
                        (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == target } == true ||
                            node.config.getOrNull(SemanticsProperties.EditableText)?.text == target ||
                            node.config.getOrNull(SemanticsProperties.TestTag) == target)
                } ?: continue
                node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
                return
            }
            if (view is EditText && (idName(view) == target || view.hint?.toString() == target)) {
                view.setText(text)
                return
            }
        }
        error("no field $target")
    }
}
