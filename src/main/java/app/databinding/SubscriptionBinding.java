/*
 * Exposes a logo image and two text views as final fields, filled from the first three of the four
 * view parameters in order: logo, discount, header. The constructor hands the binding component,
 * root and local field count to ViewDataBinding before assigning them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionBinding extends ViewDataBinding {
    public final AppCompatImageView logoImageView;
    public final AppCompatTextView discountTextView;
    public final AppCompatTextView subscribeHeaderTextView;

    public SubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView logoSubscriptionIV,
                                  AppCompatTextView subDiscPrcntg, AppCompatTextView subscribeHeader, AppCompatTextView subscribeSubHeaderTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImageView = logoSubscriptionIV;
        this.discountTextView = subDiscPrcntg;
        this.subscribeHeaderTextView = subscribeHeader;
    }
}
