/*
 * A click listener for the menu screen whose behaviour depends on the int given to its
 * constructor. A value of 0 opens the fragment's options popup anchored on the choose-date button,
 * with popup code 1. Any other value shows a dialog asking whether to clear every item from the
 * cart. Both branches read fields of the given MenuFragment directly and throw if the binding or
 * view model has not been assigned yet.
 */
package app.menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.AndroidViewModel;

import com.pririnex.compass.R;
import com.pririnex.daldazo.home.menu.MenuFragment;

import app.databinding.MenuFragmentBinding;
import app.menu2.DialogChoiceListener;
import ui.wallet.WalletDialogClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ClearCartClickListener implements android.view.View.OnClickListener {
    /**
     * Branch selector, fixed at construction: 0 means the date popup, and every other value means
     * the clear-cart dialog.
     */
    public final int NO_FLAGS;
    public final MenuFragment fragment;

    @Override
    public final void onClick(View it) {
        switch (NO_FLAGS) {
            case 0:
                MenuFragment dateFragment = this.fragment;
                Intrinsics.checkNotNullParameter(dateFragment, "this$0");
                MenuFragmentBinding dateBinding = dateFragment.mBinding;
                // If the click arrives before the fragment has assigned mBinding, this throws
                // instead of failing later on a null binding.
                if (dateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                TextView chooseDateButton = dateBinding.chooseDateButton;
                Intrinsics.checkNotNullExpressionValue(chooseDateButton, "mBinding.chooseDateButton");
                dateFragment.showOptionsPopup(chooseDateButton, 1);
                break;
            default:
                MenuFragment menuFragment = this.fragment;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                AndroidViewModel viewModel = menuFragment.viewModel;
                // The dialog needs the view model, both for its message text and for the clear
                // action, so an unset view model throws here.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // getActivity returns null for a detached fragment, and checkNotNull then throws
                // before any dialog is built.
                Context activity = menuFragment.getActivity();
                Intrinsics.checkNotNull(activity);
                // The message comes from the application's resources, while the button labels and
                // the dialog itself use the activity context.
                String message = viewModel.getApplication().getString(R.string.clear_all_the_items_in_your_cart);
                String cancelText = activity.getString(R.string.cancel);
                DialogChoiceListener dismissListener = DialogChoiceListener.DISMISS;
                String clearText = activity.getString(R.string.clear_cart);
                // The positive button gets a listener built from the activity, the view model and
                // mode 1. The negative button reuses the shared DISMISS listener.
                WalletDialogClickListener clearListener = new WalletDialogClickListener(activity, viewModel, 1);
                AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setMessage(message)
                        .setNegativeButton(cancelText, dismissListener)
                        .setPositiveButton(clearText, clearListener)
                        .create();
                // Outside taps never close the dialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
        }
    }

    public ClearCartClickListener(MenuFragment fragment, int i) {
        this.NO_FLAGS = i;
        this.fragment = fragment;
    }
}
