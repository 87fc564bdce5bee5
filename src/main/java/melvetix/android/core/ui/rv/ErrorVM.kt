/*
 * Error row model with a title and optional message; both comparisons defer to the MappingModel
 * defaults.
 */
package melvetix.android.core.ui.rv

class ErrorVM(val title: String, val message: String? = null) : MappingModel<ErrorVM> {
  override fun areContentsTheSame(vm: ErrorVM): Boolean {
    return super.areContentsTheSame(vm)
  }

  override fun areItemsTheSame(vm: ErrorVM): Boolean {
    return super.areItemsTheSame(vm)
  }
}
