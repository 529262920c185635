/*
 * Pairs the note-to-kitchen text with its placeholder, each a nullable DisclaimerItem list read
 * from a snake_case JSON key.
 */
package com.pririnex.daldazo.models.menu

import com.google.gson.annotations.SerializedName

data class TitleMessage(@SerializedName("note_to_kitchen_text") var noteToKitchenText: ArrayList<DisclaimerItem>?,
                        @SerializedName("note_to_kitchen_placeholder") var noteToKitchenTextPlaceholder: ArrayList<DisclaimerItem>?)
