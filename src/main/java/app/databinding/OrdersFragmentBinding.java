/*
 * Abstract data-binding base for an orders screen. The constructor keeps seven of the layout's
 * views as fields and also stores three of them a second time under other names, so both sets of
 * names refer to the same objects.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

public abstract class OrdersFragmentBinding extends ViewDataBinding {
   public final CustomButton actionButton;
   public final LinearLayout contentLayout;
   public final TextView errorTextView;
   public final RecyclerView recyclerView;
   public final ConstraintLayout rootLayout;
   public final Toolbar toolbar;
   public final CustomTextView titleTextView;
   // The same views under the names CartSummaryActivity and its observers read.
   public final CustomButton checkoutButton;
   public final ConstraintLayout loadingOverlay;
   public final CustomTextView headerView;

   public OrdersFragmentBinding(Object component, View root, int bindingIndex, RecyclerView recyclerView, CustomTextView titleTextView, ConstraintLayout headerLayout, LinearLayout footerLayout, NestedScrollView nestedScrollView, LinearLayout contentLayout, CustomButton actionButton, ConstraintLayout rootLayout, Toolbar toolbar, TextView errorTextView) {
      super(component, root, bindingIndex);
      this.recyclerView = recyclerView;
      this.titleTextView = titleTextView;
      this.contentLayout = contentLayout;
      this.actionButton = actionButton;
      this.rootLayout = rootLayout;
      this.toolbar = toolbar;
      this.errorTextView = errorTextView;
      // checkoutButton, loadingOverlay and headerView are aliases of actionButton, rootLayout and
      // titleTextView; a change through one name shows through the other, e.g. hiding
      // loadingOverlay hides rootLayout itself.
      this.checkoutButton = actionButton;
      this.loadingOverlay = rootLayout;
      this.headerView = titleTextView;
   }
}
