/*
 * Holds StrainDetailState, and the no-argument constructor starts it from all defaults.
 */
package melvetix.android.strains.detail

import melvetix.android.state.SapphireStore

class StrainDetailStore(state: StrainDetailState) : SapphireStore<StrainDetailState>(state) {
	constructor() : this(StrainDetailState())
}
