package com.dranetec.sdk.android.util.zip

/**
 * Represents a tuple of 8 elements.
 * [R1] -> first element
 * [R2] -> second
 * [R3] -> third
 * [R4] -> fourth
 * [R5] -> fifth
 * [R6] -> sixth
 * [R7] -> seventh
 * [R8] -> eighth
 */
data class Tuple8<out R1, out R2, out R3, out R4, out R5, out R6, out R7, out R8>(
    val first: R1,
    val second: R2,
    val third: R3,
    val fourth: R4,
    val fifth: R5,
    val sixth: R6,
    val seventh: R7,
    val eighth: R8
)
