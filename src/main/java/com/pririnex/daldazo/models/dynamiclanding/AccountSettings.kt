/*
 * Holds the account menu entries from account_dynamic_list; the list may be null.
 */
package com.pririnex.daldazo.models.dynamiclanding

import com.google.gson.annotations.SerializedName

data class AccountSettings(
    @SerializedName("account_dynamic_list")
    val accountDynamicList: List<AccountItem>?,
)
