/*
 * Binds an error layout that has two Lottie animations, two message texts, a bundle text and a
 * retry button. The public constructor has mapBindings collect the views by id into an array. The
 * private constructor casts each slot, hands the views to LottieErrorBinding, clears the outer
 * layout's tag, registers the binding on the root and marks it dirty. No variables are bound, so
 * executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomButton;

public class ErrorStateBinding extends LottieErrorBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed; it
   * holds the outer ConstraintLayout that the private constructor reads.
   */
  public static final SparseIntArray viewIdToIndex;
  public long dirtyFlags = -1;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.bundleTextView, 1);
    viewIdToIndex.put(R.id.lottieAnimationView, 2);
    viewIdToIndex.put(R.id.UnauthorizedLottieAnimationView, 3);
    viewIdToIndex.put(R.id.unauthorizedErrorText, 4);
    viewIdToIndex.put(R.id.errorText, 5);
    viewIdToIndex.put(R.id.retry, 6);
  }

  public ErrorStateBinding(DataBindingComponent bindingComponent, View root) {
    // 7 is one more than the highest index in viewIdToIndex, so adding a mapped view means raising
    // this count too.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdToIndex));
  }

  private ErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LottieAnimationView) bindings[3], (TextView) bindings[1],
        (TextView) bindings[5], (LottieAnimationView) bindings[2], (CustomButton) bindings[6],
        (TextView) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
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
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    return false;
  }
}
