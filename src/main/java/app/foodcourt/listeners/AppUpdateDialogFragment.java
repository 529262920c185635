/*
 * Shows an update prompt as a bottom sheet that the user cannot cancel. onCreateView inflates the
 * layout, then onViewCreated looks up the message text, the remind-later text and the update
 * button, adjusts them from the fragment arguments and attaches click listeners to the two
 * actions. An "is_mandatory" argument of true hides the remind-later option, and an
 * "update_message" argument replaces the layout's message text. viewCache is created with the
 * fragment and emptied whenever its view is destroyed.
 */
package app.foodcourt.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.clicks.SwitchClickListener;
import app.customize.ViewClickHandler;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomButton;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppUpdateDialogFragment extends BottomSheetDialogFragment {

    public TextView updateMessageView;

    public TextView remindLaterView;

    public CustomButton updateNowButton;

    public static final int DEFAULT_VALUE;

    public Map<Integer, View> viewCache;

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater,"inflater");

        return inflater.inflate(R.layout.fragment_app_update, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view hierarchy, so cached View references are
        // dropped here rather than kept until the fragment goes away.
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        View updateMessage = view.findViewById(R.id.update_message);
        Intrinsics.checkNotNullExpressionValue(updateMessage, "view.findViewById(R.id.update_message)");
        this.updateMessageView = (android.widget.TextView)updateMessage;
        View remindLater = view.findViewById(R.id.remind_later);
        Intrinsics.checkNotNullExpressionValue(remindLater, "view.findViewById(R.id.remind_later)");
        this.remindLaterView = (android.widget.TextView)remindLater;
        View updateNow = view.findViewById(R.id.update_button);
        Intrinsics.checkNotNullExpressionValue(updateNow, "view.findViewById(R.id.update_button)");
        this.updateNowButton = (CustomButton)updateNow;
        // With cancelling off, back presses and outside taps do nothing and the sheet closes only
        // through an explicit dismiss such as dismissMessage.
        this.setCancelable(false);
        boolean mandatoryUpdate = false;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Only a value equal to Boolean.TRUE counts; a missing key, false or a non-Boolean
            // value such as the string "true" leaves the update optional.
            mandatoryUpdate = Intrinsics.areEqual(arguments.get("is_mandatory"), Boolean.TRUE);
        }
        if (mandatoryUpdate) {
            android.widget.TextView remindLaterText = this.remindLaterView;
            if (remindLaterText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remindLater");
                throw null;
            }
            remindLaterText.setVisibility(View.GONE);
        }

        Bundle field = this.getArguments();
        // The key only needs a non-null value; its type isn't checked.
        boolean message = field != null && field.get("update_message") != null;

        if (message) {
            android.widget.TextView messageText = this.updateMessageView;
            if (messageText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("updateMessage");
                throw null;
            }

            Bundle args = this.getArguments();
            Object messageValue = args != null ? args.get("update_message") : null;
            // String.valueOf renders any object, so an Integer 5 under the key would show as "5".
            messageText.setText(String.valueOf(messageValue));
        }

        Button updateButton = this.updateNowButton;
        if (updateButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateNow");
            throw null;
        }
        // The handler gets this fragment as its target, so its click code runs against this
        // instance.
        updateButton.setOnClickListener(new ViewClickHandler(AppUpdateDialogFragment.this,19));


        // Set the logic for the "remind me later" text view
        TextView remindLaterText = this.remindLaterView;
        if (remindLaterText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remindLater");
            throw null;
        }
        remindLaterText.setOnClickListener(new SwitchClickListener(AppUpdateDialogFragment.this,22));
    }

    public AppUpdateDialogFragment() {
        super();

        // Created here so the map is never null when onDestroyView clears it.
        this.viewCache = new LinkedHashMap<>();
    }

    /** Closes the sheet before the store page opens (the update button). */
    public final void dismissMessage() {
        dismiss();
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
