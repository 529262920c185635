package com.pririnex.daldazo.models.menu

import k8.b_2

/**
 * Every property is nullable and defaults to null, so an instance can be built without arguments.
 */
data class PrepParams (
    @b_2("endtime")
    val endTime:String? = null,
    @b_2("preptime")
    val preptime:String? = null,
    @b_2("preptimelabel")
    val preptimelabel:String? = null,
    @b_2("starttime")
    val starttime:String? = null )
