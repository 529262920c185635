/*
 * LiveData observer that updates a FoodCourtFragment's views or launches screens, with one handler
 * per index chosen at construction. The count branch toggles and fills cartBadge. The prompt
 * branch clears its flag and starts ProfileActivity, and the choose-food-court branch starts
 * ChooseFoodCourtActivity for a result. The loading branch shows or hides progressCircular, and
 * the slot-list branch rebuilds the slot RecyclerView and scrolls back to the top. Every branch
 * except the two that launch screens needs the fragment's binding and throws an
 * uninitialized-property exception if it is unset.
 */
package app.foodcourt.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.AccessibilityFocusRunnable;
import com.pririnex.daldazo.home.ChooseFoodCourtActivity;
import com.pririnex.daldazo.home.account.profile.ProfileActivity;
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;
import app.databinding.MainFragmentBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * One observer class serves several fragment streams, and index picks the branch: 0 the unread
 * notification count (HomeDashboardActivity.messages) on the bell's badge, 1 profile prompt, 2
 * loading flag, 3 filtered slot list, and any other value the choose-food-court flag.
 */
public final class FoodCourtUiObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int index;
    public final FoodCourtFragment this$0;

    public FoodCourtUiObserver(FoodCourtFragment foodCourtFragment, int index) {
        this.index = index;
        this.this$0 = foodCourtFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (index) {
            case 0: {
                FoodCourtFragment foodCourtFragment = this.this$0;
                // The value must be a numeric string: a null value fails the check below, and
                // Integer.parseInt throws NumberFormatException for text such as "" or "3+".
                String count = (String) value;
                int i = FoodCourtFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(foodCourtFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(count, "it");
                // Example: "0" or "-1" hides the badge, while "4" shows it with the text 4.
                if (Integer.parseInt(count) > 0) {
                    MainFragmentBinding mainFragmentBinding = foodCourtFragment.binding;
                    if (mainFragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    mainFragmentBinding.cartBadge.setVisibility(View.VISIBLE);
                    MainFragmentBinding mainFragmentBinding2 = foodCourtFragment.binding;
                    if (mainFragmentBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    mainFragmentBinding2.cartBadge.setText(count);
                } else {
                    MainFragmentBinding mainFragmentBinding = foodCourtFragment.binding;
                    if (mainFragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    mainFragmentBinding.cartBadge.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                FoodCourtFragment foodCourtFragment = this.this$0;
                Boolean bool = (Boolean) value;
                int i = FoodCourtFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(foodCourtFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    // Clearing the flag first means the re-notification with false does nothing,
                    // so the profile screen opens once.
                    foodCourtFragment.getViewModel().showProfilePrompt.setValue(Boolean.FALSE);
                    foodCourtFragment.startActivity(new Intent(foodCourtFragment.requireActivity(), ProfileActivity.class));
                }
                return;
            }
            case 2: {
                FoodCourtFragment foodCourtFragment = this.this$0;
                Boolean bool = (Boolean) value;
                int i = FoodCourtFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(foodCourtFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool) {
                    MainFragmentBinding mainFragmentBinding = foodCourtFragment.binding;
                    if (mainFragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    mainFragmentBinding.progressCircular.setVisibility(View.VISIBLE);
                    MainFragmentBinding mainFragmentBinding2 = foodCourtFragment.binding;
                    if (mainFragmentBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    View view = mainFragmentBinding2.progressCircular;
                    Intrinsics.checkNotNullExpressionValue(view, "mBinding.progressCircular");
                    // Posting with a 0 ms delay queues the runnable on the view's message queue,
                    // so it runs after this handler returns rather than inline.
                    view.postDelayed(new AccessibilityFocusRunnable(view), 0L);
                    // Called only when loading turns on.
                    foodCourtFragment.onLoadingShown();
                } else {
                    MainFragmentBinding mainFragmentBinding = foodCourtFragment.binding;
                    if (mainFragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    mainFragmentBinding.progressCircular.setVisibility(View.GONE);
                }
                return;
            }
            case 3: {
                FoodCourtFragment foodCourtFragment = this.this$0;
                ArrayList list = (ArrayList) value;
                int i = FoodCourtFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(foodCourtFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "filterSlotList");
                MainFragmentBinding mainFragmentBinding = foodCourtFragment.binding;
                if (mainFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Each emission installs a new layout manager and a new SlotAdapter instead of
                // updating the old ones, so earlier adapter state is discarded.
                mainFragmentBinding.slotRecyclerView.setLayoutManager(new LinearLayoutManager(foodCourtFragment.getActivity()));
                // A fresh empty ArrayList is passed as the second list on every emission.
                SlotAdapter slotAdapter = new SlotAdapter(list, new ArrayList<>(), foodCourtFragment, 1);
                MainFragmentBinding mainFragmentBinding2 = foodCourtFragment.binding;
                if (mainFragmentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                mainFragmentBinding2.slotRecyclerView.setAdapter(slotAdapter);
                MainFragmentBinding mainFragmentBinding3 = foodCourtFragment.binding;
                if (mainFragmentBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Both the slot list and the outer scroll view return to the top, and the scroll
                // view animates there over 250 ms.
                mainFragmentBinding3.slotRecyclerView.scrollToPosition(0);
                MainFragmentBinding mainFragmentBinding4 = foodCourtFragment.binding;
                if (mainFragmentBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                mainFragmentBinding4.scrollView.smoothScrollTo(0, 0, 250);
                return;
            }
            default: {
                Fragment fragment = this.this$0;
                Boolean bool = (Boolean) value;
                int i = FoodCourtFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "chooseFoodCourt");
                if (bool) {
                    Intent intent = new Intent(fragment.requireContext(), ChooseFoodCourtActivity.class);
                    // The flags and request code 1007 are literals; the result comes back to the
                    // fragment's onActivityResult with that code.
                    intent.setFlags(603979776);
                    fragment.startActivityForResult(intent, 1007);
                }
                return;
            }
        }
    }
}
