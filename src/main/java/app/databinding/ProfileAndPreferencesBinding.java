/*
 * Maps the screen's views into final fields once, in the constructor, and tracks changes to its
 * two variables as bits in dirtyFlags. Each setter stores its value, sets its bit under the
 * object's lock and asks for a rebind. executeBindings then takes and clears the bits in one
 * locked step and updates only the views those bits touch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.User;
import com.pririnex.daldazo.models.account.PrefaranceDTO;

/**
 * Binds the profile and preferences screen (activity_profile_and_preferences). Variables: the
 * user (its name on the first row) and the preferences (the switch shows parentsaccess); e is the
 * view snackbars attach to.
 */
public class ProfileAndPreferencesBinding extends ViewDataBinding {
  /**
   * Layout id to binding slot; mapBindings walks the root and puts each view that has one of these
   * ids into its slot.
   */
  public static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 7 are found by id; slot 0 is the root, so mapBindings is asked for 8.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.contentView, 1);
    viewIdMap.put(R.id.firstRow, 2);
    viewIdMap.put(R.id.secondRow, 3);
    viewIdMap.put(R.id.thirdRow, 4);
    viewIdMap.put(R.id.fourthRow, 5);
    viewIdMap.put(R.id.preferenceSwitch, 6);
    viewIdMap.put(R.id.progressView, 7);
  }

  @NonNull
  public final LinearLayout contentView;
  @NonNull
  public final TextView firstRow;
  @NonNull
  public final TextView secondRow;
  @NonNull
  public final TextView thirdRow;
  @NonNull
  public final TextView fourthRow;
  @NonNull
  public final SwitchCompat preferenceSwitch;
  @NonNull
  public final ProgressBar progressView;
  public final View e;
  public User mUser;
  public PrefaranceDTO mPreferences;
  /**
   * Bit 0x1 means everything, 0x2 the user and 0x4 the preferences; starting at -1 keeps a pass
   * pending even before the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;

  public ProfileAndPreferencesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
  }

  private ProfileAndPreferencesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.contentView = (LinearLayout) bindings[1];
    this.firstRow = (TextView) bindings[2];
    this.secondRow = (TextView) bindings[3];
    this.thirdRow = (TextView) bindings[4];
    this.fourthRow = (TextView) bindings[5];
    this.preferenceSwitch = (SwitchCompat) bindings[6];
    this.progressView = (ProgressBar) bindings[7];
    this.e = root;
    ((FrameLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding lets the data binding library find it again from the
    // view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  public void setUser(User user) {
    this.mUser = user;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  public void setPreferences(PrefaranceDTO preferences) {
    this.mPreferences = preferences;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any earlier setter bits are dropped, but 0x1 alone already
        // makes executeBindings write both views.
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
    long flags;
    synchronized(this) {
        flags = dirtyFlags;
        dirtyFlags = 0;
    }
    // Each mask pairs the all bit with the variable's own bit. After setPreferences alone, flags
    // is 0x4: 0x4 & 0x3 is 0, so the name is skipped, and 0x4 & 0x5 is 4, so the switch is set. A
    // null user or null name leaves the row's text as it was.
    if ((flags & 0x3L) != 0 && mUser != null && mUser.getName() != null) {
        firstRow.setText(mUser.getName());
    }
    if ((flags & 0x5L) != 0 && mPreferences != null) {
        preferenceSwitch.setChecked(mPreferences.getParentsaccess());
    }
  }
}
