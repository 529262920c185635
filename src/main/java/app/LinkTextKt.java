/*
 * Turns part of a TextView's text into a tappable, non-underlined link that runs a callback with
 * that TextView, and colors both the link and its tap highlight.
 */
package app;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LinkTextKt {
    public static final void setLinkSpan(final TextView textView, String fullString, String linkText, final Function1<? super TextView, Unit> onClick, int color) {
        Intrinsics.checkNotNullParameter(fullString, "fullString");
        // Finds the first case-sensitive occurrence; for "Read terms" with the link "terms", the
        // span covers indices 5 to 10.
        int indexOf$default = kotlin.text.StringsKt.indexOf(fullString, linkText, 0, false);
        int length = linkText.length() + indexOf$default;
        // when the link text is missing, the whole string becomes the link
        if (indexOf$default == -1) {
            indexOf$default = 0;
            length = fullString.length();
        }
        SpannableString spannableString = new SpannableString(fullString);
        // A tap only invokes the callback, and it passes the original textView rather than the
        // tapped widget.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                onClick.invoke(textView);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                // Keeps the link color set by the superclass but removes the underline.
                ds.setUnderlineText(false);
            }
        }, indexOf$default, length, 33);
        textView.setText(spannableString);
        // Without a link movement method, taps on the ClickableSpan are not delivered.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(color);
        textView.setLinkTextColor(color);
    }
}
