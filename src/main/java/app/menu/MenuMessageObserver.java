/*
 * A LiveData observer for the menu fragment, with behaviour chosen by the constructor int. Mode 0
 * treats each value as the category filter title: "hide" removes the filter button, and anything
 * else shows it with the default menu label, replaced by the value when that value is non-empty.
 * Mode 1 ignores the value. Every other mode treats the value as a message: a non-empty message
 * fills and shows the header text and is also shown through AppUtils, while an empty one hides the
 * header.
 */
package app.menu;

import android.view.View;

import androidx.lifecycle.Observer;

import com.pririnex.compass.R;
import com.pririnex.daldazo.home.menu.MenuFragment;
import com.pririnex.daldazo.theme.CustomButton;

import app.AppUtils;
import app.databinding.MenuFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MenuMessageObserver implements Observer {
    /**
     * Branch selector, fixed at construction.
     */
    public final int NO_FLAGS;
    public final MenuFragment fragment;

    @Override
    public final void onChanged(Object param) {
        switch (NO_FLAGS) {
            case 0:
                MenuFragment menuFragment = this.fragment;
                // The emitted value is cast to String, so any other type throws
                // ClassCastException.
                String title = (String) param;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                MenuFragmentBinding binding;
                // areEqual is null-safe, so a null value takes the else branch and shows the
                // button with the default label.
                if (Intrinsics.areEqual(title, "hide")) {
                    binding = menuFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    CustomButton hiddenButton = binding.menuCategoryFilterButton;
                    hiddenButton.setVisibility(View.GONE);
                } else {
                    binding = menuFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    CustomButton shownButton = binding.menuCategoryFilterButton;
                    shownButton.setVisibility(View.VISIBLE);
                    binding = menuFragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    CustomButton defaultTextButton = binding.menuCategoryFilterButton;
                    // The default label is set first, so a null or empty title replaces a title
                    // left over from an earlier emission. For example, "Soups" followed by "" ends
                    // with the menu label.
                    defaultTextButton.setText(menuFragment.getString(R.string.menu));
                    boolean isEmpty;
                    if (title != null && title.length() != 0) {
                        isEmpty = false;
                    } else {
                        isEmpty = true;
                    }

                    if (!isEmpty) {
                        binding = menuFragment.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }

                        CustomButton titleButton = binding.menuCategoryFilterButton;
                        titleButton.setText(title);
                    }
                }
                break;
            case 1:
                MenuFragment ignoredFragment = this.fragment;
                String ignoredValue = (String) param;
                // In mode 1 the value is discarded; only the fragment reference is checked.
                Intrinsics.checkNotNullParameter(ignoredFragment, "this$0");
                break;
            default:
                MenuFragment messageFragment = this.fragment;
                String message = (String) param;
                Intrinsics.checkNotNullParameter(messageFragment, "this$0");
                // The message must be non-null, otherwise this throws. An empty string is allowed
                // and hides the header.
                Intrinsics.checkNotNullParameter(message, "message");
                if (message.length() > 0) {
                    MenuFragmentBinding messageBinding = messageFragment.mBinding;
                    if (messageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    messageBinding.headerText.setText(message);
                    messageBinding = messageFragment.mBinding;
                    if (messageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    messageBinding.headerText.setVisibility(View.VISIBLE);
                    // A non-empty message is both written into the header and shown as a separate
                    // message, so each emission shows it twice.
                    AppUtils.showMessage(messageFragment.getActivity(), "", message);
                } else {
                    MenuFragmentBinding emptyBinding = messageFragment.mBinding;
                    if (emptyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    // Hiding leaves the previous header text in place; it is only not visible.
                    emptyBinding.headerText.setVisibility(View.GONE);
                }
        }
    }

    public MenuMessageObserver(MenuFragment fragment, int i) {
        this.NO_FLAGS = i;
        this.fragment = fragment;
    }
}
