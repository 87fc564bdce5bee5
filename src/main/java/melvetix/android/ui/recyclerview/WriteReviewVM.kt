/*
 * Pairs the button label with the event object that is emitted on tap.
 */
package melvetix.android.ui.recyclerview

import melvetix.android.core.ui.rv.MappingModel

data class WriteReviewVM(val buttonText: String, val clickEvent: Any) : MappingModel<WriteReviewVM>
