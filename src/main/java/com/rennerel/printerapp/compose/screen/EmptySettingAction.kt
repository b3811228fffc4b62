package com.rennerel.printerapp.Compose.Screen

/**
 * A stateless handler that does nothing; the one object serves every caller.
 */
object EmptySettingAction : () -> Unit {
    override fun invoke() {
    }
}
