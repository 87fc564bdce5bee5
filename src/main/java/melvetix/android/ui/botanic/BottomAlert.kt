package melvetix.android.ui.botanic

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import io.reactivex.subjects.BehaviorSubject
import java.util.Objects

internal class BottomAlert(
    parent: ViewGroup,
    content: View,
    contentViewCallback: com.google.android.material.snackbar.ContentViewCallback
) : BaseTransientBottomBar<BottomAlert>(parent, content, contentViewCallback) {

  companion object {
    /**
     * One queue is shared by every observer. The subject always re-emits the same deque, so a new
     * subscriber receives it replayed.
     */
    private val subject = BehaviorSubject.create<ArrayDeque<BottomAlertMessage>>()
    private val messageQueue: ArrayDeque<BottomAlertMessage> = ArrayDeque()

    fun send(message: BottomAlertMessage) {
      messageQueue.add(message)
      subject.onNext(messageQueue)
    }

    fun receiveAndShowMessage(lifecycle: Lifecycle, view: View) {
      lifecycle.addObserver(
              BottomAlertLifeCycleObserver { message ->
                make(view, message).show()
              }
      )
    }

    /**
     * Each subscriber removes at most one message per emission. Because the filter runs before
     * removal, a second subscriber sees the deque already emptied and skips it, so each message is
     * shown once. On replay only one queued message is taken; the rest wait for the next send.
     */
    internal fun observeMessage() = subject
            .filter { it.isNotEmpty() }
            .map {
              it.removeFirst()
            }

    /**
     * Throws IllegalStateException when the hierarchy holds no CoordinatorLayout or FrameLayout.
     */
    fun make(view: View, message: BottomAlertMessage): BottomAlert {
      val parent: ViewGroup? = findSuitableParent(view)
      if (parent != null) {
        // The same layout serves as both the bar's content view and its ContentViewCallback.
        val content = BottomAlertContentLayout(Objects.requireNonNull(parent.context))
        return BottomAlert(parent, content, content).apply {
          content.setIcon(message.iconResId)
          content.setText(message.message)
          setDuration(message.duration)
        }
      } else {
        error("No suitable parent found from the given view. Please provide a valid view.")
      }
    }

    /**
     * Walk up the view hierarchy until a CoordinatorLayout or a FrameLayout with android.R.id.content
     * is found. If none of those is found, returns the outermost FrameLayout in the hierarchy.
     *
     * @param view The view from which to start the search
     * @return The parent view or null if none is found
     */
    private fun findSuitableParent(view: View?): ViewGroup? {
      // Holds the last FrameLayout seen, which is the outermost one by the time the walk ends.
      var parent: ViewGroup? = null
      var currentView = view
      do {
        if (currentView is CoordinatorLayout) {
          // We've found a CoordinatorLayout, use it
          return currentView
        } else if (currentView is FrameLayout) {
          if (currentView.id == android.R.id.content) {
            // If we've hit the decor content view, then we didn't find a CoL in the
            // hierarchy, so use it.
            return currentView
          } else {
            // It's not the content view but we'll use it as our fallback
            parent = currentView
          }
        }
        if (currentView != null) {
          // Else, we will loop and crawl up the view hierarchy and try to find a parent
          val p = currentView.parent
          // The walk stops at the root, whose parent is a ViewParent rather than a View.
          currentView = if (p is View) p else null
        }
      } while (currentView != null)

      // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
      return parent
    }
  }
}
