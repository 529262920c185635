package app.menu2;

import android.text.SpannableStringBuilder;
import android.view.ViewTreeObserver;

/**
 * Once a food description is laid out over more than two lines, cuts it down to about its
 * first line with a "...more" suffix and makes it clickable.
 */
public final class DescriptionTrimListener implements ViewTreeObserver.OnPreDrawListener {

    public final MenuItemAdapter adapter;
    public final MenuItemAdapter.MenuItemViewHolder holder;
    public final String description;

    public DescriptionTrimListener(MenuItemAdapter adapter,
                                   MenuItemAdapter.MenuItemViewHolder holder,
                                   String description) {
        this.adapter = adapter;
        this.holder = holder;
        this.description = description;
    }

    @Override
    public boolean onPreDraw() {
        // getLayout() is null until the first layout pass; the resulting exception is swallowed
        // below.
        try {
            // Descriptions of one or two lines keep their full text.
            if (holder.binding.foodSummary.getLayout().getLineCount() > 2) {
                int lineEndIndex = holder.binding.foodSummary.getLayout().getLineEnd(0);
                if (lineEndIndex > 4) {
                    lineEndIndex -= 2;
                }
                // buildReadMoreText drops 7 more characters: 28 kept here end up as 21 plus
                // "...more".
                String shortText = holder.binding.foodSummary.getText().subSequence(0, lineEndIndex) + "";
                SpannableStringBuilder stringBuilder = adapter.buildReadMoreText(description, shortText);
                holder.binding.foodSummary.setText(stringBuilder);
                holder.binding.foodSummary.setOnClickListener(new MultiClickListener(adapter, holder, 1));
            }
        } catch (Exception e) {
            // On failure the full description stays as it is.
        }
        return true;
    }
}
