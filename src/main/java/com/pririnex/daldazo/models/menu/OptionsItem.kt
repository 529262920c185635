/*
 * Describes one configurable option: its choices, type, mandatory and readonly flags, default
 * value, mapping data and extras; only country and code can be changed after construction.
 */
package com.pririnex.daldazo.models.menu

/**
 * Values in options are typed Any, so readers must cast them to the type they expect.
 */
data class OptionsItem(val id: String, val label: String, val options: HashMap<String, Any>, val order: ArrayList<String>?,
                       val type:String, val mandatory:Boolean, val default : String?, val message : String?,
                       val placeholder : String?, val readonly: Boolean?, val value: String?,
                       val mapping_path: ArrayList<String>?, val mapping: HashMap<String, ArrayList<String>>?,
                        val extras: OptionExtras?, val webpage: String?, var country: String?, var code: String?){
}
