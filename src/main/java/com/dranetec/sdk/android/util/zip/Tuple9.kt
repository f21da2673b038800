package com.dranetec.sdk.android.util.zip

/**
 * Data class to zip values
 *
 * @param R1 first element type
 * @param R2 second element type
 * @param R3 third element type
 * @param R4 forth element type
 * @param R5 fifth element type
 * @param R6 sixth element type
 * @param R7 seventh element type
 * @param R8 eighth element type
 * @param R9 ninth element type
 *
 * @property first first zipped element
 * @property second second zipped element
 * @property third third zipped element
 * @property fourth forth zipped element
 * @property fifth fifth zipped element
 * @property sixth sixth zipped element
 * @property seventh seventh zipped element
 * @property eighth eighth zipped element
 * @property ninth ninth zipped element
 */
data class Tuple9<R1, R2, R3, R4, R5, R6, R7, R8, R9>(
    val first: R1,
    val second: R2,
    val third: R3,
    val fourth: R4,
    val fifth: R5,
    val sixth: R6,
    val seventh: R7,
    val eighth: R8,
    val ninth: R9
)
