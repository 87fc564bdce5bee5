/*
 * Builds reducer functions for StrainDetailState. Each call captures one value and returns a
 * function that copies the given state with only that field replaced. Because each reducer starts
 * from the state it is given, chaining them keeps every change: applying setStrainSlug("x") and
 * then setLoadState(s) yields slug "x" with load state s.
 */
package melvetix.android.strains.detail

import melvetix.android.state.LoadState
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.strain.Strain

object StrainDetailStateActions {
	fun setLoadState(loadState: LoadState): (StrainDetailState) -> StrainDetailState = { it.copy(loadState = loadState) }

	fun setStrainSlug(strainSlug: String): (StrainDetailState) -> StrainDetailState = {
		it.copy(strainSlug = strainSlug)
	}

	fun setStrain(strain: Strain): (StrainDetailState) -> StrainDetailState = {
		it.copy(strain = strain)
	}

	fun setNearbyStores(nearbyStores: List<Dispensary>): (StrainDetailState) -> StrainDetailState = {
		it.copy(nearbyStores = nearbyStores)
	}

	fun setAvailableNearbyCount(availableNearbyCount: Int): (StrainDetailState) -> StrainDetailState = {
		it.copy(availableNearbyCount = availableNearbyCount)
	}

	fun setVariantExactMatchCount(variantExactMatchCount: Int): (StrainDetailState) -> StrainDetailState = {
		it.copy(variantExactMatchCount = variantExactMatchCount)
	}
}
