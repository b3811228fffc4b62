/*
 * Declares a file-private enum of five constants: SCAN, FILES, IMAGE, IMAGE_NEW and CLIPBOARD.
 */
package com.cyvelin.tablayoutonjetpackcompose

private enum class Flag {
    SCAN,
    FILES,
    IMAGE,
    IMAGE_NEW,
    CLIPBOARD
}
