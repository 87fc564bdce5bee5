/*
 * Immutable state for the strain detail screen, with defaults describing an empty screen that has
 * not loaded yet. Under SapphireLoadableState the loaded data is the strain itself, so newState
 * replaces only the load state and the strain, and keeps the slug, stores and counts.
 */
package melvetix.android.strains.detail

import melvetix.android.state.LoadState
import melvetix.android.state.SapphireLoadableState
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.strain.Strain

@Suppress("DataClassDefaultValuesConstructor")
data class StrainDetailState(
	override val loadState: LoadState = LoadState.Init,
	val strainSlug: String = "",
	val strain: Strain = Strain.NONE,
	val nearbyStores: List<Dispensary> = emptyList(),
	val availableNearbyCount: Int = 0,
	val variantExactMatchCount: Int = 0
) : SapphireLoadableState<Strain> {
	override val data: Strain
		get() = strain

	override fun newState(loadState: LoadState, data: Strain): SapphireLoadableState<Strain> {
		return copy(
			loadState = loadState,
			strain = data
		)
	}
}
