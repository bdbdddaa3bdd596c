/*
 * Sealed duration type whose implementations each report their length as Int milliseconds.
 */
package be.weltedex.solucall.utils.extensions

sealed interface Duration {
    val inMillis: Int
}
