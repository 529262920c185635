/*
 * Exposes the CardView of a user info layout as the single final field, through either of two
 * constructors with different view parameter lists. Both pass the binding component, root and
 * local field count to ViewDataBinding and keep only the cardView argument.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.theme.CustomTextView;

public abstract class UserInfoBinding extends ViewDataBinding {
    public final CardView cardView;

    /**
     * Nine-view form, with cardView third. UserInfoBindingImpl calls this one.
     */
    public UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button,
                              Button button2, CardView cardView, TextView divider, TextView textView18,
                              TextView textView20, TextView textView21, TextView textView22, CustomTextView userNameTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    /**
     * Twenty-one-view form, with cardView as the nineteenth parameter. Several neighbouring
     * parameters share the ImageView, TextView and LinearLayout types, so argument order alone
     * decides which view is cardView.
     */
    public UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout,
                              ImageView imageView, TextView textView, LinearLayout linearLayout2, ImageView imageView2,
                              ImageView imageView3, Button button, ImageView imageView4, TextView textView2,
                              LinearLayout linearLayout3, TextView textView3, TextView textView4, TextView textView5,
                              TextView textView6, TextView textView7, LinearLayout linearLayout4, ImageView imageView5,
                              TextView textView8, CardView cardView, RelativeLayout relativeLayout, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
