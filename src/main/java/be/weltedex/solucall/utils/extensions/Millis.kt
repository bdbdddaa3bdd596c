/*
 * Inline Duration that already holds milliseconds, so inMillis returns the wrapped value
 * unchanged.
 */
package be.weltedex.solucall.utils.extensions

@JvmInline
value class Millis(val millis: Int) : Duration {
    override val inMillis get() = millis
}
