/*
 * Provides a function with an empty body that does nothing.
 */
package com.rennerel.printerapp.compose.screen

fun openPrintableNoOp() {}
