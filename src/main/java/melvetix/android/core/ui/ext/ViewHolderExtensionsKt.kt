/*
 * Lazy view lookups inside a ViewHolder's itemView that run on first access and are then cached;
 * the nullable variant types a missing view as null.
 */
package melvetix.android.core.ui.ext

import android.view.View

import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

fun <T : View> RecyclerView.ViewHolder.bindView(@IdRes idRes: Int): Lazy<T>
{
	return lazy { this.itemView.findViewById<T>(idRes) }
}

fun <T : View> RecyclerView.ViewHolder.nullableBindView(@IdRes idRes: Int): Lazy<T?>
{
	return lazy { this.itemView.findViewById<T>(idRes) }
}
