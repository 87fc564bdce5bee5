/*
 * Shows a bottom sheet where the user picks a recreational or a medical menu, and hands the
 * confirmed choice to subscribers. The starting type comes from the fragment arguments, or
 * recreational if none is there. It is kept in selectedMenuType, which radio-button changes
 * overwrite. Option labels arrive as streams from the view model and are written into the binding.
 * On confirm, the choice is logged, emitted and the sheet dismissed.
 */
package melvetix.android.dispensary.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Locale
import javax.inject.Inject
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.dispensary.R
import melvetix.android.dispensary.databinding.MenuTypePickerBinding
import melvetix.android.ui.botanic.BotanicBottomSheetDialogFragment
import melvetix.mobile.models.menu.MenuType

class MenuTypePickerDialogFragment : BotanicBottomSheetDialogFragment() {

    companion object {
        private const val ARG_MENU_TYPE = "menuType"

        /**
         * Puts the type into the arguments bundle so onCreate can read it back, including after
         * the system recreates the fragment.
         */
        fun newInstance(menuType: MenuType): MenuTypePickerDialogFragment {
            val fragment = MenuTypePickerDialogFragment()
            fragment.arguments = bundleOf(ARG_MENU_TYPE to menuType)
            return fragment
        }
    }

    @Inject lateinit var viewModel: MenuTypePickerDialogViewModel

    @Inject lateinit var analyticsContext: AnalyticsContext
    private var viewBinding: MenuTypePickerBinding? = null
    private lateinit var selectedMenuType: MenuType
    /**
     * A PublishSubject passes on only values emitted after a subscription, so a caller must
     * subscribe through observeSelectedMenuType before the user confirms or the choice is missed.
     */
    private val selectedMenuTypeSubject: Subject<MenuType> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when arguments or the key are missing and when the stored value
        // is not a MenuType, and every such case falls back to recreational.
        val menuType = arguments?.get(ARG_MENU_TYPE) as? MenuType
        if (menuType != null) {
            selectedMenuType = menuType
        } else {
            selectedMenuType = MenuType.RECREATIONAL
        }
    }

    override fun getTitle(): String = resources.getString(R.string.menu_type_picker__title)

    override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        val binding = MenuTypePickerBinding.inflate(inflater, parent, false)
        viewBinding = binding
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This listener is set before the initial check at the end of this method, so that check
        // also runs onMenuTypeChecked, which writes back the same type.
        viewBinding?.menuTypeRadioGroup?.setOnCheckedChangeListener { _, checkedId ->
            onMenuTypeChecked(checkedId)
        }
        viewBinding?.confirmButton?.setOnClickListener {
            logConfirmTap()
            // Emits whichever option was last checked, then dismisses, so subscribers get the
            // value before the sheet goes away.
            selectedMenuTypeSubject.onNext(selectedMenuType)
            dismiss()
        }

        disposables += viewModel.recreationalOptionText()
            .subscribe { text -> viewBinding?.menuTypeOptionRec?.text = text }
        disposables += viewModel.medicalOptionText()
            .subscribe { text -> viewBinding?.menuTypeOptionMed?.text = text }

        // Set initial checked MenuType
        setCheckedMenuType(selectedMenuType)
    }

    fun observeSelectedMenuType(): Observable<MenuType> {
        return selectedMenuTypeSubject
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun setCheckedMenuType(menuType: MenuType) {
        // When the binding is gone the id is -1, which RadioGroup.check treats as clearing the
        // selection.
        viewBinding?.menuTypeRadioGroup?.check(getOptionIdForMenuType(menuType))
    }

    private fun onMenuTypeChecked(@IdRes optionId: Int) {
        val menuType = getMenuTypeForOptionId(optionId)
        if (menuType != null) {
            selectedMenuType = menuType
        }
    }

    private fun logConfirmTap() {
        // Locale.US keeps the lowercasing independent of the device locale, so MEDICAL is always
        // logged as medical.
        val menuType = selectedMenuType.name.lowercase(Locale.US)
        analyticsContext.logTap(
            "confirm_menu_type",
            mapOf("menu_type" to menuType)
        )
    }

    private fun getOptionIdForMenuType(menuType: MenuType) =
        when (menuType) {
            MenuType.MEDICAL -> viewBinding?.menuTypeOptionMed?.id ?: -1
            MenuType.RECREATIONAL -> viewBinding?.menuTypeOptionRec?.id ?: -1
        }

    private fun getMenuTypeForOptionId(@IdRes optionId: Int): MenuType? {
        val med = viewBinding?.menuTypeOptionMed
        // Compares the checked id with each option's view id, and an id that matches neither
        // returns null, which leaves selectedMenuType unchanged.
        if (med != null && optionId == med.id) return MenuType.MEDICAL

        val rec = viewBinding?.menuTypeOptionRec
        if (rec != null && optionId == rec.id) return MenuType.RECREATIONAL

        return null
    }
}
