/*
 * Abstract binding for a tabbed screen: a title, a tab layout, a ViewPager2 and an empty-state
 * text inside a content layout, kept as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final TabLayout tabLayout;
    public final TextView emptyText;
    public final ViewPager2 viewPager;

    /**
     * titleText comes from the second TextView argument; the first TextView and the ProgressBar
     * are accepted but stored in no field.
     */
    public ViewPagerBinding(Object dataBindingComponent, View view, int i, TextView textView, TextView textView2, ConstraintLayout constraintLayout, ProgressBar progressBar, TabLayout tabLayout2, TextView textView3, ViewPager2 viewPager2) {
        super(dataBindingComponent, view, i);
        this.titleText = textView2;
        this.contentLayout = constraintLayout;
        this.tabLayout = tabLayout2;
        this.emptyText = textView3;
        this.viewPager = viewPager2;
    }
}
