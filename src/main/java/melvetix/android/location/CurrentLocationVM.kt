/*
 * Stateless model that marks where the current-location row sits in a list.
 */
package melvetix.android.location

import melvetix.android.core.ui.rv.MappingModel

object CurrentLocationVM : MappingModel<CurrentLocationVM>
