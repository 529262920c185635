/*
 * Binds one food item card, with three variables feeding three groups of views. Each setter stores
 * its value, sets its own dirty bit and requests a rebind. executeBindings then takes and clears
 * the bits under the lock and updates only the groups whose bit, or the full-rebind bit 0x8, is
 * set. The 41 id-mapped views and the root card reach the parent as constructor arguments, so most
 * of them are only exposed to callers and not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pririnex.compass.R;

/**
 * Binds one food item card of the menu list: the food item gives the name, short description and
 * displayed price, the quantity gives the count text and the selection marks the card as
 * selected.
 */
public class FoodItemBinding4 extends FoodItemBinding3 {
  /**
   * Ids map to slots 1 to 41. The constructor relies on these exact numbers when it casts each
   * slot to its parameter type.
   */
  public static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 41 are found by id. Slot 0 is the root, so mapBindings is asked for 42.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.nameText, 1);
    viewIdMap.put(R.id.priceText, 2);
    viewIdMap.put(R.id.branchLayout, 3);
    viewIdMap.put(R.id.optionsList, 4);
    viewIdMap.put(R.id.descriptionText, 5);
    viewIdMap.put(R.id.calorieText, 6);
    viewIdMap.put(R.id.ratingText, 7);
    viewIdMap.put(R.id.imageLayout, 8);
    viewIdMap.put(R.id.noteEdit, 9);
    viewIdMap.put(R.id.addButtonIcon, 10);
    viewIdMap.put(R.id.detailLayout, 11);
    viewIdMap.put(R.id.sizeText, 12);
    viewIdMap.put(R.id.divider, 13);
    viewIdMap.put(R.id.tagText, 14);
    viewIdMap.put(R.id.stockText, 15);
    viewIdMap.put(R.id.optionsLayout, 16);
    viewIdMap.put(R.id.countText, 17);
    viewIdMap.put(R.id.summaryLayout, 18);
    viewIdMap.put(R.id.extraText, 19);
    viewIdMap.put(R.id.priceRowLayout, 20);
    viewIdMap.put(R.id.orderLayout, 21);
    viewIdMap.put(R.id.oldPriceText, 22);
    viewIdMap.put(R.id.discountText, 23);
    viewIdMap.put(R.id.weightText, 24);
    viewIdMap.put(R.id.foodImage, 25);
    viewIdMap.put(R.id.timeText, 26);
    viewIdMap.put(R.id.statusText, 27);
    viewIdMap.put(R.id.unitText, 28);
    viewIdMap.put(R.id.loadingBar, 29);
    viewIdMap.put(R.id.availabilityText, 30);
    viewIdMap.put(R.id.minOrderText, 31);
    viewIdMap.put(R.id.addonLayout, 32);
    viewIdMap.put(R.id.warningText, 33);
    viewIdMap.put(R.id.constraintLayout, 34);
    viewIdMap.put(R.id.vegText, 35);
    viewIdMap.put(R.id.choiceLayout, 36);
    viewIdMap.put(R.id.thumbnailImage, 37);
    viewIdMap.put(R.id.aliasText, 38);
    viewIdMap.put(R.id.titleBarrier, 39);
    viewIdMap.put(R.id.leftIcon, 40);
    viewIdMap.put(R.id.rightIcon, 41);
  }

  /**
   * Bit mask of pending work: 0x1, 0x2 and 0x4 follow the three setters, and invalidateAll sets
   * 0x8. It starts at -1 only until the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;

  /**
   * Variables: the food item (dirty bit 0x1), the chosen quantity (0x2) and the selection state
   * (0x4). Bit 0x8 asks for a full rebind.
   */
  @Override
  public void setFoodItem(com.pririnex.daldazo.models.menu.FoodItem FoodItem) {
    // The value is stored before the bit is set, so the pass requested here reads the new item.
    this.mFoodItem = FoodItem;
    synchronized(this) {
        // OR keeps the bits from other setters that have not been bound yet. For example,
        // setQuantity followed by setFoodItem before a pass gives 0x3.
        dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setQuantity(int Quantity) {
    this.mQuantity = Quantity;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  public FoodItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 42 is the array length: 41 mapped slots plus the root in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, null, viewIdMap));
  }

  private FoodItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not the slot order. The root card
    // in slot 0 is passed ninth, between slots 8 and 9.
    super(bindingComponent, root, 0
        , (com.pririnex.daldazo.theme.CustomTextView) bindings[1]
        , (com.pririnex.daldazo.theme.CustomTextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.pririnex.daldazo.theme.CustomTextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.ProgressBar) bindings[29]
        , (com.pririnex.daldazo.theme.CustomTextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.LinearLayout) bindings[32]
        , (com.pririnex.daldazo.theme.CustomTextView) bindings[33]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.ImageView) bindings[37]
        , (android.widget.TextView) bindings[38]
        , (androidx.constraintlayout.widget.Barrier) bindings[39]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.ImageView) bindings[41]
        );
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment rather than an OR. 0x8 alone already makes every group in
        // executeBindings run, because each mask there includes it.
        dirtyFlags = 0x8L;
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
        // The flags are copied and cleared in one locked step. A setter call that arrives while
        // the views are being updated then sets a fresh bit and gets another pass instead of being
        // lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // The item is read once, so all three texts come from the same object even if setFoodItem runs
    // meanwhile.
    com.pririnex.daldazo.models.menu.FoodItem foodItem = mFoodItem;
    // 0x9 is the item bit 0x1 plus the full-rebind bit 0x8. After only setQuantity the flags are
    // 0x2, 0x2 & 0x9 is 0, and the name, description and price stay as they are.
    if ((dirtyFlags & 0x9L) != 0) {
      String name = null;
      String description = null;
      String price = null;
      if (foodItem != null) {
        name = foodItem.getFoodname();
        description = foodItem.getShortdescription();
        price = foodItem.getDisplayPrice();
      }
      TextViewBindingAdapter.setText(this.nameText, name);
      TextViewBindingAdapter.setText(this.descriptionText, description);
      TextViewBindingAdapter.setText(this.priceText, price);
    }
    // 0xA is the quantity bit 0x2 plus 0x8. For a quantity of 3, the count text becomes "3".
    if ((dirtyFlags & 0xAL) != 0) {
      TextViewBindingAdapter.setText(this.countText, Integer.toString(mQuantity));
    }
    // 0xC is the selection bit 0x4 plus 0x8, so the card's selected state follows mSelected on a
    // full rebind too.
    if ((dirtyFlags & 0xCL) != 0) {
      this.cardView.setSelected(mSelected);
    }
  }
}
