/*
 * Binds a banner layout whose root is a CardView holding one image. The constructor maps the
 * views, passes the image to LogoBaseBinding and invalidates. After that, executeBindings,
 * hasPendingBindings and invalidateAll share mDirtyFlags under this object's lock, and no observed
 * field ever sets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.pririnex.compass.R;

public class BannerItemBinding extends LogoBaseBinding {
  /**
   * mapBindings fills a two-slot array: slot 0 is the root and slot 1 the bannerIv image, as
   * mapped here.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bannerIv, 1);
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public BannerItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private BannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        );
    ((CardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks bit 0x1 during construction, so hasPendingBindings() reports pending work from the start.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only clears the flags; no view values are written.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
