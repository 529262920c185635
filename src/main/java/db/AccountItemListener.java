package db;

import com.pririnex.daldazo.models.dynamiclanding.AccountItem;

/** Host of the account menu list. */
public interface AccountItemListener {
    void onItemClick(AccountItem item);
}
