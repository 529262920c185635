package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.pririnex.daldazo.models.foodcourt.Slot;

import com.pririnex.compass.R;

/**
 * Binds one slot card of the slot strip from its slot: the session, the entry time range and the
 * number of seats still available.
 */
public class ListGsSlotItemBinding extends SlotCardBinding {
  public static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 3 are found by id. Slot 0 is the root, so mapBindings is asked for 4.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.sessionTextView, 1);
    viewIdMap.put(R.id.timeTextView, 2);
    viewIdMap.put(R.id.availableTextView, 3);
  }

  public long dirtyFlags = -1L;

  /**
   * Dirty bit 0x1 marks a new slot; 0x2 asks for a full rebind.
   */
  @Override
  public void setSlot(Slot slot) {
    this.mSlot = slot;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public ListGsSlotItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private ListGsSlotItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    Slot slot = mSlot;
    if ((dirtyFlags & 0x3L) != 0) {
      String session = null;
      String entryTime = null;
      int available = 0;
      // A null slot leaves the texts empty and shows "0" available.
      if (slot != null) {
        session = slot.getSession();
        entryTime = slot.getEntryTime();
        available = slot.getAvailable();
      }
      TextViewBindingAdapter.setText(this.sessionTextView, session);
      TextViewBindingAdapter.setText(this.timeTextView, entryTime);
      TextViewBindingAdapter.setText(this.availableTextView, Integer.toString(available));
    }
  }
}
