/*
 * Holds an article's category names; the list defaults to null when absent.
 */
package melvetix.android.core.network.model.home

data class HomeNewsArticleCategoryDTO(
  val categories: List<String>? = null
)
