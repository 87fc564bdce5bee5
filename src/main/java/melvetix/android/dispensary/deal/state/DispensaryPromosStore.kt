/*
 * Store for promotion state that starts from the default DispensaryPromosState.
 */
package melvetix.android.dispensary.deal.state

import melvetix.android.state.SapphireStore

class DispensaryPromosStore: SapphireStore<DispensaryPromosState>(DispensaryPromosState())
