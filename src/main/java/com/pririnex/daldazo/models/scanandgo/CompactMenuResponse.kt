/*
 * Response with string-keyed maps of CompactMenu values and Rating entries, either possibly null.
 */
package com.pririnex.daldazo.models.scanandgo

import com.pririnex.daldazo.models.menu.Rating

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class CompactMenuResponse(@SerializedName("values") val menuData: HashMap<String, CompactMenu>?, @SerializedName("ratings") val ratings: HashMap<String, Rating>?)
