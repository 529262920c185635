/*
 * Carries rating counters and values mapped from JSON by Gson: comment, like and total star
 * counts, a star figure, and the userlike and userstar values.
 */
package com.pririnex.daldazo.models.menu;

import com.google.gson.annotations.SerializedName;

public final class Rating {
   /**
    * Fields without an annotation use their own names as JSON keys. Being primitives, they stay at
    * 0, 0.0 or false when a key is missing, never null.
    */
   private int comments;
   private int like;
   private float star;
   @SerializedName("total_star_count")
   private int totalStarCount;
   private boolean userlike;
   private float userstar;

   public final int getComments() {
      return this.comments;
   }

   public final int getLike() {
      return this.like;
   }

   public final float getStar() {
      return this.star;
   }

   public final int getTotalStarCount() {
      return this.totalStarCount;
   }

   public final boolean getUserlike() {
      return this.userlike;
   }

   public final float getUserstar() {
      return this.userstar;
   }

   public final void setComments(int comments) {
      this.comments = comments;
   }

   public final void setLike(int like) {
      this.like = like;
   }

   public final void setStar(float star) {
      this.star = star;
   }

   public final void setTotalStarCount(int totalStarCount) {
      this.totalStarCount = totalStarCount;
   }

   public final void setUserlike(boolean userlike) {
      this.userlike = userlike;
   }

   public final void setUserstar(float userstar) {
      this.userstar = userstar;
   }
}
