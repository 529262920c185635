/*
 * Gson maps the top-level settings JSON into this class by its serialized key names. The account
 * and landing sections are declared non-null, while the wallet and frontend extras sections are
 * nullable.
 */
package com.pririnex.daldazo.models.dynamiclanding

import com.google.gson.annotations.SerializedName

data class GeneralSettings(

    @SerializedName("account_settings")
    val accountSettings: AccountSettings,

    @SerializedName("dynamiclanding")
    val dynamiclanding: DynamicLanding,

    @SerializedName("wallet_settings")
    val walletSettings: WalletSettings?,

    @SerializedName("frontend_extras")
    val frontendExtras: FrontendExtras?
)
