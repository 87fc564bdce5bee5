/*
 * Shows a fullscreen dialog that hosts a Compose address form and reports the form's validation
 * result back to the caller. newInstance stores the dispensary. onViewCreated sets up the toolbar
 * and the Compose content, starts the view model with that dispensary, and closes the dialog once
 * validation succeeds. onDismiss then passes any non-default validation state, along with the
 * delivery service area, to resultCallback. analyticsContext and viewModel are lateinit and must
 * be assigned before the view is created, or the first access throws.
 */
package melvetix.android.delivery.address

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.reactivex.rxkotlin.plusAssign

import melvetix.android.core.ui.BaseDialogFragment
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationState
import melvetix.android.ui.delivery.R
import melvetix.android.ui.delivery.databinding.ActivityDeliveryAddressFormBinding
import melvetix.mobile.models.dispensary.Dispensary

class DeliveryAddressFormFragment : BaseDialogFragment() {

    lateinit var analyticsContext: DeliveryAddressFormAnalyticsContext

    lateinit var viewModel: DeliveryAddressFormViewModel

    private var viewBinding: ActivityDeliveryAddressFormBinding? = null

    /**
     * Set only through newInstance, and Dispensary.NONE until then.
     */
    private var dispensary = Dispensary.NONE

    /**
     * Invoked from onDismiss with the validation state and the current delivery service area, but
     * only when that state is no longer DEFAULT.
     */
    var resultCallback: ((DeliveryAddressValidationState, Any?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreen(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = ActivityDeliveryAddressFormBinding.inflate(inflater)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding
            ?.toolbar
            ?.apply {
                title = resources.getString(R.string.deliver_to)
                setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                setNavigationOnClickListener { dismiss() }
            }

        viewBinding
            ?.composeView
            ?.setBotanicContent {
                DeliveryAddressForm(viewModel, analyticsContext)
            }

        // Both subscriptions are added to disposables. A validation success closes the dialog,
        // which is the path that leads to the result callback.
        disposables += viewModel.initialize(dispensary)

        disposables += viewModel.onValidationSuccess()
            .subscribe { dismiss() }

        analyticsContext.logOpen()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A form closed while still in the DEFAULT state sends no result, for example when the
        // back arrow is tapped before anything is confirmed.
        if (viewModel.getCurrentAddressValidationState() != DeliveryAddressValidationState.DEFAULT) {
            resultCallback?.invoke(viewModel.getCurrentAddressValidationState(), viewModel.getCurrentDeliveryServiceArea())
        }
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not kept alive. The earlier code
        // reads the binding only through safe calls.
        viewBinding = null
        super.onDestroyView()
    }

    companion object {

        fun newInstance(
            dispensary: Dispensary = Dispensary.NONE
        ): DeliveryAddressFormFragment {
            val fragment = DeliveryAddressFormFragment()
            fragment.dispensary = dispensary

            return fragment
        }
    }
}
