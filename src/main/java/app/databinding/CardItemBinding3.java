/*
 * Holds the views of a card row, an image, a title, a subtitle and a check mark, reached through
 * the base class fields. Nothing is bound from data here, so callers set the views themselves. The
 * dirty bit only drives the rebind cycle, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class CardItemBinding3 extends CardItemBindingBase {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // Slots from the id map: 1 card image, 2 title, 3 subtitle, 4 check image; slot 0 is the root.
    viewIdMap.put(R.id.cardImageView, 1);
    viewIdMap.put(R.id.titleTextView, 2);
    viewIdMap.put(R.id.subTitleTextView, 3);
    viewIdMap.put(R.id.checkImageView, 4);
  }

  public long dirtyFlags = -1L;

  public CardItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private CardItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order: the check image is
    // slot 4 and the subtitle slot 3. Because the paired views share a type, a wrong order would
    // put the wrong view behind a field without any error.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
