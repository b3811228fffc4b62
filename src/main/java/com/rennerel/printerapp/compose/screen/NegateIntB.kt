package com.rennerel.printerapp.compose.screen

//object that converts the value in negative
object NegateIntB:(Int)->Int{
    override fun invoke(p1: Int): Int {
        // Flips the sign, e.g. -3 gives 3. Int.MIN_VALUE stays Int.MIN_VALUE because of overflow.
        return -p1

    }
}
