/*
 * A stateless singleton model for the report row; it carries no data.
 */
package melvetix.android.dispensary.menu.itemdetail

import melvetix.android.core.ui.rv.MappingModel

object ReportMenuItemVM : MappingModel<ReportMenuItemVM>
