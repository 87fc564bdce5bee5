/*
 * A store for the age gate that starts from a default AgeGateState.
 */
package melvetix.android.onboarding.agegate.store

import melvetix.android.state.SapphireStore

class AgeGateStore : SapphireStore<AgeGateState>(AgeGateState())
