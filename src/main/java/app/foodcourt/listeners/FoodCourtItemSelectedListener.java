/*
 * Spinner listener that switches a FoodCourtFragment's active session. When slots are available
 * and an earlier session exists, it puts the spinner back on the old position and asks the user to
 * confirm clearing the cart. Otherwise it records the new position, stores that session's id in
 * AppSession and refilters restaurants with no slot. The fragment's lastSlotIndex,
 * lastSessionIndex and hasPendingSlot fields carry the state between these calls and the dialog
 * handlers.
 */
package app.foodcourt.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import app.AppSession;
import com.pririnex.compass.R;
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;
import app.databinding.MainFragmentBinding;
import app.address.DialogClickHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FoodCourtItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final FoodCourtFragment this$0;

    public FoodCourtItemSelectedListener(FoodCourtFragment foodCourtFragment) {
        this.this$0 = foodCourtFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
        FoodCourtFragment foodCourtFragment = this.this$0;
        // While hasPendingSlot is true every selection is ignored, including any selection event
        // raised by the setSelection reset below.
        if (!foodCourtFragment.hasPendingSlot) {
            int previousIndex;
            Integer num = foodCourtFragment.getViewModel().availableSlotCount.getValue();
            if (num == null) {
                // A null slot count is treated as zero, so the switch happens without
                // confirmation.
                num = 0;
            }
            // Example: with 3 available slots and lastSessionIndex 1, choosing position 2 takes
            // the dialog path; with 0 slots or lastSessionIndex -1 the switch is applied at once.
            if (num.intValue() <= 0 || (previousIndex = this.this$0.lastSessionIndex) == -1) {
                FoodCourtFragment foodCourtFragment2 = this.this$0;
                foodCourtFragment2.lastSlotIndex = foodCourtFragment2.lastSessionIndex;
                foodCourtFragment2.lastSessionIndex = position;
                AppSession.Companion companion = AppSession.Companion;
                companion.getSession();
                // sessions.get(position) throws if position lies beyond the fragment's session
                // list.
                AppSession.sharedInstance.savedLabel = foodCourtFragment2.sessions.get(position).getId();
                foodCourtFragment2.getViewModel().filterRestaurants(null);
                return;
            }
            FoodCourtFragment foodCourtFragment3 = this.this$0;
            foodCourtFragment3.lastSlotIndex = previousIndex;
            foodCourtFragment3.lastSessionIndex = position;
            Context requireContext = foodCourtFragment3.requireContext();
            FoodCourtFragment foodCourtFragment4 = this.this$0;
            // The flag is set before the spinner is reset, so the reset cannot re-enter this
            // branch.
            foodCourtFragment4.hasPendingSlot = true;
            MainFragmentBinding mainFragmentBinding = foodCourtFragment4.binding;
            if (mainFragmentBinding != null) {
                mainFragmentBinding.sortSpinner.setSelection(foodCourtFragment4.lastSlotIndex);
                // The holder is filled only after create(), so the cancel handler, which is built
                // before the dialog exists, can reach the dialog later.
                Ref.ObjectRef dialogRef = new Ref.ObjectRef<>();
                Context requireContext2 = foodCourtFragment4.requireContext();
                AlertDialog alertDialog = new AlertDialog.Builder(requireContext2, R.style.AlertDialogTheme)
                        .setMessage(foodCourtFragment4.getString(R.string.clear_all_the_items_in_your_cart))
                        .setNegativeButton(foodCourtFragment4.getString(R.string.cancel),
                                new DialogClickHandler(foodCourtFragment4, dialogRef, 2))
                        .setPositiveButton(foodCourtFragment4.getString(R.string.clear_cart),
                                new CartClearListener(requireContext, foodCourtFragment4, 1))
                        .create();
                dialogRef.element = alertDialog;
                // Touching outside the dialog does not dismiss it, so the choice is left to the
                // buttons.
                alertDialog.setCanceledOnTouchOutside(false);
                ((AlertDialog) dialogRef.element).show();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Only logs to standard output and leaves all fragment state untouched.
        System.out.println((Object) "Nothing selected");
    }
}
