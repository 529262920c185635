/*
 * Maps twelve views of the settings layout into the parent's fields, then copies them into
 * row-named fields, and the root into e, for the screen code that reads those names. Dirty bit 1
 * comes from invalidateAll and bit 2 from setPreferences. executeBindings clears both under the
 * lock and, when either is set and preferences exist, sets the parental switch's checked state
 * from them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomSwitch;
import com.pririnex.daldazo.models.account.PrefaranceDTO;

/**
 * Settings screen with a parental URL switch, access buttons, a preference list and legal links.
 * The preferences variable sets the parental access switch; otherwise executeBindings only clears
 * the flags.
 */
public class SettingsBinding extends ProgressDialogBinding {
   /**
    * Slots 1 to 11 hold id-only views; with the root at 0, mapBindings needs a size of 12.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags = -1L;
   // The views under the names the account settings screen (home.account.ManagePreferencesActivity)
   // reads; e is the view its snackbars attach to.
   public final ProgressBar progressView;
   public final LinearLayout contentView;
   public final Button firstRow;
   public final Button secondRow;
   public final CustomSwitch flavorRow;
   public final TextView thirdRow;
   public final TextView fourthRow;
   public final CustomButton fifthRow;
   public final TextView countryRow;
   public final View e;
   /**
    * This is a plain field that is not observed, so a change inside the object shows only after
    * setPreferences or invalidateAll.
    */
   public PrefaranceDTO mPreferences;

   static {
      viewIndexMap.put(R.id.container, 1);
      viewIndexMap.put(R.id.accessParentalURLSwitch, 2);
      viewIndexMap.put(R.id.accessURLButton, 3);
      viewIndexMap.put(R.id.openAccessURLButton, 4);
      viewIndexMap.put(R.id.preferencesListRecyclerView, 5);
      viewIndexMap.put(R.id.applyPreferenceButton, 6);
      viewIndexMap.put(R.id.tncLinkTextView, 7);
      viewIndexMap.put(R.id.privacyPolicyLinkTextView, 8);
      viewIndexMap.put(R.id.legalNoticeTextView, 9);
      viewIndexMap.put(R.id.appVersionTextView, 10);
      viewIndexMap.put(R.id.progressBar, 11);
   }

   public SettingsBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexMap));
   }

   private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The parent receives views in its own order, with the switch at slot 2 first and the terms
      // link at slot 7 last; the aliases below read the parent's fields, so they must follow this
      // call.
      super(bindingComponent, root, 0, (CustomSwitch)bindings[2], (Button)bindings[3], (TextView)bindings[10], (CustomButton)bindings[6], (LinearLayout)bindings[1], (TextView)bindings[9], (Button)bindings[4], (RecyclerView)bindings[5], (TextView)bindings[8], (ProgressBar)bindings[11], (TextView)bindings[7]);
      this.progressView = this.progress;
      this.contentView = this.maincard;
      this.firstRow = this.button;
      this.secondRow = this.offersfetchbutton;
      this.flavorRow = this.daysswitch;
      this.thirdRow = this.totalAmount;
      this.fourthRow = this.producttext;
      this.fifthRow = this.downloadButtonMonth;
      this.countryRow = this.mainproductname;
      // e is the inflated root itself, not a mapped child view.
      this.e = root;
      ((ConstraintLayout)bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   /** Binds the user's preferences: the parental access switch shows their parentsaccess. */
   public void setPreferences(PrefaranceDTO preferences) {
      this.mPreferences = preferences;
      synchronized(this) {
         // OR keeps a pending bit 1, so a set right after inflation still runs the check once in a
         // single pass.
         this.dirtyFlags |= 2L;
      }
      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         // The flags are taken and reset under the lock so that a setPreferences call during the
         // pass sets bit 2 again for the next pass.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // Bit 1 or 2 triggers the update; for example, flags of 2 give 2 & 3 = 2. With null
      // preferences, the switch keeps its current state.
      if ((flags & 3L) != 0 && this.mPreferences != null) {
         this.daysswitch.setChecked(this.mPreferences.getParentsaccess());
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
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
         // Assigning 1 leaves bit 2 clear, but the 3 mask in executeBindings still covers bit 1,
         // so the switch is rebound.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
