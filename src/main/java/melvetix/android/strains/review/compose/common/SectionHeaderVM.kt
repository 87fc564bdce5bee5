package melvetix.android.strains.review.compose.common

import melvetix.android.core.ui.rv.MappingModel

/**
 * Row model for a section header whose title is a string resource.
 */
interface SectionHeaderVM : MappingModel<SectionHeaderVM> {
  val titleResId: Int
}
