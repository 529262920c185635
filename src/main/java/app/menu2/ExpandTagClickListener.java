package app.menu2;

import android.view.View;

/**
 * Stateless shared instance: the clicked view's tag must be a MenuItemViewHolder, or the cast
 * throws.
 */
public final class ExpandTagClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        MenuItemAdapter.MenuItemViewHolder holder = (MenuItemAdapter.MenuItemViewHolder)view.getTag();
        // 0 is View.VISIBLE and 8 is View.GONE.
        holder.binding.detailsLayout.setVisibility(0);
        holder.binding.moreLabel.setVisibility(8);
        holder.binding.expandButton.performClick();
    }

    public static final ExpandTagClickListener INSTANCE = new ExpandTagClickListener();


}
