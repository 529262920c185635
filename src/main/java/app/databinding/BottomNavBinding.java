package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base for layouts with a root ConstraintLayout and a BottomNavigationView. Both references are
 * fixed once the constructor runs.
 */
public abstract class BottomNavBinding extends ViewDataBinding {
   public final ConstraintLayout rootLayout;
   public final BottomNavigationView bottomNavigationView;
   /** The bottom navigation (R.id.nav_view) under the name HomeDashboardActivity uses. */
   public final BottomNavigationView navView;

   /**
    * The root and the navigation view under the names the dashboard and its binding read.
    */
   public final ConstraintLayout container;

   public BottomNavBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, BottomNavigationView bottomNavigationView) {
      super(bindingComponent, root, localFieldCount);
      this.container = rootLayout;
      this.rootLayout = rootLayout;
      this.bottomNavigationView = bottomNavigationView;
      this.navView = bottomNavigationView;
   }
}
