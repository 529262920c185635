/*
 * Holds the views of a time slot picker: a header, a tri-state select-all box, a slot list, a time
 * picker, a slot group and a save button. Each is stored under its layout name and again under the
 * names other screens read. Every alias is a final copy of a constructor argument, so each name
 * keeps pointing at its view for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.TriStateCheckbox;

public abstract class TimeSlotBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final CustomButton saveButton;

  @NonNull
  public final RecyclerView slotListView;

  @NonNull
  public final TextView slotTextView;

  @NonNull
  public final Group slots;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TriStateCheckbox triStateCheckBox;

  @NonNull
  public final ConstraintLayout view3;

  /**
   * view3 under the name the date picker dialog binding reads.
   */
  public final ConstraintLayout timeSlotsContainerView;
  // The same views under the names PreOrderDateDialogFragment, PreBookingDateListFragment and LocationObserver read.
  public final TriStateCheckbox selectAllCheckbox;
  public final RecyclerView slotsRecyclerView;
  public final TextView subtitleTextView;
  public final TextView titleTextView;
  public final Group slotsGroup;
  public final TimePicker slotContainer;
  // The select-all box and the save button under the names ViewClickHandler reads.
  public final TriStateCheckbox selectAllToggle;
  public final CustomButton confirmButton;

  /**
   * The arguments timeSlotTextView1, timeSlotTextView11, typeTextView and visitDateTextView3 are
   * kept in no field; timeSlotTextView10 is reachable only as subtitleTextView.
   */
  public TimeSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerTextView, CustomButton saveButton, RecyclerView slotListView,
      TextView slotTextView, Group slots, TimePicker timePicker, TextView timeSlotTextView1,
      TextView timeSlotTextView10, TextView timeSlotTextView11, TriStateCheckbox triStateCheckBox,
      TextView typeTextView, ConstraintLayout view3, TextView visitDateTextView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeSlotsContainerView = view3;
    this.headerTextView = headerTextView;
    this.saveButton = saveButton;
    this.slotListView = slotListView;
    this.slotTextView = slotTextView;
    this.slots = slots;
    this.timePicker = timePicker;
    this.triStateCheckBox = triStateCheckBox;
    this.view3 = view3;
    // triStateCheckBox, selectAllCheckbox and selectAllToggle hold one TriStateCheckbox, so state
    // read through any of the three names is the same.
    this.selectAllCheckbox = triStateCheckBox;
    this.slotsRecyclerView = slotListView;
    this.subtitleTextView = timeSlotTextView10;
    this.titleTextView = headerTextView;
    this.slotsGroup = slots;
    // slotContainer is the TimePicker, not a layout.
    this.slotContainer = timePicker;
    this.selectAllToggle = triStateCheckBox;
    // confirmButton and saveButton are the same CustomButton.
    this.confirmButton = saveButton;
  }
}
