/*
 * Abstract base for a slot row binding. It stores the row's count texts, time texts, card,
 * progress and status views in fields, and holds the current slot in the public mSlot field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.foodcourt.Slot;

public abstract class SlotItemBaseBinding extends ViewDataBinding {
  /**
   * Read by SlotItemBinding's executeBindings(). A null value there leaves the counts at 0 and the
   * time texts null.
   */
  public Slot mSlot;

  public final TextView availableTextView;

  public final TextView bookedTextView;

  public final TextView exitByTextView;

  public final TextView passProgressTextView;

  public final CardView cardView;

  public final ProgressBar progressBar;

  public final TextView entryTimeTextView;

  public final TextView slotBookTextView;

  public final LinearLayout slotStatusView;

  public final CardView statusCardView;

  public final TextView maxSeatsTextView;
  // The selected tile text under the name SlotAdapter reads.
  public final TextView selectedTileTextView;

  /**
   * The views arrive in a fixed positional order. SlotItemBinding's constructor supplies them from
   * its mapped slot array, and the card view in slot 0 is the row's root.
   */
  public SlotItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView availableTextView, TextView bookedTextView, ConstraintLayout constraintLayout4,
      TextView exitByTextView, TextView dietaryTextView2, TextView dietaryTextView5,
      LinearLayout linearLayout6, LinearLayout linearLayout8, LinearLayout linearLayout9,
      TextView passProgressTextView, CardView cardView, ProgressBar progressBar,
      TextView entryTimeTextView, TextView selectedTileTextView, TextView slotBookTextView,
      LinearLayout slotStatusView, CardView statusCardView, TextView maxSeatsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableTextView = availableTextView;
    this.bookedTextView = bookedTextView;
    this.exitByTextView = exitByTextView;
    this.passProgressTextView = passProgressTextView;
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.entryTimeTextView = entryTimeTextView;
    this.slotBookTextView = slotBookTextView;
    this.slotStatusView = slotStatusView;
    this.statusCardView = statusCardView;
    this.maxSeatsTextView = maxSeatsTextView;
    // selectedTileTextView is assigned last but is the fourteenth argument. The argument position,
    // not the assignment order, decides which view it is.
    this.selectedTileTextView = selectedTileTextView;
  }

  /**
   * SlotItemBinding stores the slot here and sets a dirty bit. The views change only when its executeBindings()
   * runs.
   */
  public abstract void bindSlot(Slot slot);
}
