/*
 * Does nothing when invoked, serving where a function value is required.
 */
package com.rennerel.printerapp.Compose.Navigations.Nav_Graph

internal object MarketingPopupNoOp : () -> Unit {
    override fun invoke() = Unit
}
