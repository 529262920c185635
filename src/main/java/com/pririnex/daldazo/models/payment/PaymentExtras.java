/*
 * Immutable bundle of what a payment step needs for one bill. It holds flags that show or hide the
 * wallet, split wallet, credits, saved cards and smart cash; wallet and credit balances with
 * display names; saved cards, payment options, UPI app names and an optional Sodexo option; and
 * the bill figures (subtotal, tax map, totals, discount, other charges, actual and discounted
 * amounts). The full constructor checks six required arguments and assigns every field. The second
 * constructor first replaces a few arguments with defaults chosen by a bit mask and then delegates
 * to the full one. PaymententParmsDTO carries an instance together with a result string.
 */
package com.pririnex.daldazo.models.payment;

import com.pririnex.daldazo.models.SalesCreditsData;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PaymentExtras {
    /**
     * The boxed amounts here, discount and discounted_billamount can be absent. The primitive
     * total, sub_total, total_tax, wallet and credits always hold a number.
     */
    @Nullable
    private final Double actual_billamount;
    private final double credits;
    /**
     * credits_data and sales_data are separate lists of the same element type; both are required
     * to be non-null but may be empty.
     */
    @SerializedName("credits_data")
    @NotNull
    private final ArrayList<SalesCreditsData> creditsData;
    @SerializedName("credits_display_name")
    @Nullable
    private final String creditsDisplayName;
    @Nullable
    private final Double discount;
    @Nullable
    private final Double discounted_billamount;
    @SerializedName("enable_saved_cards")
    @Nullable
    private final Boolean enableSavedCards;
    @Nullable
    private final Boolean hideSmartCash;
    @Nullable
    private final HashMap<String, Double> other_charges;
    /**
     * Holds the ordered option names and a name-to-Attributes map; see Paymentoptions.
     */
    @NotNull
    private final Paymentoptions paymentoptions;
    private final boolean ruleEngine;
    @SerializedName("sales_data")
    @NotNull
    private final ArrayList<SalesCreditsData> salesData;
    @NotNull
    private final ArrayList<Savedcard> savedcards;
    @SerializedName("show_credits")
    @Nullable
    private final Boolean showCredits;
    @SerializedName("show_split_wallet")
    @Nullable
    private final Boolean showSplitWallet;
    @SerializedName("show_wallet")
    @Nullable
    private final Boolean showWallet;
    @NotNull
    private final String sitetype;
    /**
     * Takes the default "Wallet balance" only through the masked constructor when bit 1024 is set;
     * otherwise it is whatever is passed, including null.
     */
    @Nullable
    private final String smartcashname;
    /**
     * Read from the JSON key sodexo; null when that option is absent.
     */
    @SerializedName("sodexo")
    @Nullable
    private final SodexoOption sodexoOption;
    private final double sub_total;
    /**
     * Required here, unlike in BillDetails where the tax map may be null.
     */
    @NotNull
    private final HashMap<String, Double> tax;
    private final double total;
    private final double total_tax;
    @Nullable
    private final ArrayList<String> upiapps;
    private final double wallet;
    @SerializedName("wallet_display_name")
    @Nullable
    private final String walletDisplayName;

    /**
     * The six reference arguments marked NotNull are checked before any field is written, so a
     * null among them throws and leaves no partly built object. Nullable arguments and primitives
     * are stored as given, with no range or consistency check between the amounts.
     */
    public PaymentExtras(@Nullable final Boolean showSplitWallet, @Nullable final Boolean showCredits, @Nullable final Boolean showWallet, @Nullable final String walletDisplayName, @Nullable final String creditsDisplayName, final double wallet, @NotNull final String sitetype, final double credits, @NotNull final ArrayList<Savedcard> savedcards, final boolean ruleEngine, @Nullable final String smartcashname, @NotNull final Paymentoptions paymentoptions, @Nullable final ArrayList<String> upiapps, @NotNull final HashMap<String, Double> tax, final double total, final double sub_total, final double total_tax, @Nullable final Double discount, @Nullable final HashMap<String, Double> other_charges, @Nullable final Double actual_billamount, @Nullable final Double discounted_billamount, @Nullable final Boolean hideSmartCash, @Nullable final SodexoOption sodexoOption, @NotNull final ArrayList<SalesCreditsData> salesData, @NotNull final ArrayList<SalesCreditsData> creditsData, @Nullable final Boolean enableSavedCards) {
        Intrinsics.checkNotNullParameter(sitetype, "sitetype");
        Intrinsics.checkNotNullParameter(savedcards, "savedcards");
        Intrinsics.checkNotNullParameter(paymentoptions, "paymentoptions");
        Intrinsics.checkNotNullParameter(tax, "tax");
        Intrinsics.checkNotNullParameter(salesData, "salesData");
        Intrinsics.checkNotNullParameter(creditsData, "creditsData");
        this.showSplitWallet = showSplitWallet;
        this.showCredits = showCredits;
        this.showWallet = showWallet;
        this.walletDisplayName = walletDisplayName;
        this.creditsDisplayName = creditsDisplayName;
        this.wallet = wallet;
        this.sitetype = sitetype;
        this.credits = credits;
        this.savedcards = savedcards;
        this.ruleEngine = ruleEngine;
        this.smartcashname = smartcashname;
        this.paymentoptions = paymentoptions;
        this.upiapps = upiapps;
        this.tax = tax;
        this.total = total;
        this.sub_total = sub_total;
        this.total_tax = total_tax;
        this.discount = discount;
        this.other_charges = other_charges;
        this.actual_billamount = actual_billamount;
        this.discounted_billamount = discounted_billamount;
        this.hideSmartCash = hideSmartCash;
        this.sodexoOption = sodexoOption;
        this.salesData = salesData;
        this.creditsData = creditsData;
        this.enableSavedCards = enableSavedCards;
    }

    // Bits in defaultsMask select default values for the corresponding parameters.
    public PaymentExtras(Boolean showSplitWallet, Boolean showCredits, Boolean showWallet, String walletDisplayName, String creditsDisplayName, double wallet, String sitetype, double credits, ArrayList savedcards, boolean ruleEngine, String smartcashname, Paymentoptions paymentoptions, ArrayList upiapps, HashMap tax, double total, double sub_total, double total_tax, Double discount, HashMap other_charges, Double actual_billamount, Double discounted_billamount, Boolean hideSmartCash, SodexoOption sodexoOption, ArrayList salesData, ArrayList creditsData, Boolean enableSavedCards, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: defaultsMask 1029 (1 + 4 + 1024) sets showSplitWallet and showWallet to FALSE
        // and smartcashname to "Wallet balance", while showCredits keeps its argument because bit
        // 2 is clear. Bits other than 1, 2, 4 and 1024 change nothing, and the delegated call
        // still applies the null checks to sitetype, savedcards, paymentoptions, tax, salesData
        // and creditsData.
        this((defaultsMask & 1) != 0 ? Boolean.FALSE : showSplitWallet, (defaultsMask & 2) != 0 ? Boolean.FALSE : showCredits, (defaultsMask & 4) != 0 ? Boolean.FALSE : showWallet, walletDisplayName, creditsDisplayName, wallet, sitetype, credits, savedcards, ruleEngine, (defaultsMask & 1024) != 0 ? "Wallet balance" : smartcashname, paymentoptions, upiapps, tax, total, sub_total, total_tax, discount, other_charges, actual_billamount, discounted_billamount, hideSmartCash, sodexoOption, salesData, creditsData, enableSavedCards);
    }

    @Nullable
    public final Double getActual_billamount() {
        return this.actual_billamount;
    }

    public final double getCredits() {
        return this.credits;
    }

    /**
     * Returns the stored list itself, so adding or removing elements changes this object even
     * though the field is final.
     */
    @NotNull
    public final ArrayList<SalesCreditsData> getCreditsData() {
        return this.creditsData;
    }

    @Nullable
    public final String getCreditsDisplayName() {
        return this.creditsDisplayName;
    }

    @Nullable
    public final Double getDiscount() {
        return this.discount;
    }

    @Nullable
    public final Double getDiscounted_billamount() {
        return this.discounted_billamount;
    }

    @Nullable
    public final Boolean getEnableSavedCards() {
        return this.enableSavedCards;
    }

    @Nullable
    public final Boolean getHideSmartCash() {
        return this.hideSmartCash;
    }

    @Nullable
    public final HashMap<String, Double> getOther_charges() {
        return this.other_charges;
    }

    @NotNull
    public final Paymentoptions getPaymentoptions() {
        return this.paymentoptions;
    }

    public final boolean getRuleEngine() {
        return this.ruleEngine;
    }

    @NotNull
    public final ArrayList<SalesCreditsData> getSalesData() {
        return this.salesData;
    }

    @NotNull
    public final ArrayList<Savedcard> getSavedcards() {
        return this.savedcards;
    }

    @Nullable
    public final Boolean getShowCredits() {
        return this.showCredits;
    }

    @Nullable
    public final Boolean getShowSplitWallet() {
        return this.showSplitWallet;
    }

    @Nullable
    public final Boolean getShowWallet() {
        return this.showWallet;
    }

    @NotNull
    public final String getSitetype() {
        return this.sitetype;
    }

    @Nullable
    public final String getSmartcashname() {
        return this.smartcashname;
    }

    @Nullable
    public final SodexoOption getSodexoOption() {
        return this.sodexoOption;
    }

    public final double getSub_total() {
        return this.sub_total;
    }

    /**
     * Like the lists, the stored map is returned directly, so edits through it change this object.
     */
    @NotNull
    public final HashMap<String, Double> getTax() {
        return this.tax;
    }

    public final double getTotal() {
        return this.total;
    }

    public final double getTotal_tax() {
        return this.total_tax;
    }

    @Nullable
    public final ArrayList<String> getUpiapps() {
        return this.upiapps;
    }

    public final double getWallet() {
        return this.wallet;
    }

    @Nullable
    public final String getWalletDisplayName() {
        return this.walletDisplayName;
    }
}
