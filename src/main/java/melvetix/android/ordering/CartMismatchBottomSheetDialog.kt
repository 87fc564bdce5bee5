/*
 * Shows a bottom sheet with the cart-mismatch title whose body is a Compose view drawing
 * CartMismatchContent from cartViewModel. The host must set cartViewModel before the content view
 * is built, and may set replaceCartOnClickListener for the continue button.
 */
package melvetix.android.ordering

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import melvetix.android.ui.botanic.BotanicBottomSheetDialogFragment

class CartMismatchBottomSheetDialog : BotanicBottomSheetDialogFragment() {

    /**
     * Must be assigned before getContentView runs, since reading an unassigned lateinit property
     * throws.
     */
    lateinit var cartViewModel: CartViewModel
    var replaceCartOnClickListener: (() -> Unit)? = null

    override fun getTitle(): String = resources.getString(R.string.atb_error_cart_mismatch_title)

    override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The remembered lambda reads replaceCartOnClickListener on each click, so a
                // listener assigned after the sheet is shown still takes effect, and a null
                // listener makes the tap do nothing.
                CartMismatchContent(
                    model = cartViewModel,
                    onContinueClick = remember(this@CartMismatchBottomSheetDialog) { { replaceCartOnClickListener?.invoke() } }
                )
            }
        }
    }

    companion object {
        fun newInstance() = CartMismatchBottomSheetDialog()
    }
}
