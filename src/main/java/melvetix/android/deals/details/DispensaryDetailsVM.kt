/*
 * Section model holding a dispensary's display model under a title, for use both as a Botanic
 * section and as an adapter mapping model.
 */
package melvetix.android.deals.details

import melvetix.android.core.ui.botanic.BotanicSectionVM
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.dispensary.Dispensary

data class DispensaryDetailsVM(
  override val title: String,
  val displayModel: DispensaryDisplayModel
) : BotanicSectionVM<DispensaryDetailsVM>, MappingModel<DispensaryDetailsVM> {

  /**
   * This is read from displayModel at construction, and as a body property it is left out of
   * equals, hashCode and copy.
   */
  val dispensary: Dispensary = displayModel.dispensary
}
