/*
 * A dialog fragment for picking a month-based report range, with two spinners, a title/error text,
 * and OK and Cancel buttons. onCreateView inflates the data binding and colours okButton from the
 * session location's theme, or uses fixed colours when there is no location or on an exception.
 * onViewCreated builds monthOptions, three parallel lists of month labels, first-day dates and end
 * dates going back from the current month. It fills both spinners with the labels, seeds firstDate
 * and secondDate with the current month's range, and attaches the spinner and button listeners.
 * isValidDateRange then checks firstDate and secondDate, and updates the error text and okButton
 * to match; onStart sizes the window. State is shared through binding, monthOptions, firstDate and
 * secondDate.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.dynamiclanding.FrontendExtras;
import com.pririnex.daldazo.models.dynamiclanding.GeneralSettings;
import com.pririnex.daldazo.models.location.LocationDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.Triple;
import kotlin.collections.EmptyList;

import app.AppSession;
import app.accesscode.ClickDispatcher;
import app.customize.ViewClickHandler;
import app.databinding.SpinnerDialogBinding;

public final class TransactionReportFragment extends DialogFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in onCreateView; every view access below first checks it for null, so the view
     * updates quietly do nothing before inflation or when inflation yields no binding.
     */
    public SpinnerDialogBinding binding;
    /**
     * Filled in onViewCreated: index i of the first, second and third lists holds the label, the
     * start date and the end date of the month i months before the current one, with index 0 being
     * the current month.
     */
    public Triple<? extends ArrayList<String>, ? extends ArrayList<String>, ? extends ArrayList<String>> monthOptions;
    public DateRangeListener listener;
    /**
     * Both bounds use the dd-MM-yyyy form built in onViewCreated; while either is empty,
     * isValidDateRange returns false immediately.
     */
    public String firstDate = "";
    public String secondDate = "";
    public Map<Integer, View> views = new LinkedHashMap<>();

    /**
     * Returns true when secondDate is strictly after firstDate, or when both equal today's date.
     * As a side effect it hides titleText or shows the error message in it, enables or disables
     * okButton to match, and recolours okButton.
     */
    public final boolean isValidDateRange() {
        if (firstDate.length() == 0 || secondDate.length() == 0) {
            return false;
        }
        boolean valid = false;

        // The pattern must match the strings stored in firstDate and secondDate; a value in
        // another shape makes parse throw, and the catch below marks the range invalid.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

        try {
            Date startDate = dateFormat.parse(firstDate);
            Date endDate = dateFormat.parse(secondDate);

            // The same start and end day is only accepted when it is today
            if (firstDate.equals(secondDate)
                    && dateFormat.format(new Date()).equals(secondDate)) {
                valid = true;
            } else {
                // Strictly later only: a month's first day paired with its last day passes, while
                // equal start and end dates on any day other than today fail.
                valid = endDate != null && endDate.after(startDate);
            }
        } catch (Exception exception) {
            // Any parse failure lands here, so malformed input yields false rather than an
            // exception to the caller.
            valid = false;
        }

        // On success titleText is hidden; on failure the error text is set first and then made
        // visible, so the message is in place before it is shown.
        if (valid) {
            if (this.binding != null) {
                SpinnerDialogBinding spinnerDialogBinding = this.binding;
                TextView textView = (TextView) null;
                if (spinnerDialogBinding != null) {
                    textView = spinnerDialogBinding.titleText;
                }

                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
            }
        } else {
            if (this.binding != null) {
                SpinnerDialogBinding spinnerDialogBinding = this.binding;
                TextView textView = (TextView) null;
                if (spinnerDialogBinding != null) {
                    textView = spinnerDialogBinding.titleText;
                }

                if (textView != null) {
                    textView.setText(getString(R.string.start_month_should_greater_than_end_month_error));
                }
            }

            if (this.binding != null) {
                SpinnerDialogBinding spinnerDialogBinding = this.binding;
                TextView textView = (TextView) null;
                if (spinnerDialogBinding != null) {
                    textView = spinnerDialogBinding.titleText;
                }

                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
            }
        }

        // okButton stays enabled exactly when the range is valid, which keeps a bad range from
        // being confirmed through it.
        if (this.binding != null) {
            SpinnerDialogBinding spinnerDialogBinding = this.binding;
            Button button = (Button) null;
            if (spinnerDialogBinding != null) {
                button = spinnerDialogBinding.okButton;
            }

            if (button != null) {
                button.setEnabled(valid);
            }
        }

        // Reads the state back from the button: this is true only when the button exists and is
        // disabled, so a missing binding falls into the theme branch, which then changes nothing.
        boolean fill_disable = false;
        if (this.binding != null) {
            SpinnerDialogBinding spinnerDialogBinding = this.binding;
            Button button = (Button) null;
            if (spinnerDialogBinding != null) {
                button = spinnerDialogBinding.okButton;
            }

            fill_disable = button != null && !button.isEnabled();
        }

        // An enabled button takes the location's theme colours, a disabled one is greyed out
        if (!fill_disable) {
            // Any exception here, such as a colour string that Color.parseColor rejects, falls
            // through to the catch, which applies sqtheme_color and textPrimaryColor instead.
            try {
                AppSession.Companion companion = AppSession.Companion;
                companion.getSession();
                AppSession session = AppSession.sharedInstance;

                // Location theme colours are strings parsed at runtime; without a location, the
                // app's resource colours are used.
                if (session.location != null) {
                    if (binding != null) {
                        SpinnerDialogBinding spinnerDialogBinding = binding;
                        Button button = (Button) null;
                        if (spinnerDialogBinding != null) {
                            button = spinnerDialogBinding.okButton;
                        }

                        if (button != null) {
                            companion.getSession();
                            LocationDTO locationDTO = session.location;
                            button.setBackgroundColor(Color.parseColor(locationDTO.getTheme().getButtonbackground()));
                        }
                    }
                    if (binding != null) {
                        SpinnerDialogBinding spinnerDialogBinding = binding;
                        Button button = (Button) null;
                        if (spinnerDialogBinding != null) {
                            button = spinnerDialogBinding.okButton;
                        }

                        if (button != null) {
                            companion.getSession();
                            LocationDTO locationDTO = session.location;
                            button.setTextColor(Color.parseColor(locationDTO.getTheme().getButtonforeground()));
                        }
                    }
                } else {
                    if (this.binding != null) {
                        SpinnerDialogBinding spinnerDialogBinding = this.binding;
                        Button button = (Button) null;
                        if (spinnerDialogBinding != null) {
                            button = spinnerDialogBinding.okButton;
                        }

                        if (button != null) {
                            button.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.sqtheme_color, null));
                        }
                    }
                    if (this.binding != null) {
                        SpinnerDialogBinding spinnerDialogBinding = this.binding;
                        Button button = (Button) null;
                        if (spinnerDialogBinding != null) {
                            button = spinnerDialogBinding.okButton;
                        }

                        if (button != null) {
                            button.setTextColor(ResourcesCompat.getColor(getResources(), R.color.textPrimaryColor, null));
                        }
                    }
                }
            } catch (Exception exception) {
                if (this.binding != null) {
                    SpinnerDialogBinding spinnerDialogBinding = this.binding;
                    Button button = (Button) null;
                    if (spinnerDialogBinding != null) {
                        button = spinnerDialogBinding.okButton;
                    }

                    if (button != null) {
                        button.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.sqtheme_color, null));
                    }
                }

                if (this.binding != null) {
                    SpinnerDialogBinding spinnerDialogBinding = this.binding;
                    Button button = (Button) null;
                    if (spinnerDialogBinding != null) {
                        button = spinnerDialogBinding.okButton;
                    }

                    if (button != null) {
                        button.setTextColor(ResourcesCompat.getColor(getResources(), R.color.textPrimaryColor, null));
                    }
                }
            }
        } else {
            // A disabled button only gets a light grey background; its text colour stays whatever
            // was last applied.
            if (binding != null) {
                SpinnerDialogBinding spinnerDialogBinding = binding;
                Button button = (Button) null;
                if (spinnerDialogBinding != null) {
                    button = spinnerDialogBinding.okButton;
                }

                if (button != null) {
                    button.setBackgroundColor(Color.LTGRAY);
                }
            }
        }

        // The returned flag is the same value already pushed into okButton's enabled state.
        return valid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDialog may return null at this stage, hence the guard; onStart applies the same
        // transparent background again.
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // root itself.
        this.binding = (SpinnerDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_transaction_report,
                container, false, null);
        try {
            AppSession.Companion companion = AppSession.Companion;
            companion.getSession();
            AppSession session = AppSession.sharedInstance;

            // The same colour choice as in isValidDateRange, but the fallback here is a fixed hex
            // background with app_white text.
            if (session.location != null) {
                SpinnerDialogBinding binding = this.binding;
                Button button = (Button) null;
                if (binding != null) {
                    button = binding.okButton;
                }

                if (button != null) {
                    companion.getSession();
                    LocationDTO locationDTO = session.location;
                    button.setBackgroundColor(Color.parseColor(locationDTO.getTheme().getButtonbackground()));
                }

                binding = this.binding;
                button = (Button) null;
                if (binding != null) {
                    button = binding.okButton;
                }

                if (button != null) {
                    companion.getSession();
                    LocationDTO locationDTO = session.location;
                    button.setTextColor(Color.parseColor(locationDTO.getTheme().getButtonforeground()));
                }
            } else {
                SpinnerDialogBinding binding = this.binding;
                Button button = (Button) null;
                if (binding != null) {
                    button = binding.okButton;
                }

                if (button != null) {
                    button.setBackgroundColor(Color.parseColor("#fffebf34"));
                }

                binding = this.binding;
                button = (Button) null;
                if (binding != null) {
                    button = binding.okButton;
                }

                if (button != null) {
                    button.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_white, null));
                }
            }
        } catch (Exception exception) {
            // Runs when reading the session or parsing a theme colour throws, and applies the same
            // fixed fallback colours as the no-location branch.
            SpinnerDialogBinding binding = this.binding;
            Button button = (Button) null;
            if (binding != null) {
                button = binding.okButton;
            }

            if (button != null) {
                button.setBackgroundColor(Color.parseColor("#fffebf34"));
            }

            binding = this.binding;
            button = (Button) null;
            if (binding != null) {
                button = binding.okButton;
            }

            if (button != null) {
                button.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_white, null));
            }
        }

        View rootView = null;
        if (this.binding != null) {
            SpinnerDialogBinding viewBinding = binding;
            if (viewBinding != null) {
                rootView = viewBinding.getRoot();
            }
        }

        // Returns null when binding is null, in which case the fragment has no view and
        // onViewCreated is not reached.
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        views.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. This is done in onStart
            // because the dialog window exists by then, so the dialog spans the screen width and
            // is as tall as its content.
            window.setLayout(-1, -2);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The number of months offered defaults to 12 and is replaced only when the location, its
        // general settings, its frontend extras and the limit itself are all non-null.
        AppSession.Companion.getSession();
        LocationDTO locationDTO = AppSession.sharedInstance.location;
        int eWalletReportMonthsLimit = 12;
        if (locationDTO != null) {
            GeneralSettings generalSettings = locationDTO.getGeneralsettings();
            if (generalSettings != null) {
                FrontendExtras fe = generalSettings.getFrontendExtras();
                if (fe != null) {
                    Integer limit = fe.getEWalletReportMonthsLimit();
                    if (limit != null) {
                        eWalletReportMonthsLimit = limit;
                    }
                }
            }
        }


        int i;
        SimpleDateFormat dateFormat;
        Calendar calendar;
        ArrayList<String> labels = new ArrayList<String>();
        ArrayList<String> startDates = new ArrayList<String>();
        ArrayList<String> endDates = new ArrayList<String>();
        int counter = 0;
        // One pass per month back from now: counter 0 is the current month and counter limit-1 is
        // the oldest, so a limit of 3 yields three entries, newest first.
        for (i = eWalletReportMonthsLimit; counter < i; ++counter) {
            dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            SimpleDateFormat labelFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
            // A fresh Calendar at the current moment each pass, so month subtraction never builds
            // up across iterations.
            calendar = Calendar.getInstance(TimeZone.getDefault());
            // Calendar.add clamps the day when the target month is shorter; for example, day 31
            // minus one month into a 30-day month gives day 30. The year and month are then
            // correct for the label.
            calendar.add(Calendar.MONTH, -counter); // Decrement by counter months
            labels.add(labelFormat.format(calendar.getTime()));

            // Set start date
            int firstDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
            // Keeps the year and month and moves to day 1, which is the actual minimum for every
            // month.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), firstDay);
            startDates.add(dateFormat.format(calendar.getTime()));

            // Set end date: today for the current month, the last day otherwise
            int lastDay;
            // For the current month the calendar is reset to now, so the range ends today rather
            // than at month end; other months end on their real last day, such as 28 or 29 for
            // February.
            if (counter == 0) {
                calendar.setTimeInMillis(System.currentTimeMillis());
                lastDay = calendar.get(Calendar.DAY_OF_MONTH);
            } else {
                lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), lastDay);
            endDates.add(dateFormat.format(calendar.getTime()));
        }

        // The three lists stay the same length because each pass adds exactly one item to each.
        monthOptions = new Triple<ArrayList<String>, ArrayList<String>, ArrayList<String>>(labels, startDates, endDates);
        Objects.toString(labels);
        Objects.toString(monthOptions != null ? monthOptions.getSecond() : null);
        Objects.toString(monthOptions != null ? monthOptions.getThird() : null);
        Spinner spinner = (Spinner) null;
        if (binding != null) {
            spinner = binding.timeSpinner;
        }

        if (spinner != null) {
            Context context = requireContext();
            i = android.R.layout.simple_list_item_1;
            // Falls back to Kotlin's EmptyList when monthOptions has no label list, so the adapter
            // always gets a non-null collection.
            ArrayList<String> labelList = monthOptions != null ? monthOptions.getFirst() : null;
            List collection;
            if (labelList == null) {
                collection = EmptyList.INSTANCE;
            } else {
                collection = labelList;
            }

            spinner.setAdapter(new ArrayAdapter(context, i, collection));
        }

        spinner = (Spinner) null;
        if (binding != null) {
            // countSpinner gets the same label list, so both spinners offer identical months and
            // both start at position 0.
            spinner = binding.countSpinner;
        }

        if (spinner != null) {
            Context context = requireContext();
            i = android.R.layout.simple_list_item_1;
            ArrayList<String> labelList = monthOptions != null ? monthOptions.getFirst() : null;
            List collection;
            if (labelList == null) {
                collection = EmptyList.INSTANCE;
            } else {
                collection = labelList;
            }

            spinner.setAdapter(new ArrayAdapter(context, i, collection));
        }

        String date;
        // Requires at least one month: with a limit of zero or less the lists are empty, and
        // get(0) throws IndexOutOfBoundsException.
        ArrayList<String> dates = monthOptions != null ? monthOptions.getSecond() : null;
        date = dates != null ? dates.get(0) : null;
        if (date == null) {
            date = "";
        }

        // Seeds the range with the current month's start and today's date, matching the spinners'
        // initial selection at index 0.
        firstDate = date;

        dates = monthOptions != null ? monthOptions.getThird() : null;
        date = dates != null ? dates.get(0) : null;
        if (date == null) {
            date = "";
        }

        secondDate = date;

        spinner = (Spinner) null;
        if (binding != null) {
            spinner = binding.timeSpinner;
        }

        if (spinner != null) {
            // Listeners are attached after the dates are seeded, so firstDate and secondDate
            // already hold the default range when the listeners are attached.
            spinner.setOnItemSelectedListener(new FirstSpinnerListener(this));
        }

        spinner = (Spinner) null;
        if (binding != null) {
            spinner = binding.countSpinner;
        }

        if (spinner != null) {
            spinner.setOnItemSelectedListener(new SecondSpinnerListener(this));
        }

        Button button = (Button) null;
        if (binding != null) {
            button = binding.cancelButton;
        }

        if (button != null) {
            // Cancel and OK get separate handlers, each built with this fragment and its own
            // number.
            button.setOnClickListener(new ClickDispatcher(this, 12));
        }

        button = (Button) null;
        if (binding != null) {
            button = binding.okButton;
        }

        if (button != null) {
            button.setOnClickListener(new ViewClickHandler(this, 13));
        }
    }
}
