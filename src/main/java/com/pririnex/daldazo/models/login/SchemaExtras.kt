/*
 * Wraps the single key string passed as a SchemaAuthRequest's extras.
 */
package com.pririnex.daldazo.models.login

data class SchemaExtras(val key: String)
