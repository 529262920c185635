/*
 * Tells DiffUtil how to compare two Foodorderlist entries. Content sameness goes by equal food ids
 * and item sameness by Objects.equals on the whole entries, so two nulls count as equal in both.
 */
package com.pririnex.daldazo.models.account;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class FoodOrderedDiffUtil extends DiffUtil.ItemCallback<Foodorderlist> {
    @Override
    public boolean areContentsTheSame(Foodorderlist oldItem, Foodorderlist newItem) {
        return Objects.equals(oldItem.getFoodid(), newItem.getFoodid());
    }

    @Override
    public boolean areItemsTheSame(Foodorderlist oldItem, Foodorderlist newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
