package app.menu;

import com.pririnex.daldazo.home.menu.MenuFragment;

import app.menu2.FoodMenuAdapter;

/**
 * Posted after each refresh signal (MenuObserver): stops the pull-to-refresh spinner and redraws the
 * menu rows, so the cart quantities they show are current.
 */
public final class MenuRefreshAction implements Runnable {
    public final MenuFragment fragment;

    public MenuRefreshAction(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mBinding.refreshLayout.setRefreshing(false);
        FoodMenuAdapter adapter = fragment.menuAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
