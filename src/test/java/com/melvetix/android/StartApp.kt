package com.melvetix.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The start command's host (README): Android's part and no more. It starts the backend stand-in, lets Robolectric
 * create MelvetixApplication from the manifest, launches the activity that the launcher intent (or a VIEW intent for
 * -Dstart.link) resolves to, then performs the steps of -Dstart.steps, one per line:
 *   tap TEXT_OR_ID_OR_DESCRIPTION | type ID TEXT | enter TEXT (the keyboard action in the field that reads TEXT) | back | wait
 *   | open LINK (a link tapped outside the app, e.g. in a notification)
 *   | tap-after TEXT (the first clickable thing after TEXT: an icon that has neither words nor a description)
 *   | tap-before TEXT (the last clickable thing before TEXT, likewise)
 * After each step it prints the texts on screen and writes a PNG of the window to -Dstart.out (default target/start).
 * The window is a phone's (Robolectric's default 320x470 leaves a dispensary page's Menu tab a few pixels).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    private var current: Activity? = null
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    private val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }

    @Test
    fun start() {
        // Frames come as the clock moves (settle), so an endless animation can't hold the looper.
        ShadowChoreographer.setPaused(true)
        Screen.installProviders()
        System.getProperty("start.user")?.let { installBrowser() }
        val context = RuntimeEnvironment.getApplication()
        val link = System.getProperty("start.link")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(context.packageName) }
        val claimed = link?.takeIf { context.packageManager.resolveActivity(it, 0) != null }
        // a link that no app screen claims leaves the app, as with `open` (follow); the user then opens the app from its launcher
        if (link != null && claimed == null) println("(leaves the app: ${link.data})")
        launch(claimed ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        show("start")
        val steps = System.getProperty("start.steps")?.let { File(it).readLines() } ?: emptyList()
        steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEachIndexed { i, step ->
            val (verb, rest) = step.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> tap(rest)
                "tap-after" -> tapAfter(rest)
                "tap-before" -> tapAfter(rest, before = true)
                "type" -> rest.split(' ', limit = 2).let { type(it[0], it.getOrElse(1) { "" }) }
                "back" -> (current as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                "wait" -> Unit
                "enter" -> enter(rest)
                "open" -> current!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(rest)).setPackage(current!!.packageName))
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
        stack.addLast(Robolectric.buildActivity(type, intent).setup())
        current = stack.last().get()
        settle()
    }

    /** Moves the clock and lets background work (network, Rx, coroutines) finish, until the screen stays the same. */
    private fun settle() {
        var quiet = 0
        var last: List<String>? = null
        Screen.settle {
            follow()
            val now = roots().flatMap { Screen.texts(it) }
            quiet = if (now == last) quiet + 1 else 0
            last = now
            quiet >= 5
        }
    }

    /** Follows the activity that the last one started, and goes back to the one below when it finishes, as the system would. */
    private fun follow() {
        val next = shadowOf(current!!).nextStartedActivity
        if (next != null && browse(next)) return
        if (next == null) {
            if (current!!.isFinishing && stack.size > 1) {
                stack.removeLast().pause().stop().destroy()
                current = stack.last().restart().start().resume().get()
            }
            return
        }
        val component = next.component ?: RuntimeEnvironment.getApplication()
            .packageManager.resolveActivity(next, 0)?.activityInfo?.let { android.content.ComponentName(it.packageName, it.name) }
        if (component == null || component.packageName != current!!.packageName) { println("(leaves the app: ${next.data ?: next})"); return }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        if (current!!.isFinishing) stack.removeLast().pause().stop().destroy() else stack.last().pause().stop()
        stack.addLast(Robolectric.buildActivity(type, next).setup())
        current = stack.last().get()
    }

    private fun show(label: String) {
        val root = current!!.window.decorView
        println("== $label: ${current!!.javaClass.simpleName}")
        roots().flatMap { Screen.texts(it) }.forEach { println("  $it") }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "$label.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun idName(view: View) = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

    private tailrec fun tap(target: String) {
        for (view in roots().reversed().flatMap { views(it) }.filter { it.isShown }) {
            if (view is ViewRootForTest) {
                val node = Screen.nodes(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == target } == true ||
                        node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(target) == true
                } ?: continue
                var n: SemanticsNode? = node
                while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
                n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: error("nothing to click at $target")
                return
            }
            if (view is android.widget.RatingBar && idName(view) == target) { touch(view); return }
            if (idName(view) == target || (view is TextView && view.text?.toString() == target) || view.contentDescription?.toString() == target) {
                // a view that lies below the window (the About tab's rows under the page's header) comes into it first, as a
                // finger scrolls to what it taps: the lists and the collapsing header take the request
                view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true); settle()
                var v: View? = view
                while (v != null && !v.isClickable) v = v.parent as? View
                (v ?: view).performClick()
                return
            }
        }
        if (scrollOn()) return tap(target)
        println("(nothing on screen reads or is named $target)")
    }

    /** Scrolls each shown list that can go further down by half its height, as a finger would; when that shows nothing
     * new, the first shown list that goes sideways (a category row, a size carousel) and shows more for it scrolls by half
     * its width. False when none can, or when the screen shows the same after it (the lists have ended). */
    private fun scrollOn(): Boolean {
        val before = roots().flatMap { Screen.texts(it) }
        val scrolled = roots().flatMap { views(it) }
            .filter { it.isShown && it is androidx.recyclerview.widget.RecyclerView && it.canScrollVertically(1) }
            .onEach { it.scrollBy(0, it.height / 2); settle() }.isNotEmpty() or scrollCompose()
        if (scrolled && roots().flatMap { Screen.texts(it) } != before) return true
        val sideways = roots().flatMap { views(it) }.filter { it.isShown && it.canScrollHorizontally(1) &&
            (it is androidx.recyclerview.widget.RecyclerView || it is android.widget.HorizontalScrollView) }
            .map { { it.scrollBy(it.width / 2, 0) } } + composeLists(SemanticsProperties.HorizontalScrollAxisRange)
            .map { { it.config[SemanticsActions.ScrollBy].action?.invoke(it.size.width / 2f, 0f) } }
        return sideways.any { it(); settle(); roots().flatMap { Screen.texts(it) } != before }
    }

    /** A finger's touch at the middle of [view] (a rating bar takes it as a rating). */
    private fun touch(view: View) {
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, view.width / 2f, view.height / 2f, 0))
        }
    }

    private fun type(target: String, text: String) {
        for (view in roots().reversed().flatMap { views(it) }.filter { it.isShown }) {
            if (view is ViewRootForTest) {
                val node = Screen.nodes(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { node ->
                    node.config.getOrNull(SemanticsActions.SetText) != null &&
                        (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == target } == true ||
                            node.config.getOrNull(SemanticsProperties.EditableText)?.text == target ||
                            node.config.getOrNull(SemanticsProperties.TestTag) == target ||
                            Screen.nodes(node).drop(1).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.startsWith(target) } == true })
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

    /** Presses the keyboard's action key (search, done) in the Compose field that reads [target]. */
    private fun enter(target: String) {
        for (view in roots().reversed().flatMap { views(it) }.filter { it.isShown && it is ViewRootForTest }) {
            val node = Screen.nodes((view as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode).firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnImeAction) != null &&
                    node.config.getOrNull(SemanticsProperties.EditableText)?.text == target
            } ?: continue
            node.config[SemanticsActions.OnImeAction].action?.invoke()
            return
        }
        error("no field reads $target")
    }

    /** With -Dstart.user=USER, a browser is installed; it opens the sign-in stand-in's page and the user picks USER there. */
    private fun installBrowser() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = android.content.ComponentName("org.example.browser", "org.example.browser.Browser")
        pm.installPackage(android.content.pm.PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(android.content.pm.Signature("00")) })
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
    }

    /** The browser's part: the sign-in page redirects to the app, whose activity gets the redirect as a new intent. */
    private fun browse(next: Intent): Boolean {
        val user = System.getProperty("start.user") ?: return false
        val backend = System.getProperty("melvetix.backend") ?: return false
        if (next.`package` != "org.example.browser" && next.component?.packageName != "org.example.browser") return false
        if (next.data?.toString()?.startsWith(backend) != true) return false
        val page = java.net.URL("${next.data}&user=$user").openConnection() as java.net.HttpURLConnection
        page.instanceFollowRedirects = false
        println("(browser: signs in as $user)")
        val redirect = page.getHeaderField("Location")
        if (redirect == null) {
            // the sign-in page refused: the browser shows its answer and the app stays where it was
            val text = (page.errorStream ?: page.inputStream)?.bufferedReader()?.readText().orEmpty()
            println("(browser: ${page.responseCode} ${text.replace(Regex("<[^>]*>"), " ").replace(Regex("\\s+"), " ").trim()})")
            return true
        }
        stack.last().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).resume()
        return true
    }

    /** The activity's window and, above it, the dialogs shown over it (filter screen, sort sheet, address form). */
    private fun roots(): List<View> = listOf(current!!.window.decorView) +
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.onEach(::frame)

    /** The renderer's part for a dialog's window: its Compose content is measured and laid out as the next frame would do
     * on a device. Robolectric draws no dialog window, so a lazy list in it (the filter screen's rows) never composed. */
    private fun frame(decor: View) = views(decor).filterIsInstance<ViewRootForTest>()
        .filter { it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }

    /** A shown Compose list (the Home feed) that can go further down scrolls by half its height, as a finger would. */
    private fun scrollCompose(): Boolean = composeLists(SemanticsProperties.VerticalScrollAxisRange)
        .onEach { it.config[SemanticsActions.ScrollBy].action?.invoke(0f, it.size.height / 2f); settle() }.isNotEmpty()

    /** The shown Compose lists that can go further along [axis]. */
    private fun composeLists(axis: SemanticsPropertyKey<ScrollAxisRange>) = roots().flatMap { views(it) }
        .filter { it.isShown && it is ViewRootForTest }
        .flatMap { Screen.nodes((it as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) }
        .filter { n -> n.config.getOrNull(SemanticsActions.ScrollBy) != null &&
            n.config.getOrNull(axis)?.let { it.value() < it.maxValue() } == true }

    /** A finger on the first clickable Compose node after the one that reads [target], e.g. the play icon under the
     * strain spotlight's title (an Image whose code sets no text or content description), or with [before] the last one
     * before it, e.g. a deal card's save button above the card's discount. A view that reads [target] comes first, with
     * the window's clickable views: a deals category's image above its name (the deal cards read the category too). */
    private tailrec fun tapAfter(target: String, before: Boolean = false) {
        val shown = roots().reversed().flatMap { views(it) }.filter { it.isShown }
        shown.firstOrNull { it is TextView && it.text?.toString() == target }?.let { text ->
            val window = views(text.rootView).filter { it.isShown }
            val at = window.indexOf(text)
            if (before) window.take(at).lastOrNull { it.isClickable } else window.drop(at + 1).firstOrNull { it.isClickable }
        }?.let { it.performClick(); return }
        for (view in shown.filterIsInstance<ViewRootForTest>()) {
            val nodes = Screen.nodes(view.semanticsOwner.unmergedRootSemanticsNode)
            val at = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == target } == true }
            if (at < 0) continue
            val node = (if (before) nodes.take(at).lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
                else nodes.drop(at + 1).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }) ?: continue
            node.config[SemanticsActions.OnClick].action?.invoke()
            return
        }
        if (scrollOn()) return tapAfter(target, before)
        println("(nothing to click ${if (before) "before" else "after"} $target)")
    }
}
