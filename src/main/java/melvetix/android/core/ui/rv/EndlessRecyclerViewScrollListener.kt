package melvetix.android.core.ui.rv

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import melvetix.mobile.logging.Logger
import kotlin.math.max

/**
 * A [RecyclerView.OnScrollListener] that detects when user has reached the end of a
 * list and notifies the [loadMoreCallback] and [observeLoadMore] observers in order to fetch more items.
 *
 * @property loadMoreThreshold The amount of items left in the [RecyclerView.Adapter] where
 * [loadMoreSubject] will start notifying.
 */
open class EndlessRecyclerViewScrollListener(
  private val loadMoreThreshold: Int = 5
) : RecyclerView.OnScrollListener() {

  /**
   * == the [RecyclerView.Adapter.getItemCount] value from the last load request. Used to ensure
   * [loadMoreCallback] is not called multiple times when scrolling slowly and calling [onScrolled]
   * several times. In that case, we would call [loadMoreCallback] in every scroll callback even though we haven't
   * actually loaded any new data.
   */
  private var lastItemCount = 0

  /**
   * A [PublishSubject] that emits whenever more items should be loaded.
   */
  private val loadMoreSubject = PublishSubject.create<Unit>()

  /**
   * Optional callback invoked whenever more items should be loaded.
   */
  var loadMoreCallback: (() -> Unit)? = null

  /**
   * [Logger] for this class.
   */
  private val logger = Logger.withContext("EndlessRecyclerViewScrollListener")

  /**
   * Runs on every scroll callback, but a load is requested only once per distinct adapter item
   * count.
   */
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    val adapter = recyclerView.adapter
    val layoutManager = recyclerView.layoutManager

    // Bail if [RecyclerView.Adapter] or [RecyclerView.LayoutManager] are null.
    if (adapter == null) {
      logger.warning("Adapter is null, skipping endless scroll calculations!")
      return
    }

    if (layoutManager == null) {
      logger.warning("LayoutManager on RecyclerView is null, skipping endless scroll calculations!")
      return
    }

    // Bail for non-supported [RecyclerView.LayoutManager]
    if (layoutManager !is LinearLayoutManager) {
      val name = layoutManager.javaClass.simpleName
      logger.warning("$name is not supported yet, skipping endless scroll calculations!")
      return
    }

    // Data highly depends on [RecyclerView.Adapter] and [RecyclerView.LayoutManager] to run calculations.
    val itemCount = adapter.itemCount
    // With 20 items and the default threshold of 5 this is 15, so seeing position 15 triggers a
    // load. The max keeps it at 0 when there are fewer items than the threshold.
    val loadMoreThresholdPosition = max(0, itemCount - loadMoreThreshold)
    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

    // If we have reached the threshold and the item count changed since the last request, notify our consumers.
    if (
      lastVisibleItemPosition >= loadMoreThresholdPosition &&
      lastItemCount != itemCount
    ) {
      logger.debug(
        """
      Requesting to loading next page:
      loadMoreThresholdPosition = $loadMoreThresholdPosition
      lastVisibleItemPosition = $lastVisibleItemPosition""".trimIndent()
      )

      // Stored before notifying, so later scrolls at this count are ignored until the adapter
      // grows. An empty adapter never fires, because its count equals the initial 0.
      lastItemCount = itemCount
      // The callback always runs before the subject emits.
      loadMoreCallback?.invoke()
      loadMoreSubject.onNext(Unit)
    }
  }

  /**
   * Observe this [Observable] to know when the user has scrolled into the final [loadMoreThreshold] positions.
   *
   * @see [loadMoreSubject]
   */
  fun observeLoadMore(): Observable<Unit> = loadMoreSubject

  /**
   * Reset the scrolling state as if this was instantiated for the first time.
   */
  fun reset() {
    // After a reset, the next scroll into the threshold fires again even if the item count is
    // unchanged.
    lastItemCount = 0
  }
}
