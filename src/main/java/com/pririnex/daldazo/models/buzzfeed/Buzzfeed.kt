/*
 * One feed entry: text, an image link, a web link and a shareable flag.
 */
package com.pririnex.daldazo.models.buzzfeed

data class Buzzfeed(
    val description:String,
    val imageurl:String,
    val title:String,
    val weburl:String,
    val shareable:Boolean
)
