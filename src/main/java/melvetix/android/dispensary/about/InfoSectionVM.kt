/*
 * Bundles a dispensary's display model, flags and optional pickup, delivery and educational data
 * into one section model, and works out the license-verification link fields once, when the model
 * is built.
 */
package melvetix.android.dispensary.about

import melvetix.android.core.ui.botanic.BotanicSectionVM
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.ui.dispensary.DeliveryInfoViewModel
import melvetix.android.ui.dispensary.PickupInfoViewModel
import melvetix.mobile.models.EducationalMaterials
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.ui.dispensary.DispensaryFlagViewModel

data class InfoSectionVM(
    override val title: String,
    val displayModel: DispensaryDisplayModel,
    private val educationalMaterials: EducationalMaterials? = null,
    val flags: List<DispensaryFlagViewModel>,
    val pickupInfoViewModel: PickupInfoViewModel? = null,
    val deliveryInfoViewModel: DeliveryInfoViewModel? = null
) : BotanicSectionVM<InfoSectionVM>, MappingModel<InfoSectionVM> {
    val dispensary = displayModel.dispensary
    /**
     * A null anywhere in this chain gives an empty string, so the link text and URL are never
     * null.
     */
    val licenseVerificationLinkText = educationalMaterials?.licenseVerification?.text.orEmpty()
    val licenseVerificationLinkUrl = educationalMaterials?.licenseVerification?.url.orEmpty()
    /**
     * Only the URL decides visibility: a blank URL hides the link even when text is present.
     */
    val showLicenseVerificationLink = licenseVerificationLinkUrl.isNotBlank()
}
