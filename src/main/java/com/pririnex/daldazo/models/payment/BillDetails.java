/*
 * Holds the amounts of a bill: subtotal, tax and other charges as name-to-amount maps, total,
 * total tax, discount and discounted amount. Every value is nullable, and no figure is derived
 * from another here, so totals are only what the constructor or setters supply.
 */
package com.pririnex.daldazo.models.payment;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class BillDetails {
    /**
     * discount, discounted_billamount and other_charges are final and fixed by the constructor;
     * sub_total, tax, total and total_tax can also be replaced later through setters.
     */
    @Nullable
    private final Double discount;
    @Nullable
    private final Double discounted_billamount;
    /**
     * The constructor stores the map it is given and the getter returns that same map, so later
     * changes made through either reference show up here.
     */
    @Nullable
    private final HashMap<String, Double> other_charges;
    @Nullable
    private Double sub_total;
    @Nullable
    private HashMap<String, Double> tax;
    @Nullable
    private Double total;
    @Nullable
    private Double total_tax;

    public BillDetails(@Nullable Double sub_total, @Nullable HashMap<String, Double> tax, @Nullable HashMap<String, Double> other_charges, @Nullable Double total, @Nullable Double total_tax, @Nullable Double discount, @Nullable Double discounted_billamount) {
        this.sub_total = sub_total;
        this.tax = tax;
        this.other_charges = other_charges;
        this.total = total;
        this.total_tax = total_tax;
        this.discount = discount;
        this.discounted_billamount = discounted_billamount;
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
    public final HashMap<String, Double> getOther_charges() {
        return this.other_charges;
    }

    @Nullable
    public final Double getSub_total() {
        return this.sub_total;
    }

    @Nullable
    public final HashMap<String, Double> getTax() {
        return this.tax;
    }

    @Nullable
    public final Double getTotal() {
        return this.total;
    }

    @Nullable
    public final Double getTotal_tax() {
        return this.total_tax;
    }

    /**
     * Changing sub_total does not recompute total or total_tax; a caller that changes one must set
     * the others to match.
     */
    public final void setSub_total(@Nullable Double sub_total) {
        this.sub_total = sub_total;
    }

    public final void setTax(@Nullable HashMap<String, Double> tax) {
        this.tax = tax;
    }

    public final void setTotal(@Nullable Double total) {
        this.total = total;
    }

    public final void setTotal_tax(@Nullable Double total_tax) {
        this.total_tax = total_tax;
    }
}
