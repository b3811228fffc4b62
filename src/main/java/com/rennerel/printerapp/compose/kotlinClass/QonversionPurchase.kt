package com.rennerel.printerapp.compose.kotlinClass

// DefaultVariant keeps one in a remembered state and reads nothing from it.
class QonversionPurchase
