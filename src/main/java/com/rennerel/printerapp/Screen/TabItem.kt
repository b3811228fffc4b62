/*
 * Pairs a tab name with two Int icons, one per selection state.
 */
package com.rennerel.printerapp.Screen

import androidx.annotation.Keep

@Keep
data class TabItem(
    val name:String,
    val deSelectIcon:Int,
    val selectIcon:Int,
)
