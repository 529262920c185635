package app.menu2;

import android.view.View;

/**
 * Stateless shared instance for a menu row's Add button (MenuItemAdapter): shows the quantity
 * stepper, hides Add and adds one through the stepper's plus. The clicked view's tag must be a
 * MenuItemViewHolder, or the cast throws.
 */
public final class ExpandTagClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        MenuItemAdapter.MenuItemViewHolder holder = (MenuItemAdapter.MenuItemViewHolder)view.getTag();
        // 0 is View.VISIBLE and 8 is View.GONE.
        holder.binding.changeQuantityLayout.setVisibility(View.VISIBLE);
        holder.binding.addButton.setVisibility(View.GONE);
        holder.binding.addImage.performClick();
    }

    public static final ExpandTagClickListener INSTANCE = new ExpandTagClickListener();


}
