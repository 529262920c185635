/*
 * Carries one food item's rating: an action, a comment, a like flag and a star score.
 */
package com.pririnex.daldazo.models.menu

data class RatingRequest(val action: String, val comment: String, val foodid:String, val like:Boolean, val star: Float)
