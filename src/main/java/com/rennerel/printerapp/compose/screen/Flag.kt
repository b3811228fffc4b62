/*
 * Enumerates five constants, whose declaration order sets their ordinals from SCAN at 0 to
 * CLIPBOARD at 4.
 */
package com.rennerel.printerapp.compose.screen

enum class Flag{
    SCAN,
    FILES,
    IMAGE,
    IMAGE_NEW,
    CLIPBOARD,
}
