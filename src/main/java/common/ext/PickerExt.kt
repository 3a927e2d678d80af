package common.ext

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import androidx.fragment.app.Fragment
import app.util.AppUtils
import java.util.Calendar
import java.util.Date

/**
 * A confirm dialog over the fragment's activity: the right button runs action, the left one
 * cancelAction.
 */
fun Fragment.showConfirm(content: String, confirm: String = "确定", action: () -> Unit, cancelAction: (() -> Unit)? = null) =
    AppUtils.showConfirmDialog(requireContext(), message = content, confirmText = confirm, onYes = action, onNo = cancelAction)

/**
 * Picks a date between startCalendar and endCalendar, then (when type asks for hours or minutes)
 * the time of day, and hands the chosen moment to onSelect. type follows year, month, day, hour,
 * minute, second.
 */
fun Fragment.showDatePicker(title: String, startCalendar: Calendar, endCalendar: Calendar, type: BooleanArray,
                            onSelect: (Date, View?) -> Unit) {
    val chosen = startCalendar.clone() as Calendar
    val dateDialog = DatePickerDialog(requireContext(), { _, year, month, day ->
        chosen.set(year, month, day)
        if (type.size > 4 && (type[3] || type[4])) {
            TimePickerDialog(requireContext(), { _, hour, minute ->
                chosen.set(Calendar.HOUR_OF_DAY, hour)
                chosen.set(Calendar.MINUTE, minute)
                onSelect(chosen.time, null)
            }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), true).show()
        } else {
            onSelect(chosen.time, null)
        }
    }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH))
    dateDialog.setTitle(title)
    dateDialog.datePicker.minDate = startCalendar.timeInMillis
    dateDialog.datePicker.maxDate = endCalendar.timeInMillis
    dateDialog.show()
}
