/*
 * Request for a page named by context, with string extras that default to empty.
 */
package com.pririnex.daldazo.models

data class UnifiedPageRequest(
    val context: String,
    val extras: HashMap<String, String> = hashMapOf()
) : BaseRequest()
