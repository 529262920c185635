package com.pririnex.daldazo.models.dynamiclanding

import k8.b_2

/**
 * Account settings and dynamic landing are required; wallet settings and frontend extras may be
 * null.
 */
data class GeneralSettings(

    @b_2("account_settings")
    val accountSettings: AccountSettings,

    @b_2("dynamiclanding")
    val dynamiclanding: DynamicLanding,

    @b_2("wallet_settings")
    val walletSettings: WalletSettings?,

    @b_2("frontend_extras")
    val frontendExtras: FrontendExtras?
)
