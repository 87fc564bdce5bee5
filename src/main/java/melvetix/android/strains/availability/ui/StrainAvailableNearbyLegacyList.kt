/*
 * Embeds a RecyclerView-based list inside Compose by inflating an XML layout once in the factory.
 * The caller's adapter and endless-scroll listener are attached in the update block, so they are
 * applied again each time the update runs, not only at creation.
 */
package melvetix.android.strains.availability.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import melvetix.android.core.ui.rv.EndlessRecyclerViewScrollListener2
import melvetix.android.strains.availability.StrainAvailableNearbyAdapter
import melvetix.android.strains.R
import melvetix.android.strains.databinding.AvailableNearbyActivityBinding

/**
 * InflateParams is suppressed because the layout is inflated with no parent; AndroidView sizes and
 * attaches the view itself.
 */
@SuppressLint("InflateParams")
@Composable
fun StrainAvailableNearbyLegacyList(
    modifier: Modifier = Modifier,
    adapter: StrainAvailableNearbyAdapter,
    endlessScrollListener: EndlessRecyclerViewScrollListener2
) {
    AndroidView(
        modifier = Modifier.fillMaxWidth().then(modifier),
        factory = { context -> LayoutInflater.from(context).inflate(R.layout.available_nearby_activity, null, false) },
        update = { view ->
            val binding = AvailableNearbyActivityBinding.bind(view)
            binding.list.layoutManager = LinearLayoutManager(view.context)
            binding.list.adapter = adapter
            // Drop listeners from earlier updates so the scroll listener is attached only once
            binding.list.clearOnScrollListeners()
            binding.list.addOnScrollListener(endlessScrollListener)
        })
}
