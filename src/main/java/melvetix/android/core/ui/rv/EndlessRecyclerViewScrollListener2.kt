package melvetix.android.core.ui.rv

import androidx.recyclerview.widget.RecyclerView

/**
 * Implementation of the [EndlessRecyclerViewScrollListener] that does not run the endless scroll calculations
 * if dx and dy are 0.
 */
class EndlessRecyclerViewScrollListener2 : EndlessRecyclerViewScrollListener() {

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    // RecyclerView reports a scroll of 0,0 after layout passes. Skipping it means only real
    // movement can request a load.
    if (dx == 0 && dy == 0) return
    super.onScrolled(recyclerView, dx, dy)
  }
}
