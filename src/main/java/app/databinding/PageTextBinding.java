/*
 * Holds two text views for a page layout binding: firstTextView takes the first view argument and
 * secondTextView the third, while the second and fourth arguments are only accepted.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PageTextBinding extends ViewDataBinding {
   public final TextView firstTextView;
   public final TextView secondTextView;

   public PageTextBinding(Object bindingComponent, View root, int localFieldCount, TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
      super(bindingComponent, root, localFieldCount);
      this.firstTextView = textView1;
      this.secondTextView = textView3;
   }
}
