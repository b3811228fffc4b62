/*
 * Enumerates two constants, whose declaration order gives EDIT ordinal 0 and PRINT ordinal 1.
 */
package com.rennerel.printerapp.compose.screen

enum class Form{
    EDIT,
    PRINT

}
