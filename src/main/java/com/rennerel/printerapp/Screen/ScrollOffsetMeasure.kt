/*
 * Sets the list item transition target to visible; it never actually suspends.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.core.MutableTransitionState

suspend fun showListItem(
    animateListItem:MutableTransitionState<Boolean>
){

    animateListItem.targetState = true
}
