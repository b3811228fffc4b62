/*
 * Enum of three alignment values: Start, Center and End.
 */
package com.rennerel.printerapp.compose.enumClass

enum class SetTextAlign { Start, Center, End }
