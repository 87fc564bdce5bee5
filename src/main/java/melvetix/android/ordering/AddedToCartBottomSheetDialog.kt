/*
 * Bottom sheet confirming that an item was added to the cart. It shows AddedToCartContent inside a
 * ComposeView under a fixed title, and the continue-shopping action dismisses the sheet.
 */
package melvetix.android.ordering

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import melvetix.android.pickup.common.CartItemViewModel
import melvetix.android.ui.botanic.BotanicBottomSheetDialogFragment

internal class AddedToCartBottomSheetDialog : BotanicBottomSheetDialogFragment() {
    companion object {
        /**
         * The view model is set on a plain field, not in fragment arguments, so a fragment
         * recreated by the system has it null.
         */
        fun newInstance(cartItemViewModel: CartItemViewModel): AddedToCartBottomSheetDialog {
            return AddedToCartBottomSheetDialog().apply {
                this.cartItemViewModel = cartItemViewModel
            }
        }
    }

    private var cartItemViewModel: CartItemViewModel? = null

    override fun getTitle(): String = getString(R.string.atb_confirmation_title)

    override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // When the view model is null the sheet body draws nothing.
                cartItemViewModel?.let {
                    AddedToCartContent(
                        cartItemViewModel = it,
                        onReviewOrder = {

                        },
                        onContinueShopping = {
                            dismiss()
                        }
                    )
                }
            }
        }
    }
}
