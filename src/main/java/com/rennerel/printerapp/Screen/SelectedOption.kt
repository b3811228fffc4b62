/*
 * A fixed set of three selectable options, with ordinals following the order of declaration.
 */
package com.rennerel.printerapp.Screen

enum class SelectedOption {
    Files, Draft, Signature
}
