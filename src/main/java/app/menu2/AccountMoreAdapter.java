/*
 * Shows a list of account entries in a RecyclerView. Each row is inflated from
 * list_account_more_item and bound to one AccountItem through its data binding. When the item's
 * action is "web", the row also gets an icon loaded from the item's icon value. Each holder sends
 * row clicks to a ClickHandler built from this adapter, the holder and the value 1. The adapter
 * keeps the caller's own list, so the row count follows later changes to that list.
 */
package app.menu2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.customize.ClickHandler;
import app.databinding.AbstractAccountItemBinding;
import app.util.ViewUtils;


import com.pririnex.compass.R;
import com.pririnex.daldazo.models.dynamiclanding.AccountItem;

import db.AccountItemListener;

import java.util.ArrayList;
import java.util.Objects;

public final class AccountMoreAdapter extends RecyclerView.Adapter
{

    public int getItemCount()
    {
        return accountItems.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        // The cast holds because onCreateViewHolder returns only AccountMoreViewHolder instances.
        AccountMoreViewHolder holder = (AccountMoreViewHolder) viewHolder;
        try
        {
            AccountItem item = accountItems.get(i);
            holder.binding.setItem(item);
            // Objects.equals treats a null action as not "web", so the image load is skipped
            // instead of throwing.
            if(Objects.equals(item.getAction(), "web"))
            {
                ImageView icon = holder.binding.icon;
                ViewUtils.loadImageWithPlaceholder(icon, item.getIcon(), R.drawable.ic_info);
            }
        }
        catch(Exception exception)
        {
            // Any failure while binding, such as an out-of-range index, is printed, and the
            // recycled row keeps what it showed before.
            exception.printStackTrace();
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        return new AccountMoreViewHolder((AbstractAccountItemBinding) ViewBindingUtil.inflate(context,
                R.layout.list_account_more_item, viewgroup, false,
                "inflate(LayoutInflater.f\u2026more_item, parent, false)"));
    }

    public final ArrayList<AccountItem> accountItems;
    public final Context context;
    public final AccountItemListener itemListener;


public AccountMoreAdapter(Context context1, ArrayList<AccountItem> arraylist, AccountItemListener accountitemlistener)
{
    context = context1;
    accountItems = arraylist;
    itemListener = accountitemlistener;
}

    public final class AccountMoreViewHolder extends RecyclerView.ViewHolder
    {

        public static final int VIEW_TYPE_ITEM = 0;
        public AbstractAccountItemBinding binding;

        public AccountMoreViewHolder(AbstractAccountItemBinding abstractaccountitembinding)
        {
            super(abstractaccountitembinding.mRoot);
            binding = abstractaccountitembinding;
            // The listener is attached once, when the holder is created, and not again on each
            // bind.
            itemView.setOnClickListener(new ClickHandler(AccountMoreAdapter.this, this, 1));
        }
    }
}
