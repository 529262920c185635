/*
 * Shows login checks as rows of a checkbox and a message whose {key} placeholders become clickable
 * labels. formatText splits the check's text on the placeholder pattern. It appends each plain
 * piece, then the label of the next key in order, and attaches a LoginCheckClickSpan that reports
 * that key to the CartViewModel listener. onBindViewHolder sets the built text with
 * LinkMovementMethod so the spans get taps, and attaches a checkbox listener for the check.
 */
package app.menu2;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.customize.CheckedChangeListener;
import db.CartViewModel;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.dynamiclanding.LoginCheck;
import com.pririnex.daldazo.models.dynamiclanding.LoginCheckKey;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class LoginCheckAdapter extends RecyclerView.Adapter {
    public final Context context;

    public final List<LoginCheck> checks;
    public final CartViewModel listener;
    public final String highlightColor;

    // Plain text parts keep the primary colour; each {key} placeholder becomes its clickable label.
    public final SpannableStringBuilder formatText(LoginCheck check) {
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        CharSequence buffer = check.getText();
        // The non-greedy match keeps adjacent placeholders apart. "Accept {terms} and {privacy}"
        // gives the groups terms and privacy, and the split pieces "Accept ", " and " and an empty
        // last piece.
        Regex pattern = new Regex("\\{(.*?)\\}");
        Sequence<MatchResult> matches = buffer != null ? pattern.findAll(buffer, 0) : null;
        List<String> groupValues = matches != null ? SequencesKt.toList(SequencesKt.map(matches, LoginCheckGroupMapper.INSTANCE)) : null;
        List<String> splitText = buffer != null ? pattern.split(buffer, 0) : null;
        if (splitText != null) {
            int currentIndex = 0;

            for (String text : splitText) {
                builder.append(text);
                // Each plain piece gets the primary text colour. Flag 18 is
                // Spanned.SPAN_INCLUSIVE_INCLUSIVE.
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.textPrimaryColor));
                // The piece was just appended, so it starts at the new length minus its own
                // length.
                int start = builder.length() - text.length();
                builder.setSpan(span, start, builder.length(), 18);

                try {
                    String keyName;
                    if (groupValues != null) {
                        // Pieces and placeholders alternate, so piece i is followed by key i.
                        // There is one more piece than keys, so on the last piece this get runs
                        // past the list. The exception is caught and nothing is added after the
                        // final text.
                        keyName = groupValues.get(currentIndex++);
                    } else {
                        keyName = null;
                    }
                    LoginCheckKey key = (LoginCheckKey) check.getKeys().get(keyName);
                    String label;
                    if (key != null) {
                        label = key.getLabel();
                    } else {
                        label = null;
                    }

                    builder.append(label);
                    LoginCheckAdapter.LoginCheckClickSpan clickableSpan = new LoginCheckAdapter.LoginCheckClickSpan(check, keyName, this);
                    // Spans are added only when a label was found. The highlight colour is parsed
                    // once per label, and a bad colour string leaves the label clickable but
                    // without the highlight.
                    if (label != null) {
                        builder.setSpan(clickableSpan, builder.length() - label.length(), builder.length(), 0);

                        try {
                            builder.setSpan(new ForegroundColorSpan(Color.parseColor(this.highlightColor)), builder.length() - label.length(), builder.length(), 18);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return builder;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return this.checks != null && !this.checks.isEmpty() ? this.checks.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_check, parent, false);
        return new LoginCheckAdapter.LoginCheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LoginCheckViewHolder holder = (LoginCheckViewHolder) viewHolder;

        try {
            LoginCheck check = this.checks.get(position);
            SpannableStringBuilder msg = this.formatText(check);
            holder.messageText.setText(msg, TextView.BufferType.SPANNABLE);
            // Without LinkMovementMethod the clickable spans would not receive taps.
            holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());
            holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(check, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public LoginCheckAdapter(Context context, List<LoginCheck> checks, CartViewModel listener, String highlightColor) {
        super();
        this.context = context;
        this.checks = checks;
        this.listener = listener;
        this.highlightColor = highlightColor;
    }

    /**
     * Looks the key up again from the check's key map at click time. If the key is absent then,
     * the click does nothing.
     */
    public final class LoginCheckClickSpan extends ClickableSpan {
        private final LoginCheck check;
        private final String keyName;
        private final LoginCheckAdapter adapter;

        @Override
        public void onClick(View p0) {
            LoginCheckKey keyData = (LoginCheckKey) this.check.getKeys().get(this.keyName);
            if (keyData != null) {

                this.adapter.listener.onLoginCheckKeyClicked(keyData);
            }

        }

        public LoginCheckClickSpan(LoginCheck check, String keyName, LoginCheckAdapter adapter) {
            super();

            this.check = check;
            this.keyName = keyName;
            this.adapter = adapter;

        }
    }

    public final class LoginCheckViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public final AppCompatCheckBox checkBox;
        public final TextView messageText;

        public LoginCheckViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            View view = this.rootView.findViewById(R.id.login_checkbox);
            this.checkBox = (AppCompatCheckBox) view;
            view = this.rootView.findViewById(R.id.spannable_text);
            this.messageText = (TextView) view;
        }
    }

    // Maps a placeholder match to the key inside the braces.
    static final class LoginCheckGroupMapper extends Lambda<String> implements Function1<MatchResult, String> {
        public static final LoginCheckAdapter.LoginCheckGroupMapper INSTANCE = new LoginCheckAdapter.LoginCheckGroupMapper();

        LoginCheckGroupMapper() {
            super(1);
        }

        @Override
        public final String invoke(MatchResult it) {
            // Group 1 is the text inside the braces; group 0 would include the braces themselves.
            return it.getGroupValues().get(1);
        }
    }
}
