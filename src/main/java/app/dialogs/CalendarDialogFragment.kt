/*
 * Shows a date-range picker dialog bound to the activity-scoped OrderHistoryViewModel. When the
 * view is created, it limits the calendar to a window of whole months around the current month,
 * sized by the session's order-history filter limit. It then tints the range and preselects any
 * range already held in the view model's search query. Each date tap passes that date to the
 * calendar view and enables confirm. Confirm and cancel are routed through dispatcher objects that
 * receive this fragment and an integer code. The binding must be inflated in onCreateView before
 * onViewCreated touches it.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.AppSession
import app.calendar.CustomDate
import app.calendar.DateRange
import app.accesscode.ClickDispatcher
import app.clicks.DateSelectionListener
import app.clicks.ViewClickDispatcher
import app.databinding.CalendarDialogBaseBinding
import dateutil.DateUtils2
import com.pririnex.compass.R
import java.util.Calendar
import orderhistory.OrderHistoryViewModel

class CalendarDialogFragment() : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CalendarDialogBaseBinding
    /**
     * activityViewModels returns the instance scoped to the host activity, so the searchQuery read
     * below is the one other fragments of that activity share.
     */
    val viewModel: OrderHistoryViewModel by activityViewModels()

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<CalendarDialogBaseBinding>(
            inflater, R.layout.dialog_range_date_calendar, container, false
        )
        // Using the view's lifecycle rather than the fragment's stops bound observers when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays disabled until a range exists, either preloaded from the query below or set by a
        // date tap.
        binding.confirmButton.isEnabled = false
        // Apply the filtering
        val session = AppSession.session.location
        // Remains 1 when the location is null or any link in the settings chain is null.
        var filterLimit = 1

        session?.let {
            filterLimit = it.generalsettings?.frontendExtras?.orderHistoryFilter?.filterLimit ?: 1
        }

        // Set minimum to first day of the month 'limit' months ago
        val minCalendar = Calendar.getInstance()
        minCalendar.timeInMillis = System.currentTimeMillis()
        minCalendar.set(Calendar.DAY_OF_MONTH, minCalendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        // The day is reset before the month shift, so the bound is always a first of month; on the
        // 15th of March with limit 2 it becomes 1 January.
        minCalendar.add(Calendar.MONTH, filterLimit * -1)

        // Set maximum to last day of the month 'limit' months from now
        val maxCalendar = Calendar.getInstance()
        maxCalendar.timeInMillis = System.currentTimeMillis()
        maxCalendar.set(Calendar.DAY_OF_MONTH, maxCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        // The day is set to the current month's last day, then the month is shifted; on the 15th
        // of March with limit 2 the bound becomes 31 May.
        maxCalendar.add(Calendar.MONTH, filterLimit)

        binding.customCalendarView.setMinDate(minCalendar)
        binding.customCalendarView.setMaxDate(maxCalendar)


        // parseColor throws on a malformed theme string, and the catch then falls back to the same
        // constant used when there is no location.
        try {
            if(AppSession.session.location != null){
                binding.customCalendarView.setRangeColorAndRefresh(
                    android.graphics.Color.parseColor(AppSession.session.location!!.theme.buttonbackground))
            } else{
                binding.customCalendarView.setRangeColorAndRefresh(
                    android.graphics.Color.parseColor("#fffebf34"))
            }
        } catch (exception: Exception){
            binding.customCalendarView.setRangeColorAndRefresh(
                android.graphics.Color.parseColor("#fffebf34"))
        }



        // Handle the case if there is an exiting range (call from "Edit Range")
        if(!viewModel.searchQuery.value.isNullOrBlank()){

            viewModel.searchQuery.value?.let {
                // Expects the query as two dd/MM/yyyy dates joined by a hyphen, e.g. "01/03/2020 -
                // 15/03/2020"; trimming removes the spaces around the hyphen.
                val dates = it.split("-").toTypedArray()
                val firstDateString = dates[0].trim()
                val lastDateString = dates[1].trim()
                val startEpoch = DateUtils2.parseDate(firstDateString, "dd/MM/yyyy")
                val endEpoch = DateUtils2.parseDate(lastDateString, "dd/MM/yyyy")
                // The day count is narrowed to Int for DateRange.
                val daysInBetween = DateUtils2.daysBetween(startEpoch, endEpoch)

                binding.confirmButton.isEnabled = true
                binding.customCalendarView.setRange(
                    DateRange(startEpoch, endEpoch, daysInBetween.toInt(), false)
                )

                // Focus the calendar on the start date
                binding.customCalendarView.setCurrentMonth(startEpoch)
           }

        }

        // Every tap enables confirm, whether or not a range was already selected.
        binding.customCalendarView.setOnCustomDateItemClicked(object : DateSelectionListener {
            override fun onDateSelected(date: CustomDate) {
                // If no range is selected yet, enable the button
                binding.confirmButton.isEnabled = true

                // Pass the newly date for a new range
                binding.customCalendarView.setRange(date.calendar)
            }
        })

        // Confirm applies the range to the order history (ViewClickDispatcher 12); cancel closes (ClickDispatcher 9).
        binding.confirmButton.setOnClickListener(ViewClickDispatcher(this, 12))

        binding.cancelButton.setOnClickListener(ClickDispatcher(this, 9))


    }
}
