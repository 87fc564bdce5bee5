/*
 * Declares the store for dispensary fulfillment state, starting from a default-constructed
 * DispensaryFulfillmentState.
 */
package melvetix.android.dispensary.fufillment

import melvetix.android.core.FragmentSingleton
import melvetix.android.state.SapphireStore

@FragmentSingleton
class DispensaryFulfillmentStore : SapphireStore<DispensaryFulfillmentState>(DispensaryFulfillmentState())
