/*
 * A single shared callback that does nothing, for slots that require a () -> Unit.
 */
package com.rennerel.printerapp.compose.screen

// No-op action.
internal object HomeScreenEmptyAction : () -> Unit {
    override fun invoke() {}
}
