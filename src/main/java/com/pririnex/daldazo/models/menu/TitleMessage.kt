package com.pririnex.daldazo.models.menu

import k8.b_2

/**
 * Both lists are nullable and mutable, so readers must handle null as well as empty lists.
 */
data class TitleMessage(@b_2("note_to_kitchen_text") var noteToKitchenText: ArrayList<DisclaimerItem>?,
                        @b_2("note_to_kitchen_placeholder") var noteToKitchenTextPlaceholder: ArrayList<DisclaimerItem>?)
