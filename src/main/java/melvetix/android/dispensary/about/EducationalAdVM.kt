/*
 * Holds the images for one carousel row; two rows count as unchanged when their image lists are
 * equal.
 */
package melvetix.android.dispensary.about

import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.EducationalImage

class EducationalAdVM(val images: List<EducationalImage>) : MappingModel<EducationalAdVM> {
  override fun areContentsTheSame(otherItem: EducationalAdVM) = images == otherItem.images
}
