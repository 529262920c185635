/*
 * Binds one slot row. It maps eighteen views, keeps the current slot in mSlot and writes three
 * counts and two times from that slot into five text views. bindSlot stores a slot and sets bit
 * 0x1, invalidateAll() assigns 0x2, and each requests a rebind. executeBindings() snapshots and
 * clears the flags, then reads the slot and writes the texts if either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.foodcourt.Slot;

/**
 * Slot row binding. executeBindings() fills the available, booked, exit-by, entry-time and max-seats texts from
 * mSlot.
 */
public class SlotItemBinding extends SlotItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids for views the binding does not write map to slots 6 to 17. Slots 0 to 5, the card root
    // and the five bound texts, are filled by mapBindings from the views' binding tags instead.
    sViewsWithIds.put(R.id.constraintLayout4, 6);
    sViewsWithIds.put(R.id.linearLayout8, 7);
    sViewsWithIds.put(R.id.linearLayout6, 8);
    sViewsWithIds.put(R.id.linearLayout9, 9);
    sViewsWithIds.put(R.id.dietaryTextView5, 10);
    sViewsWithIds.put(R.id.selectedTileTextView, 11);
    sViewsWithIds.put(R.id.dietaryTextView2, 12);
    sViewsWithIds.put(R.id.slotStatusView, 13);
    sViewsWithIds.put(R.id.statusCardView, 14);
    sViewsWithIds.put(R.id.passProgressTextView, 15);
    sViewsWithIds.put(R.id.slotBookTextView, 16);
    sViewsWithIds.put(R.id.progressBar, 17);
  }

  /**
   * Bit 0x1 means the slot changed and bit 0x2 means a full rebind. invalidateAll() at the end of the
   * constructor replaces this -1.
   */
  public long dirtyFlags = -1;

  public SlotItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private SlotItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow SlotItemBaseBinding's parameter order. So slot 1, the max-seats text,
    // is passed last, and slot 0, the card, is the cardView argument.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[6], (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[10], (LinearLayout) bindings[8], (LinearLayout) bindings[7], (LinearLayout) bindings[9], (TextView) bindings[15], (CardView) bindings[0], (ProgressBar) bindings[17], (TextView) bindings[4], (TextView) bindings[11], (TextView) bindings[16], (LinearLayout) bindings[13], (CardView) bindings[14], (TextView) bindings[1]);
    // The card root and the views whose text executeBindings() writes have their binding tags
    // cleared, now that mapping has read them.
    this.availableTextView.setTag(null);
    this.bookedTextView.setTag(null);
    this.exitByTextView.setTag(null);
    this.cardView.setTag(null);
    this.entryTimeTextView.setTag(null);
    this.maxSeatsTextView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so a pending 0x1 is dropped. 0x2 alone still passes the 0x3
      // mask in executeBindings().
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Works on a local snapshot of the flags. A bindSlot that arrives after the reset sets 0x1
    // anew and is handled by the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String javaLangString = null;
    java.lang.String javaLangString1 = null;
    int slotBooked = 0;
    java.lang.String javaLangString2 = null;
    int slotAvailable = 0;
    java.lang.String javaLangString3 = null;
    String javaLangString4 = null;
    // Read once into a local, so all values come from the same slot even if bindSlot replaces
    // mSlot meanwhile.
    com.pririnex.daldazo.models.foodcourt.Slot slot = mSlot;
    int slotMax_seats = 0;

    // If either bit is set, the slot is read and its three counts turned into decimal strings. For
    // example, max_seats 40, available 12 and booked 28 give "40", "12" and "28".
    if ((dirtyFlags & 0x3L) != 0) {



      // With a null slot, the counts stay 0 and the times stay null. The three count texts then
      // get "0" and the two time texts get null.
      if (slot != null) {
        // read slot.entryTime
        javaLangString = slot.getEntryTime();
        // read slot.max_seats
        slotMax_seats = slot.getMax_seats();
        // read slot.available
        slotAvailable = slot.getAvailable();
        // read slot.exitBy
        javaLangString1 = slot.getExitBy();
        // read slot.booked
        slotBooked = slot.getBooked();
      }


      // read (Integer.toString(slot.max_seats))
      javaLangString2 = Integer.toString(slotMax_seats);
      // read (Integer.toString(slot.available))
      javaLangString3 = Integer.toString(slotAvailable);
      // read (Integer.toString(slot.booked))
      javaLangString4 = Integer.toString(slotBooked);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableTextView, javaLangString3);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookedTextView, javaLangString4);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exitByTextView, javaLangString1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entryTimeTextView, javaLangString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxSeatsTextView, javaLangString2);
    }
  }

  @Override
  public void bindSlot(Slot Slot) {
    this.mSlot = Slot;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    // Several bindSlot calls made before the scheduled rebind fires lead to one executeBindings()
    // pass, which reads only the latest mSlot.
    super.requestRebind();
  }
}
