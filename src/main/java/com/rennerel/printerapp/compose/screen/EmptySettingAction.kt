/*
 * Singleton `() -> Unit` callback whose invoke does nothing, for no-op actions.
 */
package com.rennerel.printerapp.compose.screen

object EmptySettingAction : () -> Unit {
    override fun invoke() {
    }
}
