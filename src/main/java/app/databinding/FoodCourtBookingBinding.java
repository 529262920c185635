/*
 * Binds the food court booking screen to a FoodCourtViewModel. The constructor maps fifty-five
 * views into the parent's fields, and two of them take data: the header image's visibility and the
 * selected-date text. Dirty bits come from three sources: invalidateAll sets 4, setViewModel sets
 * 2, and onFieldChange sets 1 when its single observed field reports a change. executeBindings
 * takes and clears them under the lock, reads the selected date from the view model whenever any
 * of the three is set, and sets the header visibility only on a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.AppUtils;
import app.foodcourt.listeners.FoodCourtViewModel;
import com.pririnex.daldazo.models.prebooking.PreBookingDate;

import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomSwitch;

import me.relex.circleindicator.CircleIndicator2;

public class FoodCourtBookingBinding extends MainFragmentBinding {
   /**
    * Maps id-only views to slots 4 to 54; slots 0 to 3 are the views whose tags the constructor
    * clears, and 55 is the array size.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIndexMap.put(R.id.offerBanner, 4);
      viewIndexMap.put(R.id.foodCourtNameLayout, 5);
      viewIndexMap.put(R.id.backButton, 6);
      viewIndexMap.put(R.id.chooseFoodCourtButton, 7);
      viewIndexMap.put(R.id.foodCourtTopBarrier, 8);
      viewIndexMap.put(R.id.bookFuturePassCard, 9);
      viewIndexMap.put(R.id.cafePassChangeDate_TextView, 10);
      viewIndexMap.put(R.id.bookNextPassCard, 11);
      viewIndexMap.put(R.id.bookNextPass_ImageView, 12);
      viewIndexMap.put(R.id.bookNextPass_Button, 13);
      viewIndexMap.put(R.id.title1, 14);
      viewIndexMap.put(R.id.subTitle1, 15);
      viewIndexMap.put(R.id.filterSlotBookingRecyclerView, 16);
      viewIndexMap.put(R.id.indicator, 17);
      viewIndexMap.put(R.id.swipeRefreshLayout, 18);
      viewIndexMap.put(R.id.restaurantLayout, 19);
      viewIndexMap.put(R.id.nestedScrollView, 20);
      viewIndexMap.put(R.id.globalSearchView, 21);
      viewIndexMap.put(R.id.globalSearchIcon, 22);
      viewIndexMap.put(R.id.globalSearchOverHead, 23);
      viewIndexMap.put(R.id.currentSessionTextView, 24);
      viewIndexMap.put(R.id.spinner, 25);
      viewIndexMap.put(R.id.sessionTextView, 26);
      viewIndexMap.put(R.id.changeSessionTextView, 27);
      viewIndexMap.put(R.id.foodCourtBannersRecyclerView, 28);
      viewIndexMap.put(R.id.foodCourtBannerIndicator, 29);
      viewIndexMap.put(R.id.orderTypeTitleTextView, 30);
      viewIndexMap.put(R.id.viewMenuSwitch, 31);
      viewIndexMap.put(R.id.topBarrier, 32);
      viewIndexMap.put(R.id.errorMessage, 33);
      viewIndexMap.put(R.id.horizontalFlowRecyclerView, 34);
      viewIndexMap.put(R.id.slotBookingRecyclerView, 35);
      viewIndexMap.put(R.id.restaurantRecyclerView, 36);
      viewIndexMap.put(R.id.viewPassCardView, 37);
      viewIndexMap.put(R.id.textView15, 38);
      viewIndexMap.put(R.id.textView23, 39);
      viewIndexMap.put(R.id.showSlotsTextView, 40);
      viewIndexMap.put(R.id.viewPassTextView, 41);
      viewIndexMap.put(R.id.errorCardView, 42);
      viewIndexMap.put(R.id.errorCardTextView, 43);
      viewIndexMap.put(R.id.closeErrorImageView, 44);
      viewIndexMap.put(R.id.notificationBadgeLayout, 45);
      viewIndexMap.put(R.id.badgeLayout, 46);
      viewIndexMap.put(R.id.notificationImageView, 47);
      viewIndexMap.put(R.id.tvBadgeNumber, 48);
      viewIndexMap.put(R.id.chooseDateButton, 49);
      viewIndexMap.put(R.id.cartView, 50);
      viewIndexMap.put(R.id.cartnImageView, 51);
      viewIndexMap.put(R.id.cartCardRound, 52);
      viewIndexMap.put(R.id.cartItemCountButton, 53);
      viewIndexMap.put(R.id.progressCircular, 54);
   }

   public FoodCourtBookingBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, null, viewIndexMap));
   }

   private FoodCourtBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 1 gives this binding the single observed slot that onFieldChange
      // checks as id 0.
      super(bindingComponent, root, 1, (AppCompatImageView)bindings[3], (AppCompatImageButton)bindings[6], (RelativeLayout)bindings[46], (CardView)bindings[9], (CustomButton)bindings[13], (CardView)bindings[11], (ImageView)bindings[12], (TextView)bindings[10], (TextView)bindings[1], (CardView)bindings[52], (TextView)bindings[53], (ConstraintLayout)bindings[50], (AppCompatImageView)bindings[51], (TextView)bindings[27], (TextView)bindings[49], (AppCompatTextView)bindings[7], (ImageView)bindings[44], (TextView)bindings[24], (TextView)bindings[43], (CardView)bindings[42], (TextView)bindings[33], (RecyclerView)bindings[16], (CircleIndicator2)bindings[29], (RecyclerView)bindings[28], (LinearLayout)bindings[5], (Barrier)bindings[8], (ImageView)bindings[22], (TextView)bindings[23], (ConstraintLayout)bindings[21], (RecyclerView)bindings[34], (CircleIndicator2)bindings[17], (NestedScrollView)bindings[20], (RelativeLayout)bindings[45], (AppCompatImageView)bindings[47], (View)bindings[4], (TextView)bindings[30], (ConstraintLayout)bindings[54], (ConstraintLayout)bindings[19], (RecyclerView)bindings[36], (TextView)bindings[26], (TextView)bindings[40], (RecyclerView)bindings[35], (Spinner)bindings[25], (TextView)bindings[15], (SwipeRefreshLayout)bindings[18], (TextView)bindings[38], (TextView)bindings[39], (TextView)bindings[14], (Barrier)bindings[32], (TextView)bindings[48], (CustomSwitch)bindings[31], (CardView)bindings[37], (TextView)bindings[41]);
      // Clears the layout tags of the two bound views and of slots 0 and 2, then registers this
      // binding on the root.
      this.headerImageView.setTag(null);
      this.selectedDateTextView.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      ((ConstraintLayout)bindings[2]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Snapshots and resets under the lock so that a change arriving mid-pass sets bits for
         // another pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      FoodCourtViewModel viewModel = this.mViewModel;
      if ((dirtyFlags & 4L) != 0L) {
         dirtyFlags |= AppUtils.getFlavor() == "bonappetit" ? 16L : 8L;
      }

      // Any of bits 1, 2 or 4 triggers the date refresh; for example, after setViewModel the flags
      // are 2, and 2 & 7 = 2, so the label is read again.
      long selectedDateChanged = 7L & dirtyFlags;
      String selectedDateText = null;
      if (selectedDateChanged != 0L) {
         // The view model holds the chosen date itself (not a LiveData), so it is read on each
         // pass and not observed.
         PreBookingDate selectedDate = viewModel != null ? viewModel.selectedDate : null;
         if (selectedDate != null) {
            selectedDateText = selectedDate.getLabel();
         }
      }

      // Visibility depends only on the build flavor, so it is set once per full invalidate and not
      // on view model or date changes; 8 and 0 are View.GONE and View.VISIBLE.
      if ((dirtyFlags & 4L) != 0L) {
         // Hidden for the bonappetit flavor
         this.headerImageView.setVisibility(AppUtils.getFlavor() == "bonappetit" ? 8 : 0);
      }

      if (selectedDateChanged != 0L) {
         TextView textView = this.selectedDateTextView;
         // A null label, from a missing view model or date, leaves the previous text in place;
         // otherwise the label fills the selected_date string resource.
         if (selectedDateText != null) {
            textView.setText(textView.getResources().getString(R.string.selected_date, selectedDateText));
         }
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local field 0 is observed; any other id is ignored and reports no change.
      if (localFieldId != 0) {
         return false;
      }

      androidx.lifecycle.LiveData<?> selectedDate = (androidx.lifecycle.LiveData<?>)object;
      // Field id 0 means the observed object as a whole changed; it sets bit 1 so the next pass
      // rereads the date.
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, dropping bits 1 and 2, since bit 4 alone already makes both
         // the date block and the header block run.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public void setViewModel(FoodCourtViewModel viewModel) {
      // The model is stored before the flag is set, so the rebind that requestRebind schedules
      // reads the new model.
      this.mViewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(25);
      this.requestRebind();
   }
}
