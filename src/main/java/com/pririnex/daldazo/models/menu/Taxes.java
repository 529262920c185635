/*
 * Holds the CGST and SGST tax values under those JSON keys; both are boxed Floats and stay null
 * when the key is absent.
 */
package com.pririnex.daldazo.models.menu;

import com.google.gson.annotations.SerializedName;

public final class Taxes {
   @SerializedName("CGST")
   private Float cGST;
   @SerializedName("SGST")
   private Float sGST;

   public final Float getCGST() {
      return this.cGST;
   }

   public final Float getSGST() {
      return this.sGST;
   }

   public final void setCGST(Float cGST) {
      this.cGST = cGST;
   }

   public final void setSGST(Float sGST) {
      this.sGST = sGST;
   }
}
