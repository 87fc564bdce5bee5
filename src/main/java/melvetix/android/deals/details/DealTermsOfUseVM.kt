/*
 * A row model carrying only the terms-of-use URL that DealTermsOfUseVH renders.
 */
package melvetix.android.deals.details

import melvetix.android.core.ui.rv.MappingModel

data class DealTermsOfUseVM(val termsOfUseUrl: String) : MappingModel<DealTermsOfUseVM>
