/*
 * Model for one suggestion row that derives a title, a distance subtitle and an analytics payload
 * tagged "suggest_result" from a search suggestion. All three values are fixed when the model is
 * constructed, so a changed suggestion needs a new model.
 */
package melvetix.android.search.suggestions.adapter

import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.model.toAnalyticsData
import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.R
import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.SearchSuggestion

/**
 * A suggestion shown in the search suggestions list.
 */
data class SuggestionVM(
  val suggestion: SearchSuggestion,
  val localeProvider: LocaleProvider,
  val resourceProvider: ResourceProvider
) : MappingModel<SuggestionVM>, AnalyticalVM {

  /**
   * Null values are filtered out before the non-null assertion, so the !! cannot throw. The
   * payload gets its own mutable map.
   */
  override val analyticsPayload: AnalyticsPayloadV2 = AnalyticsPayloadV2(
    target = "suggest_result",
    data = suggestion.toAnalyticsData().filterValues { it != null }.mapValues { it.value!! }.toMutableMap()
  )

  val suggestionText: String =
    suggestion.title
  /**
   * An empty string when distanceMi is null. Otherwise the miles go through toMeters, are
   * formatted by the locale provider, and are placed into the label_suffix_away string.
   */
  val subtitle: String = suggestion.distanceMi
    ?.let { resourceProvider.getString(R.string.label_suffix_away, localeProvider.distanceString(it.toMeters())) }
    ?: ""

  /**
   * Data class equality covers the suggestion and both providers, so two rows match as items only
   * when all three are equal.
   */
  override fun areItemsTheSame(otherItem: SuggestionVM): Boolean = this == otherItem
  override fun areContentsTheSame(otherItem: SuggestionVM): Boolean =
    suggestion == otherItem.suggestion
}
