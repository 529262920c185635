/*
 * Holds the views of an order details layout so code can read and fill them directly: text rows,
 * an icon, an item list, a chip, an amount text and an action button. The constructor stores each
 * view it keeps once in a final field, and it exposes statusText a second time as numWeeks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

public abstract class OrderDetailsBinding4 extends ViewDataBinding {

  public final LinearLayout actionRow;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView iconImage;

  public final RecyclerView itemsList;

  public final AppCompatTextView statusText;

  /**
   * A Material Chip, so besides text it can carry a checked state and chip icons.
   */
  public final Chip chip;

  public final CustomTextView amountText;

  public final CustomButton actionButton;

  public final AppCompatTextView dateText;

  public final AppCompatTextView timeText;

  public final AppCompatTextView totalText;

  public final AppCompatTextView noteText;
  // The weeks text under its id name, read by OptionClickListener.
  public final AppCompatTextView numWeeks;

  /**
   * Arguments are positional, and many are AppCompatTextView, so a subclass that passes them out
   * of order compiles yet fills the wrong fields. statusText, the eleventh view argument, is the
   * one that also becomes numWeeks.
   */
  public OrderDetailsBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatTextView actionLabel, LinearLayout actionRow,
                              AppCompatTextView titleText, AppCompatTextView subtitleText, View topDivider,
                              View middleDivider, View divider, AppCompatImageView iconImage,
                              RecyclerView itemsList, AppCompatTextView labelText, AppCompatTextView statusText,
                              Chip chip, CustomTextView amountText, AppCompatTextView valueText,
                              CustomButton actionButton, AppCompatTextView hintText, AppCompatTextView dateText,
                              AppCompatTextView timeText, LinearLayout detailsRow, LinearLayout footerLayout,
                              AppCompatTextView totalText, AppCompatTextView emptyText, AppCompatTextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRow = actionRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.itemsList = itemsList;
    this.statusText = statusText;
    this.chip = chip;
    this.amountText = amountText;
    this.actionButton = actionButton;
    this.dateText = dateText;
    this.timeText = timeText;
    this.totalText = totalText;
    this.noteText = noteText;
    // This is an alias, not a copy: text set through numWeeks is what statusText shows.
    this.numWeeks = statusText;
  }
}
