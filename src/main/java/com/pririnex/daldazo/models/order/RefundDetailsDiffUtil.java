/*
 * Tells RecyclerView's DiffUtil how to compare RefundDetails rows: identity by full equality,
 * contents by title only.
 */
package com.pririnex.daldazo.models.order;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class RefundDetailsDiffUtil extends DiffUtil.ItemCallback<RefundDetails> {
   @Override
   public boolean areContentsTheSame(RefundDetails oldItem, RefundDetails newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      boolean same;
      if (Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle())) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public boolean areItemsTheSame(RefundDetails oldItem, RefundDetails newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      boolean same;
      // Null-safe equals on the whole objects.
      if (Intrinsics.areEqual(oldItem, newItem)) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }
}
