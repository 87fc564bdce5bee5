/*
 * Model for a section header that turns the group's type into a display title, using the locale's
 * storefront name in place of the "dispensary" type.
 */
package melvetix.android.search.suggestions.adapter

import android.annotation.SuppressLint
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.model.search.AutoCompleteGroup
import melvetix.android.core.ui.rv.MappingModel

data class SuggestionSectionVM(
  private val section: AutoCompleteGroup,
  private val localeProvider: LocaleProvider
) : MappingModel<SuggestionSectionVM> {

  /**
   * Computed once at construction. Only the first character is uppercased, so a type "brands"
   * becomes "Brands" and the remaining letters keep their case.
   */
  @SuppressLint("DefaultLocale")
  val sectionName: String =
    if (section.type == "dispensary") {
      localeProvider.getLocale().storefrontName.replaceFirstChar { it.uppercase() }
    } else {
      section.type.replaceFirstChar { it.uppercase() }
    }

  /**
   * Identity uses data class equality over both constructor values, including the locale provider,
   * while content equality compares only the section.
   */
  override fun areItemsTheSame(otherItem: SuggestionSectionVM): Boolean = this == otherItem
  override fun areContentsTheSame(otherItem: SuggestionSectionVM): Boolean =
    section == otherItem.section
}
