/*
 * Holds strain state in a SapphireStore that starts from StrainState.NONE and is marked with the
 * StrainSingleton annotation.
 */
package melvetix.android.strains.store

import melvetix.android.state.SapphireStore
import melvetix.android.strains.detail.v1.StrainSingleton

@StrainSingleton
class StrainStore : SapphireStore<StrainState>(StrainState.NONE)
