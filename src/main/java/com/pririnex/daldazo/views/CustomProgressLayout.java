package com.pririnex.daldazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Full-size loading overlay: a spinner with an optional message under it. Screens show and hide
 * it with setVisibility (through AppUtils.showProgress / setLoading) and set the text with
 * setMessage. It takes the clicks while shown, so the screen under it cannot be used.
 */
public class CustomProgressLayout extends FrameLayout {
    public final ProgressBar progressBar;
    public final TextView messageView;

    public CustomProgressLayout(Context context) {
        this(context, null);
    }

    public CustomProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        this.progressBar = new ProgressBar(context);
        content.addView(this.progressBar, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.messageView = new TextView(context);
        this.messageView.setGravity(Gravity.CENTER);
        this.messageView.setVisibility(GONE);
        content.addView(this.messageView, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
    }

    /**
     * Shows the text under the spinner; a null or empty text hides the message line.
     */
    public void setMessage(String message) {
        boolean empty = message == null || message.isEmpty();
        this.messageView.setText(empty ? "" : message);
        this.messageView.setVisibility(empty ? GONE : VISIBLE);
    }
}
