/*
 * A store for one compose-review state, created from a default ComposeStrainReviewState.
 */
package melvetix.android.strains.review.compose

import melvetix.android.core.ActivitySingleton
import melvetix.android.state.SapphireStore

@ActivitySingleton
class ComposeStrainReviewStore : SapphireStore<ComposeStrainReviewState>(ComposeStrainReviewState())
