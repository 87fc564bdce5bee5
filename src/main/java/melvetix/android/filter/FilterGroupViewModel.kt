/*
 * Contract for a filter group row: its id, title and subtitle text.
 */
package melvetix.android.filter

interface FilterGroupViewModel {
  val title: String

  val id: String

  val subtitle: String
}
