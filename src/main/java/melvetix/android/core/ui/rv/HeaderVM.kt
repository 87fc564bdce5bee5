/*
 * Header row model: rows match by header text, and contents always count as unchanged.
 */
package melvetix.android.core.ui.rv

class HeaderVM(
  val header: String
) : MappingModel<HeaderVM> {

  override fun areItemsTheSame(otherItem: HeaderVM) = header == otherItem.header

  override fun areContentsTheSame(otherItem: HeaderVM) = true
}
