/*
 * Holds an integer channel identifier together with a channel name.
 */
package com.pririnex.daldazo.models.fcm

data class FCMChannel(
    val channeID: Int,
    val channelName: String
)
