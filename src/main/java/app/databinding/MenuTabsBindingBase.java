/*
 * Holds the menu screen's tab strip and pager as final fields for a subclass to fill. It binds no
 * variables, and the tab strip and pager are only stored; nothing here connects them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base of the menu pager: the tab strip and the pager it drives.
 */
public abstract class MenuTabsBindingBase extends ViewDataBinding {

    public final TabLayout menuTabLayout;
    public final ViewPager2 menuViewPager;

    public MenuTabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
         , TabLayout menuTabLayout
         , ViewPager2 menuViewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuTabLayout = menuTabLayout;
        this.menuViewPager = menuViewPager;
    }
}
