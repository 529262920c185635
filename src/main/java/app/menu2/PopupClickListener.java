/*
 * Handles three kinds of click, chosen by mode. Mode 0 builds and shows a cost-center popup for a
 * payment option row, anchors it to the row's text view and hands the pick to
 * DropdownItemClickListener in mode 0. Mode 1 opens a food item with a captured url and title
 * through AppUtils.showFoodItem. Every other value widens an existing option popup when it is too
 * narrow and shows it.
 */
package app.menu2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.res.ResourcesCompat;

import com.pririnex.compass.R;

import app.AppUtils;
import app.databinding.OptionItemBinding;
import app.dialogs.FoodItemDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PopupClickListener implements View.OnClickListener {

    /**
     * 0 builds the payment popup, 1 opens a food item, and every other value shows an option
     * popup.
     */
    public final int mode;

    public final Object target;

    public final Object firstArg;

    public final Object secondArg;

    public PopupClickListener(Object target, Object firstArg, Object secondArg, int mode) {
        this.mode = mode;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:

                PaymentOptionsAdapter.DropdownViewHolder dropdownViewHolder = (PaymentOptionsAdapter.DropdownViewHolder) target;

                PaymentOptionsAdapter.PaymentOption paymentOption2 = (PaymentOptionsAdapter.PaymentOption) firstArg;
                PaymentOptionsAdapter paymentOptionsAdapter = (PaymentOptionsAdapter) secondArg;
                Intrinsics.checkNotNullParameter(dropdownViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(paymentOption2, "$paymentOptions");
                Intrinsics.checkNotNullParameter(paymentOptionsAdapter, "this$1");
                Context context = dropdownViewHolder.mBinding.textView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "mBinding.choice.context");
                View choiceView = dropdownViewHolder.mBinding.textView;
                Intrinsics.checkNotNullExpressionValue(choiceView, "mBinding.choice");
                ListPopupWindow popupWindow = new ListPopupWindow(context, null, R.attr.listPopupWindowStyle, 0);
                // The popup is the anchor's width plus 120 dp in pixels, so it reaches past the
                // row's text.
                popupWindow.setWidth(choiceView.getWidth() + ((int) AppUtils.dpToPx(context, 120.0f)));
                // 8388611 is Gravity.START, which aligns the popup with the anchor's start edge.
                popupWindow.setDropDownGravity(8388611);
                popupWindow.setAnchorView(choiceView);
                Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_grey_rounded, null);
                popupWindow.setBackgroundDrawable(drawable);
                // The popup uses the holder's filter adapter, the same one the pick handler
                // updates, so the labels and positions line up.
                popupWindow.setAdapter(dropdownViewHolder.adapter);
                // The listener gets this popup so it can dismiss it after a pick.
                popupWindow.setOnItemClickListener(new DropdownItemClickListener
                        (popupWindow, dropdownViewHolder, paymentOption2, paymentOptionsAdapter,0));
                popupWindow.show();

                break;
            case 1:

                // This branch has no null checks; the fragment's context, url and title go
                // straight to showFoodItem.
                FoodItemDialogFragment foodItemDialogFragment = (FoodItemDialogFragment) target;
                String url = (String) firstArg;
                String title = (String) secondArg;

                AppUtils.showFoodItem(foodItemDialogFragment.context, url, title, false, false, null);
                break;
            default:

                ListPopupWindow optionPopup = (ListPopupWindow) target;
                OptionItemBinding optionItemBinding = (OptionItemBinding) firstArg;
                Context popupContext = (Context) secondArg;
                Intrinsics.checkNotNullParameter(optionPopup, "$popupWindow");
                Intrinsics.checkNotNullParameter(popupContext, "$context");
                // The width only grows here. If it is below the dropdown width plus dpToPx(16), it
                // becomes that sum plus 220. For example, a width of 400 and a dpToPx of 48 give a
                // threshold of 448, so 300 becomes 668 while 500 stays.
                if (optionPopup.getWidth() < optionItemBinding.dropdownView.getWidth() + ((int) AppUtils.dpToPx(popupContext, 16.0f))) {
                    optionPopup.setWidth(optionItemBinding.dropdownView.getWidth() + ((int) AppUtils.dpToPx(popupContext, 16.0f)) + 220);
                }
                // The popup is shown whether or not its width changed.
                optionPopup.show();

                break;
        }
    }

}
