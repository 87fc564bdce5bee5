package melvetix.android.product.detail.state

import melvetix.mobile.ui.state.Action

/** The product detail page's name for a state action: one state in, its changed copy out. */
typealias StateMutator<State> = Action<State>
