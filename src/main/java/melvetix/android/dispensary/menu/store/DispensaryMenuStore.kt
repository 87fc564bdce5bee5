/*
 * Holds DispensaryMenuState; the no-argument constructor starts from DispensaryMenuState.NONE
 * instead of a given state.
 */
package melvetix.android.dispensary.menu.store

import melvetix.android.state.SapphireStore

class DispensaryMenuStore constructor(initialState: DispensaryMenuState) :
    SapphireStore<DispensaryMenuState>(
        initialState = initialState
    ) {

    constructor() : this(DispensaryMenuState.NONE)
}
