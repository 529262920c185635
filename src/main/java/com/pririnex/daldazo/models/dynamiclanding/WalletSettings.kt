/*
 * Holds one nullable name, which Gson matches by its field name.
 */
package com.pririnex.daldazo.models.dynamiclanding

data class WalletSettings(
    val name: String?,
)
