/*
 * Selectable pre-booking date whose _isSelected property wraps isSelected so that data-bound views
 * see selection changes.
 */
package com.pririnex.daldazo.models.prebooking

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class PreBookingDate(
    val id: String,
    val label: String,
    val month: String,
    val date: String,
    val day: String,
    val dayDescription:String,
    var isSelected:Boolean = false
): BaseObservable() {
    // Observable view of isSelected that notifies bound views on change
    var _isSelected: Boolean
        @Bindable get(){
            return this.isSelected
        }
        set(value) {
            // isSelected is a constructor property, so this change also affects equals, hashCode
            // and copy.
            this.isSelected = value
            notifyPropertyChanged(1)
        }
}
