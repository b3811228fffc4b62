package com.rennerel.printerapp.compose.screen

//object that converts the value in negative
object NegateIntA:(Int)->Int {
    override fun invoke(p1: Int): Int {
        // Flips the sign, e.g. 5 gives -5. Int.MIN_VALUE overflows and comes back unchanged.
        return -p1
    }

}
