/*
 * Immutable description of one payment option's display and discount settings: two discount
 * ratios, offer text, name, an optional thumbnail, package name and refresh-timer flag. The
 * constructor fixes every value and the getters only read them back; Paymentoptions maps option
 * names to instances of it.
 */
package com.pririnex.daldazo.models.payment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Attributes {
    private final double discCapRatio;
    private final double discRatio;
    @NotNull
    private final String name;
    @NotNull
    private final String offertext;
    /**
     * The JSON key is package, a reserved word in Java, so the field has to carry a different name
     * and be mapped explicitly.
     */
    @SerializedName("package")
    @Nullable
    private final String packagename;
    /**
     * Boxed so it can be absent (null) as well as true or false.
     */
    @Nullable
    private final Boolean showRefreshTimer;
    @Nullable
    private final String thumbnail;

    /**
     * Parameter order differs from field order: the two ratios come first and packagename last.
     * offertext and name are checked before any field is set, so a null in either throws and no
     * object is built.
     */
    public Attributes(final double discRatio, final double discCapRatio, @Nullable final String thumbnail, @NotNull final String offertext, @NotNull final String name, @Nullable final Boolean showRefreshTimer, @Nullable final String packagename) {
        Intrinsics.checkNotNullParameter(offertext, "offertext");
        Intrinsics.checkNotNullParameter(name, "name");
        this.discRatio = discRatio;
        this.discCapRatio = discCapRatio;
        this.thumbnail = thumbnail;
        this.offertext = offertext;
        this.name = name;
        this.showRefreshTimer = showRefreshTimer;
        this.packagename = packagename;
    }

    public final double getDiscCapRatio() {
        return this.discCapRatio;
    }

    public final double getDiscRatio() {
        return this.discRatio;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getOffertext() {
        return this.offertext;
    }

    @Nullable
    public final String getPackagename() {
        return this.packagename;
    }

    @Nullable
    public final Boolean getShowRefreshTimer() {
        return this.showRefreshTimer;
    }

    @Nullable
    public final String getThumbnail() {
        return this.thumbnail;
    }
}
