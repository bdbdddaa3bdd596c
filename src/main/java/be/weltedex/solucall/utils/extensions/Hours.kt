/*
 * Inline Duration of whole hours in Int arithmetic; for example, Hours(2).inMillis is 7,200,000.
 */
package be.weltedex.solucall.utils.extensions

@JvmInline
value class Hours(val hours: Int) : Duration {
    override val inMillis get() = hours * 3_600_000
}
