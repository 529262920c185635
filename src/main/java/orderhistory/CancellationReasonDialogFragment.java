/*
 * Dialog that collects a cancellation reason for one order. The order id is stored in the fragment
 * arguments and read back in onCreate. The view model is resolved lazily from the host activity's
 * store and factory, so it is the instance tied to the activity. onCreateView inflates the layout
 * through data binding and stores the binding. onViewCreated relies on that binding: it colors the
 * last character of two labels, attaches a watcher that flags a blank description, and routes the
 * cancel and close buttons to click dispatchers. The dialog cannot be dismissed by back press or
 * an outside touch.
 */
package orderhistory;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import com.pririnex.compass.R;

import app.accesscode.ClickDispatcher;
import app.clicks.ViewClickDispatcher;
import app.databinding.CancelReasonBaseBinding;

import androidx.core.content.res.ResourcesCompat;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmClassMappingKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CancellationReasonDialogFragment extends DialogFragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Set in onCreateView; the checks below throw an uninitialized-property exception if it is
     * read before then, and DescriptionTextWatcher reads it too.
     */
    public CancelReasonBaseBinding binding;
    /**
     * Order id; onCreate reloads it from the arguments, so it is null when the no-argument
     * constructor was used.
     */
    public String str;
    /**
     * Nothing is created until the value is first requested, which must happen after attachment
     * because both suppliers call requireActivity.
     */
    public final Lazy viewModel;
    /**
     * Emptied in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /** The framework rebuilds the shown dialog through this; onCreate takes the order id back from the arguments. */
    public CancellationReasonDialogFragment() {
        this(null);
    }

    public CancellationReasonDialogFragment(String str) {
        super();
        this.str = str;
        this.viewModel = new ViewModelLazy<>(JvmClassMappingKt.getKotlinClass(OrderHistoryViewModel2.class),
                new ActivityViewModelStoreSupplier(this),
                new ActivityViewModelFactorySupplier(this));
        Bundle arguments = new Bundle();
        arguments.putString("orderId", str);
        // The id is stored even when null, and onCreate reads it back from here.
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        str = requireArguments().getString("orderId");
        // Style 1 is DialogFragment.STYLE_NO_TITLE; DialogFragmentTheme supplies the dialog's
        // theme.
        setStyle(1, R.style.DialogFragmentTheme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Uses an inflater from requireContext with no parent, so the inflater and container
        // passed in are not used for this view.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.fragment_cancellation_with_reason, null, false);
        Intrinsics.checkExpressionValueIsNotNull(viewDataBinding, "inflate(LayoutInflater.f\u2026n_with_reason,null,false)");
        binding = (CancelReasonBaseBinding) viewDataBinding;
        CancelReasonBaseBinding cancelReasonBaseBinding = binding;
        if (cancelReasonBaseBinding != null) {
            View rootView = cancelReasonBaseBinding.getRoot();
            Intrinsics.checkExpressionValueIsNotNull(rootView, "mBinding.root");
            return rootView;
        }
        // Reached only when the binding is null. The call throws, and throw null only ends the
        // method for the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, set in onStart because the
            // dialog window exists by then.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Blocks both back-press and outside-touch dismissal.
        setCancelable(false);

        String string = getString(R.string.select_reason);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.select_reason)");
        SpannableString spannableString = new SpannableString(string);
        // Colors only the last character; for a 14-character string the span runs from 13 to 14.
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. An empty string would give start -1, and setSpan
        // would throw.
        spannableString.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.offer_background, null)), string.length() - 1, string.length(), 33);

        CancelReasonBaseBinding cancelReasonBaseBinding = binding;
        if (cancelReasonBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        cancelReasonBaseBinding.selectReasonTextView.setText(spannableString);


        String string2 = getString(R.string.description);
        Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.description)");
        SpannableString spannableString2 = new SpannableString(string2);
        // The same last-character coloring for the description label.
        spannableString2.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.offer_background, null)), string2.length() - 1, string2.length(), 33);
        CancelReasonBaseBinding cancelReasonBaseBinding2 = binding;
        if (cancelReasonBaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        cancelReasonBaseBinding2.descriptionTextView.setText(spannableString2);
        CancelReasonBaseBinding cancelReasonBaseBinding3 = binding;
        if (cancelReasonBaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TextView descriptionEditText = cancelReasonBaseBinding3.descriptionEditText;
        Intrinsics.checkExpressionValueIsNotNull(descriptionEditText, "mBinding.descriptionEditText");
        // The watcher sets or clears an error on this field as its text changes.
        descriptionEditText.addTextChangedListener(new DescriptionTextWatcher(this));
        CancelReasonBaseBinding cancelReasonBaseBinding4 = binding;
        if (cancelReasonBaseBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Each click is passed to a dispatcher together with this fragment and the selector 19.
        cancelReasonBaseBinding4.cancelOrderButton.setOnClickListener(new ViewClickDispatcher(this, 19));
        CancelReasonBaseBinding cancelReasonBaseBinding5 = binding;
        if (cancelReasonBaseBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The same pattern for the close icon, with selector 17.
        cancelReasonBaseBinding5.closeDialog.setOnClickListener(new ClickDispatcher(this, 17));
    }
}
