/*
 * Pairs a nullable menu item list with a nullable list of unavailable item strings read from
 * "foodna".
 */
package com.pririnex.daldazo.models.scanandgo

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CompactMenu(@SerializedName("foodna") val unAvailableItems: ArrayList<String>?, val menu: ArrayList<CompactMenuItem>?)
