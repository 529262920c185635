/*
 * Wraps an inflated order confirmation layout so its views can be reached as typed fields. The
 * public constructor has mapBindings walk the view tree once and return an array, with the root in
 * slot 0 and each id-mapped view in its own slot. The private constructor casts those slots into
 * the fields, tags the root with this binding and requests a first rebind. There are no variables,
 * so executeBindings only clears the pending flag and callers fill the views themselves.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

/**
 * Binds the order confirmation screen (activity_myorderid): success icon, restaurant logo, order
 * number, date, QR code and the ordered items. It has no variables.
 */
public class ActivityMyOrderIdBinding extends ViewDataBinding {
  /**
   * The slot numbers here must match the indexes read in the private constructor. A mismatch hands
   * a field the wrong view or throws ClassCastException.
   */
  public static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 7 are found by id; slot 0 is the root, so mapBindings is asked for 8.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.successIcon, 1);
    viewIdMap.put(R.id.restaurantLogo, 2);
    viewIdMap.put(R.id.orderNumberText, 3);
    viewIdMap.put(R.id.dateText, 4);
    viewIdMap.put(R.id.qrCodeImage, 5);
    viewIdMap.put(R.id.orderItemsText, 6);
    viewIdMap.put(R.id.shimmerText, 7);
  }

  @NonNull
  public final AppCompatImageView successIcon;
  @NonNull
  public final ImageView restaurantLogo;
  @NonNull
  public final TextView orderNumberText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final ImageView qrCodeImage;
  @NonNull
  public final TextView orderItemsText;
  @NonNull
  public final com.romainpiel.shimmer.ShimmerTextView shimmerText;
  public long dirtyFlags = -1L;

  public ActivityMyOrderIdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The third argument is the array length, the highest slot plus one: 7 + 1 = 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
  }

  private ActivityMyOrderIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are watched, so onFieldChange never has
    // any work.
    super(bindingComponent, root, 0);
    this.successIcon = (AppCompatImageView) bindings[1];
    this.restaurantLogo = (ImageView) bindings[2];
    this.orderNumberText = (TextView) bindings[3];
    this.dateText = (TextView) bindings[4];
    this.qrCodeImage = (ImageView) bindings[5];
    this.orderItemsText = (TextView) bindings[6];
    this.shimmerText = (com.romainpiel.shimmer.ShimmerTextView) bindings[7];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
