/*
 * Shows the platform date picker, starting on the date argument and unable to go past the max-date
 * argument. The date the user picks is sent to events as a LocalDate.
 */
package melvetix.android.core.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle

import java.time.LocalDate

import melvetix.android.core.ext.toEpochMillisecond
import melvetix.android.core.fragment.argument
import melvetix.android.core.ui.ext.setArguments

class DatePickerDialogFragment : BaseDialogFragment() {

	private val selectedDate: LocalDate by argument(ARG_DATE)
	private val maxDate: LocalDate by argument(ARG_MAX_DATE)

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// The platform counts months from 0 and LocalDate counts them from 1: March is passed as
		// 2, and a callback month of 2 becomes March again.
		return DatePickerDialog(
			requireContext(),
			0,
			DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
				events.onNext(LocalDate.of(year, month + 1, dayOfMonth))
			},
			selectedDate.year,
			selectedDate.monthValue - 1,
			selectedDate.dayOfMonth
		).also { dialog ->
			dialog.datePicker.maxDate = maxDate.toEpochMillisecond()
		}
	}

	companion object {

		private const val ARG_DATE = "date"
		private const val ARG_MAX_DATE = "max_date"

		/**
		 * Both dates travel as fragment arguments and are read back lazily by the argument
		 * delegates.
		 */
		fun newInstance(date: LocalDate, maxDate: LocalDate): DatePickerDialogFragment {
			return DatePickerDialogFragment().apply {
				setArguments(ARG_DATE to date, ARG_MAX_DATE to maxDate)
			}
		}
	}

}
