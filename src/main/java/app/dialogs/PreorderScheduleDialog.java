/*
 * Shows a full-screen pre-order scheduling dialog where the user picks a date and then either a
 * free time on a five-minute TimePicker or one of the configured slots, depending on the pending
 * order's "choosetime" setting. onCreateView loads settings from CartManager, builds the offered
 * dates, restores any saved slot and sets up either the picker or the slot grid. The two inner
 * adapters draw dates and slots from the dialog's shared fields. Confirming validates the choice,
 * writes a dateslot/timeslot JSON object to CartManager and notifies the ScheduleCallback before
 * dismissing.
 */
package app.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import app.AppSession;
import app.AppUtils;
import app.accesscode.ClickDispatcher;
import app.cart.CartManager;
import app.clicks.SwitchClickListener;
import app.databinding.DatePickerBindingBase;

import com.pririnex.compass.R;

import db.ScheduleCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreorderScheduleDialog extends DialogFragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public DatePickerBindingBase binding;

    public JSONObject settings;

    public List<Date> dates;
    /**
     * Kept in Date.toString() form while the dialog is open, because DateAdapter highlights a cell
     * by comparing against that string; onClick converts it to dd-MM-yyyy only on confirm.
     */
    public String selectedDate = "";

    // 24 HR Time Format
    public boolean chooseTime;
    /**
     * In picker mode the minute part is the picker index times five; in slot mode this is the
     * start of the chosen slot's range.
     */
    public String selectedTime;
    /**
     * Holds every slot from settings; filterSlots rebuilds filteredSlots, the subset that
     * SlotAdapter shows.
     */
    public JSONArray chooseSlots;
    public JSONArray filteredSlots;
    /**
     * Slot whose "txt" is highlighted and whose values are saved on confirm; filterSlots resets it
     * to the first remaining slot.
     */
    public JSONObject selectedSlot;

    public ScheduleCallback callback;
    public View.OnClickListener dateClickListener;
    public View.OnClickListener slotClickListener;

    /**
     * Set from the "isScheduleSlot" argument; when true, the saved slot label preselects the date
     * and time instead of the earliest allowed time.
     */
    public boolean scheduleSlot;
    public String selectedDateTime;
    public PreorderScheduleDialog.DateAdapter dateAdapter;
    public SlotAdapter slotAdapter;

    public PreorderScheduleDialog() {
        dates = null;
        settings = new JSONObject();
        chooseTime = false;
        chooseSlots = new JSONArray();
        selectedTime = "";
        selectedSlot = new JSONObject();
        filteredSlots = new JSONArray();
    }

    /**
     * Returns cutoffdays + 1 consecutive dates starting now, each carrying the current time of
     * day; for example cutoffdays 2 gives today, tomorrow and the day after. If a slot label is
     * saved, its leading dd-MM-yyyy part is matched against each date and, in schedule mode,
     * replaced by that date's toString() so the adapter can highlight it. Any exception, such as a
     * missing key, returns the dates built up to that point.
     */
    public List<Date> buildDates() {
        List<Date> dates = new ArrayList<>();
        try {
            SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy");

            selectedDateTime = CartManager.getInstance().getSlotLabel();
            if (!selectedDateTime.equals("")) {
                String[] allDateSlots = selectedDateTime.split(" ");
                selectedDate = allDateSlots[0];
            }

            Calendar c = new GregorianCalendar();
            c.setTime(new Date());
            int cutoffDate = settings.getInt("cutoffdays");
            for (int i = 0; i <= cutoffDate; i++) {
                Date nextDate = c.getTime();
                if (scheduleSlot && dateformat.format(nextDate).equals(selectedDate)) {
                    selectedDate = nextDate.toString();
                }
                dates.add(nextDate);
                c.add(Calendar.DATE, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dates;
    }

    /**
     * Tells whether text equals the toString() of an offered date; onCreateView uses it to decide
     * whether the restored selection can be kept.
     */
    private boolean isOfferedDate(String text) {
        for (Date d : dates) {
            if (d.toString().equals(text)) return true;
        }
        return false;
    }

    /**
     * Outside schedule mode, moves the picker to the earliest bookable time: now plus the "offset"
     * minutes plus five, shifted by the session's timeDiff seconds. For example, offset 30 at
     * 10:00 with timeDiff 0 gives 10:35, which is hour 10 and minute index 7. The AM/PM column is
     * found through the internal id class by reflection and gets an HourToggleListener; any
     * failure is printed and ignored.
     */
    public void setupHourPicker()
    {
        try {
            Class<?> idClass = Class.forName("com.android.internal.R$id");
            Field f = idClass.getField("amPm");
            if (!scheduleSlot) {
                int cutoff = settings.getInt("offset")+5;
                long cuttoffDate = new Date().getTime() + cutoff*60*1000;
                AppSession.Companion.getSession();
                long slotDate = cuttoffDate + AppSession.Companion.getSession().authManager.timeDiff *1000;
                Date slotTime = new Date(slotDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(slotTime);

                binding.preOrderTimePicker.setCurrentHour(calendar.get((Calendar.HOUR_OF_DAY)));
                // The minute column holds indices 0 to 11 for steps of five, so the real minute is
                // divided by five; 37 becomes 7.
                binding.preOrderTimePicker.setCurrentMinute(calendar.get((Calendar.MINUTE)) / 5);

                NumberPicker amPMPicker = (NumberPicker) binding.preOrderTimePicker.
                        findViewById(f.getInt(null));


                amPMPicker.setOnValueChangedListener(new HourToggleListener(this));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelButton) {
            if (callback != null) {
                callback.onScheduleCancelled("");
            }

            dismiss();
        } else if (id ==  R.id.yesButton) {
            try {
                // selectedDate is in Date.toString() form, which this US-locale pattern parses
                // back into a Date.
                Date selectDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US).parse(selectedDate);
                SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy");

                CartManager cartManager = CartManager.getInstance();
                // Picker mode checks the chosen time against the cutoff and offset rules; slot
                // mode needs at least one remaining slot.
                if (chooseTime) {
                    if (!validateSelection(selectDate))
                        return;
                } else {
                    if (filteredSlots.length() == 0) {
                        Toast.makeText(getActivity(), "No Scheduled slots are available", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        //["11 AM - 3PM"] take left item
                        String time = selectedSlot.getString("val").split("-")[0];
                        selectedTime = time;
                        String label = selectedSlot.getString("txt");
                        cartManager.saveSlotLabel(label);
                    }
                }

                // The stored slot uses dd-MM-yyyy, the same form buildDates later matches against
                // a saved label.
                selectedDate = dateformat.format(selectDate);
                JSONObject slot = new JSONObject();
                slot.put("dateslot", selectedDate);
                slot.put("timeslot", selectedTime);
                cartManager.setSlot(slot);

                if (callback != null) {
                    callback.onScheduleConfirmed("");
                }

                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window setup comes first because requestFeature must be called before content is added;
        // touches outside the dialog do not dismiss it.
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags
                    (WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        getDialog().show();

        binding = (DatePickerBindingBase) DataBindingUtil.inflate(inflater, R.layout.dialog_preorder_schedule, container, false);

        try {
            Bundle b = getArguments();
            if (b != null) {
                scheduleSlot = b.getBoolean("isScheduleSlot", false);
            }

            binding.cancelDialogButton.setOnClickListener(this);
            binding.timeTitleTextView.setOnClickListener(this);

            binding.scrollDatesRecyclerView.setHasFixedSize(true);

            CartManager cartManager = CartManager.getInstance();
            // Settings must be loaded before buildDates, which reads "cutoffdays", and before the
            // mode checks below.
            settings = cartManager.getPendingOrder();

            dates = buildDates();

            Context context = getActivity();
            dateAdapter = new DateAdapter(context);

            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            binding.datesRecyclerView.setLayoutManager(horizontalLayoutManager);
            binding.datesRecyclerView.setAdapter(dateAdapter);
            // All date cells share this listener; DateAdapter tags each cell with its position in
            // dates.
            dateClickListener = new ClickDispatcher(this, 11);

            try {
                // The saved label is "date time"; the second token is split on ':' to restore the
                // hour and minute index, so "14:35" gives hour 14 and index 7. Any parse failure
                // falls back to the picker's current values.
                if (scheduleSlot) {
                    selectedDateTime = cartManager.getSlotLabel();
                    if (!selectedDateTime.equals("")) {
                        selectedTime = selectedDateTime.split(" ")[1];
                        binding.preOrderTimePicker.setCurrentHour(Integer.valueOf(selectedTime.split(":")[0]));
                        binding.preOrderTimePicker.setCurrentMinute(Integer.valueOf(selectedTime.split(":")[1]) / 5);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                selectedTime = binding.preOrderTimePicker.getCurrentHour() + ":" + binding.preOrderTimePicker.getCurrentMinute();
            }

            // Select the first available date
            if (dates.size() != 0 && !isOfferedDate(selectedDate)) {
                // Falls back to the first date when the restored date is not offered, for example
                // when nothing was saved.
                selectedDate = dates.get(0).toString();
                dateAdapter.notifyItemChanged(0);
            }

            chooseTime = settings.getBoolean("choosetime");
            try {
                if (chooseTime) {
                    binding.preOrderTimePicker.setVisibility(View.VISIBLE);
                    binding.scrollDatesRecyclerView.setVisibility(View.GONE);

                    setupMinutePicker(binding.preOrderTimePicker);
                    setupHourPicker();
                    tintPickers();

                    // Records the starting time as the hour plus the minute index times five, so
                    // index 7 at hour 10 gives "10:35".
                    selectedTime = binding.preOrderTimePicker.getCurrentHour()+":"+ (binding.preOrderTimePicker.getCurrentMinute() * 5)%60;
                    binding.preOrderTimePicker.setOnTimeChangedListener(new MinuteChangeListener(this));
                } else {
                    binding.preOrderTimePicker.setVisibility(View.GONE);
                    binding.scrollDatesRecyclerView.setVisibility(View.VISIBLE);

                    // Slot mode needs "chooseslots"; the slots are first filtered for the earliest
                    // offered date.
                    chooseSlots = settings.getJSONArray("chooseslots");

                    Date date = dates.get(0);
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.setTime(date);

                    filterSlots(selectedDate);

                    Context context2 = getActivity();
                    slotAdapter = new SlotAdapter(context2);

                    // Slots are laid out three per row, and clicks go through one shared listener;
                    // SlotAdapter tags each cell with its slot object.
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
                    binding.scrollDatesRecyclerView.setLayoutManager(layoutManager);
                    binding.scrollDatesRecyclerView.setAdapter(slotAdapter);
                    slotClickListener = new SwitchClickListener(this, 14);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return binding.mRoot;
    }

    /**
     * Keeps only the slots whose start time on the given day is later than now plus the
     * "cutofftime" duration. For example, at 09:00 with cutofftime "02:30" the cutoff is 11:30
     * today, so a "10:00-12:00" slot is dropped for today but kept for tomorrow. The calendar
     * passed in is changed in place. The first kept slot becomes selectedSlot, and the title shows
     * either the prompt or an error.
     */
    public final void filterSlots(Calendar selectedDate) {
        try {
            filteredSlots = new JSONArray();

            //Checking cutoff time
            String cutoffTime = settings.getString("cutofftime");
            int cutoffHour = Integer.valueOf(cutoffTime.split(":")[0]);
            int cutoffMinute = Integer.valueOf(cutoffTime.split(":")[1]);
            Calendar cutoffDate = AppUtils.getCurrentCalendar();
            // Here cutofftime is added to the current time as an offset, whereas validateSelection
            // reads it as a clock time.
            cutoffDate.add(Calendar.HOUR, cutoffHour);
            cutoffDate.add(Calendar.MINUTE, cutoffMinute);

            for (int i = 0; i < chooseSlots.length(); i++) {
                JSONObject slot = (JSONObject) chooseSlots.get(i);

                //Splitting 08:00-10:00
                String time = slot.getString("val").split("-")[0];
                int timeHour = Integer.valueOf(time.split(":")[0]);
                int timeMinute = Integer.valueOf(time.split(":")[1]);

                // Only add slots that start after the cutoff
                selectedDate.set(Calendar.HOUR_OF_DAY, timeHour);
                selectedDate.set(Calendar.MINUTE, timeMinute);
                // The test is strict, so a slot starting exactly at the cutoff is left out.
                if (cutoffDate.before(selectedDate))
                    filteredSlots.put(slot);
            }

            if (filteredSlots.length() > 0) {
                selectedSlot = filteredSlots.getJSONObject(0);
                setMessage(getString(R.string.select_time_slot), false);
            } else {
                setMessage("No slots are availble for selected date", true);
            }

            slotAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the color to primary on every call so that a later prompt does not stay red after an
     * error.
     */
    public final void setMessage(String message, boolean isError) {
        binding.datesTitleTextView.setText(message);
        binding.datesTitleTextView.setTextColor(getActivity().getResources().getColor(R.color.textPrimaryColor));

        if (isError) {
            binding.datesTitleTextView.setTextColor(getActivity().getResources().getColor(R.color.app_red));
        }
    }

    /**
     * Turns the minute column into twelve five-minute steps labelled "00" to "55"; callers convert
     * between index and minute by multiplying or dividing by five.
     */
    public final void setupMinutePicker(TimePicker timePicker) {
        try {
            NumberPicker minutePicker = (NumberPicker) timePicker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(11);
            List<String> displayedValues = new ArrayList<>();
            for (int i = 0; i < 60; i += 5) displayedValues.add(String.format("%02d", i));
            minutePicker.setDisplayedValues(displayedValues.toArray(new String[0]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recolors the wheel text through NumberPicker's private mSelectorWheelPaint field and each
     * child's EditText color. Each child has its own try, so a child that is not an EditText only
     * skips that child.
     */
    public final void tintPicker(NumberPicker numberPicker) {
        try {
            int count = numberPicker.getChildCount();
            int color = androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.textPrimaryColor, null);

            for (int i = 0; i < count; i++) {
                View child = numberPicker.getChildAt(i);

                try {
                    Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);

                    ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    numberPicker.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the hour, minute and AM/PM columns by their system ids and tints each one; a missing
     * column fails inside tintPicker's own catch.
     */
    public final void tintPickers() {
        try {
            Resources system = Resources.getSystem();
            int hourId = system.getIdentifier("hour", "id", "android");
            int minuteId = system.getIdentifier("minute", "id", "android");
            int amPMId = system.getIdentifier("amPm", "id", "android");

            NumberPicker numberPickerHour = (NumberPicker) binding.preOrderTimePicker.findViewById(hourId);
            NumberPicker numberPickerMinutes = (NumberPicker) binding.preOrderTimePicker.findViewById(minuteId);
            NumberPicker numberPickerToggle = (NumberPicker) binding.preOrderTimePicker.findViewById(amPMId);

            tintPicker(numberPickerHour);
            tintPicker(numberPickerMinutes);
            tintPicker(numberPickerToggle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false and shows a warning in confirmButton when the chosen time breaks a rule; any
     * exception also returns false. Times are parsed with "H:mm" onto the same base day, so only
     * clock times are compared.
     */
    public final boolean validateSelection(Date selectDate) {
        try {
            Calendar calendar = AppUtils.getCurrentCalendar();
            String hours = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
            String min = String.valueOf(calendar.get(Calendar.MINUTE));
            SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy");

            int index = dates.size() - 1;
            // On the last offered date the time may not be later than cutofftime; for example,
            // cutofftime "18:00" rejects "19:05".
            if (dates.get(index).toString().equals(selectedDate)) {
                String cutoffTime = settings.getString("cutofftime");
                SimpleDateFormat format2 = new SimpleDateFormat("H:mm", Locale.getDefault());
                Date cutoffDate = format2.parse(cutoffTime);

                Date selectTimeDate = format2.parse(selectedTime);
                if (cutoffDate.before(selectTimeDate)) {
                    binding.confirmButton.setVisibility(View.VISIBLE);
                    String warningText = "Please choose your date before " + dateformat.format(selectDate) + " " + new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(cutoffDate);
                    binding.confirmButton.setText(warningText);
                    return false;
                }
            }

            boolean isToday = android.text.format.DateUtils.isToday(selectDate.getTime());
            // For today the time may not be earlier than now plus the offset in minutes; for
            // example, 10:20 with offset 45 rejects anything before 11:05.
            if (isToday) {
                int offset = settings.getInt("offset");
                SimpleDateFormat format2 = new SimpleDateFormat("H:mm", Locale.getDefault());

                // Creating time
                Date date2 = format2.parse(hours + ":" + min);
                long timeInMillis = date2.getTime() + offset * 60000;
                date2.setTime(timeInMillis);

                // Converted to date
                Date selectTimeDate = format2.parse(selectedTime);
                if (selectTimeDate.before(date2)) {
                    binding.confirmButton.setVisibility(View.VISIBLE);
                    String warningText = "Please choose your time after " + new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date2);

                    binding.confirmButton.setText(warningText);
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * The host context is tried first, then the target fragment if context is null. A failed cast
     * is printed and leaves callback null, which onClick checks for.
     */
    @Override public void onAttach(final Context context) {
        super.onAttach(context);

        try {
            callback = ((context != null) ? (ScheduleCallback) context : (ScheduleCallback) getTargetFragment());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists every offered date as one cell; the context parameter is not kept.
     */
    public class DateAdapter extends RecyclerView.Adapter {
        public DateAdapter(final Context context) {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_picker_view, parent, false);
            return new PreorderScheduleDialog.DateAdapter.DateViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof PreorderScheduleDialog.DateAdapter.DateViewHolder) {
                try {
                    PreorderScheduleDialog.DateAdapter.DateViewHolder viewHolder = (PreorderScheduleDialog.DateAdapter.DateViewHolder) holder;
                    final Date date = (Date) PreorderScheduleDialog.this.dates.get(position);
                    // The position tag tells the shared date listener which date was tapped.
                    viewHolder.rootLayout.setTag(position);
                    viewHolder.rootLayout.setOnClickListener(PreorderScheduleDialog.this.dateClickListener);

                    final String dateString = date.toString();
                    // Tokens 0, 1 and 2 of Date.toString() are the day name, the month and the day
                    // of month.
                    String[] dateParts = dateString.split(" ");//[Mon,Nov,29,00:00:00,IST,2021]

                    // Applying text to holder view
                    viewHolder.dayNameView.setText(dateParts[0]);
                    viewHolder.dayView.setText(dateParts[2]);
                    viewHolder.monthView.setText(dateParts[1]);

                    // Highlight selected date
                    int background = PreorderScheduleDialog.this.selectedDate.equals(dateString) ? R.color.grey_separator_color : R.color.app_white;
                    viewHolder.rootLayout.setBackgroundResource(background);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getItemCount() {
            return dates.size();
        }

        public class DateViewHolder extends RecyclerView.ViewHolder {
            public TextView dayNameView;
            public TextView dayView;
            public TextView monthView;
            public LinearLayout rootLayout;

            public DateViewHolder(@NonNull View itemView) {
                super(itemView);

                CardView cardView = itemView.findViewById(R.id.card_view);
                dayNameView = itemView.findViewById(R.id.week_dayname);
                dayView = itemView.findViewById(R.id.day);
                monthView = itemView.findViewById(R.id.month);
                rootLayout = itemView.findViewById(R.id.table_view);
            }

        }
    }

    /**
     * Shows filteredSlots, so its item count follows the last filterSlots call.
     */
    public class SlotAdapter extends RecyclerView.Adapter {
        public SlotAdapter(final Context context) {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slot_picker_view, parent, false);
            return new PreorderScheduleDialog.SlotAdapter.SlotViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof PreorderScheduleDialog.SlotAdapter.SlotViewHolder) {
                try {
                    PreorderScheduleDialog.SlotAdapter.SlotViewHolder viewHolder = (PreorderScheduleDialog.SlotAdapter.SlotViewHolder) holder;
                    final JSONObject slot = filteredSlots.getJSONObject(position);

                    // The slot object itself is the tag, so the shared slot listener can read it
                    // back.
                    viewHolder.rootLayout.setTag(slot);
                    viewHolder.rootLayout.setOnClickListener(PreorderScheduleDialog.this.slotClickListener);

                    final String label = slot.getString("txt");

                    // Applying text to holder view
                    viewHolder.titleView.setText(label);

                    // Highlight selected slot
                    String currentSelected = PreorderScheduleDialog.this.selectedSlot.getString("txt");
                    // Slots are matched by their "txt" label, so two slots with the same label
                    // would both be highlighted.
                    int background = currentSelected.equals(slot.getString("txt")) ? R.color.sqtheme_color : R.color.app_white;
                    viewHolder.rootLayout.setBackgroundResource(background);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getItemCount() {
            return filteredSlots.length();
        }

        public class SlotViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public LinearLayout rootLayout;

            public SlotViewHolder(@NonNull View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.title);
                rootLayout = itemView.findViewById(R.id.table_view);
            }

        }
    }
}
