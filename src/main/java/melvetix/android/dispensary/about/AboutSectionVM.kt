/*
 * Section model pairing a title with the dispensary whose about text it shows.
 */
package melvetix.android.dispensary.about

import melvetix.android.core.ui.botanic.BotanicSectionVM
import melvetix.mobile.models.dispensary.Dispensary

data class AboutSectionVM(
  override val title: String,
  val dispensary: Dispensary
) : BotanicSectionVM<AboutSectionVM> {
  val about = dispensary.about
}
