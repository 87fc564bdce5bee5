/*
 * Holds a file-private predicate that accepts every view and RecyclerView.
 */
package melvetix.android.core.ui.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

private val NA_PREDICATE: (View, RecyclerView) -> Boolean = { _, _ -> true }
