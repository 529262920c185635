/*
 * Exposes a SwipeRefreshLayout as the one final field of the binding. The constructor accepts 27
 * views and passes the binding component, root and local field count to ViewDataBinding. It keeps
 * only the swipeRefreshLayout argument as a field, so the other views are reached through the root
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;
import com.pririnex.daldazo.views.CustomProgressLayout;

public abstract class SwipeRefreshBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * swipeRefreshLayout is the fourteenth of the 27 view parameters. Its neighbours include
     * several CardViews, CustomButtons, TextViews and LinearLayouts that share a type, so callers
     * must match positions exactly or the wrong view becomes the field.
     */
    public SwipeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cardTitle,
                                  TextView textView2, CustomProgressLayout customProgressLayout2, RecyclerView goalsRecycler,
                                  CardView weeklyCard, RadioGroup onlyBillRadio, RecyclerView favouritesRecycler,
                                  CustomButton customButton, RadioButton radioButton, CardView moveOutCard,
                                  AppCompatEditText editText, TextView textView5, LinearLayout linearLayout,
                                  SwipeRefreshLayout swipeRefreshLayout, CustomButton customButton3, AppCompatTextView textView6,
                                  LinearLayout linearLayout3, TextView textView11, CardView cardView, TextView textView13,
                                  TextView tabDots, CardView cardView2, CustomButton customButton5,
                                  CustomTextView chartTitles, CustomTextView textView26, CustomTextView textView27,
                                  CustomTextView textView29) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
