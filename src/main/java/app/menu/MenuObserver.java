/*
 * A LiveData observer for the menu fragment, with behaviour chosen by the constructor int. Mode 0
 * smooth-scrolls the food list to an emitted position, limited to the adapter's item count. Mode 1
 * puts the emitted string into the empty-list text. Every other mode ignores the value and posts a
 * MenuRefreshAction onto the food list view.
 */
package app.menu;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.home.menu.MenuFragment;

import app.databinding.MenuFragmentBinding;
import androidx.paging.PagingDataAdapter;
import app.recycler.RecyclerScrollHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MenuObserver implements Observer {
    /**
     * Branch selector, fixed at construction.
     */
    public final int NO_FLAGS;
    public final MenuFragment fragment;

    @Override
    public final void onChanged(Object it) {
        switch (NO_FLAGS) {
            case 0:
                MenuFragment scrollFragment = this.fragment;
                Integer position = (Integer) it;
                Intrinsics.checkNotNullParameter(scrollFragment, "this$0");
                // A null position is ignored and the list does not move.
                if (position != null) {
                    int target = position;
                    PagingDataAdapter adapter = scrollFragment.menuAdapter;
                    // A missing adapter counts as 0 items, and a position equal to the count takes
                    // this branch. Example: with 12 items, position 15 goes to the else branch and
                    // scrolls to 12.
                    if (target <= (adapter != null ? adapter.getItemCount() : 0)) {
                        MenuFragmentBinding targetBinding = scrollFragment.mBinding;
                        if (targetBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }

                        RecyclerView targetList = targetBinding.foodListRecyclerView;
                        Intrinsics.checkNotNullExpressionValue(targetList, "mBinding.foodListRecyclerView");
                        RecyclerScrollHelper.smoothScrollToPosition(targetList, target, 0, 2);
                    } else {
                        MenuFragmentBinding endBinding = scrollFragment.mBinding;
                        if (endBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }

                        RecyclerView endList = endBinding.foodListRecyclerView;
                        Intrinsics.checkNotNullExpressionValue(endList, "mBinding.foodListRecyclerView");
                        PagingDataAdapter lastAdapter = scrollFragment.menuAdapter;
                        // With no adapter, any position above 0 reaches this line and checkNotNull
                        // throws.
                        Intrinsics.checkNotNull(lastAdapter);
                        RecyclerScrollHelper.smoothScrollToPosition(endList, lastAdapter.getItemCount(), 0, 2);
                    }
                }
                break;
            case 1:
                MenuFragment messageFragment = this.fragment;
                String message = (String) it;
                Intrinsics.checkNotNullParameter(messageFragment, "this$0");
                MenuFragmentBinding binding = messageFragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                // The string is set as given, including null.
                binding.emptyText.setText(message);
                break;
            default:
                MenuFragment refreshFragment = this.fragment;
                // The Boolean is cast but never read, so every emission, true or false, triggers
                // the refresh.
                Boolean value = (Boolean) it;
                Intrinsics.checkNotNullParameter(refreshFragment, "this$0");
                MenuFragmentBinding refreshBinding = refreshFragment.mBinding;
                if (refreshBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                RecyclerView foodListRecyclerView = refreshBinding.foodListRecyclerView;
                // View.post queues the action on the UI thread's message queue, so it runs after
                // this callback returns rather than inside it.
                foodListRecyclerView.post(new MenuRefreshAction(refreshFragment));
        }
    }

    public MenuObserver(MenuFragment menuFragment, int i) {
        this.NO_FLAGS = i;
        this.fragment = menuFragment;
    }
}
