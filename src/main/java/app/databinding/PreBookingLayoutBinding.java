/*
 * Abstract data-binding base for a pre-booking layout whose constructor takes the layout's views
 * in a fixed order but keeps only the root RelativeLayout as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.theme.CustomButton;

public abstract class PreBookingLayoutBinding extends ViewDataBinding {
   public final RelativeLayout rootLayout;

   public PreBookingLayoutBinding(Object component, View root, int bindingIndex, RecyclerView recyclerView, ImageView calendarImageView, TextView titleTextView, TextView subtitleTextView, RelativeLayout rootLayout, RelativeLayout contentLayout, ScrollView scrollView, LinearLayout footerLayout, CustomButton bookButton, ImageView closeImageView, Button cancelButton, CustomButton submitButton, RelativeLayout emptyStateLayout, TextView emptyMessageTextView, View timeLayout, RelativeLayout bottomLayout, ImageView emptyStateImageView, TextView extraPayAllDayButton) {
      super(component, root, bindingIndex);
      // rootLayout is the fifth view argument, after the recycler view, calendar image, title and
      // subtitle.
      this.rootLayout = rootLayout;
   }
}
