/*
 * Lets a RecyclerView diff decide whether two PreBookingDate entries are the same item and whether
 * the row must be rebound.
 */
package com.pririnex.daldazo.models.prebooking;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class PreBookingDateDiffUtil extends DiffUtil.ItemCallback<PreBookingDate> {
    @Override
    public boolean areContentsTheSame(PreBookingDate oldItem, PreBookingDate newItem) {
        // A change to the selected flag alone makes the contents differ, so the row is rebound
        // even when the id is unchanged.
        return Objects.equals(oldItem.getId(), newItem.getId())  && oldItem.isSelected() == newItem.isSelected();
    }

    @Override
    public boolean areItemsTheSame(PreBookingDate oldItem, PreBookingDate newItem) {
        // Objects.equals treats two null ids as equal, so two entries that both lack an id count
        // as the same item.
        return Objects.equals(oldItem.getId(), newItem.getId());
    }
}
