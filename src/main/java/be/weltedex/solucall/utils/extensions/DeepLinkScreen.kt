/*
 * Annotation kept at runtime, whose companion holds the integer screen codes that deep-link
 * handlers receive.
 */
package be.weltedex.solucall.utils.extensions

@Retention(AnnotationRetention.RUNTIME)
annotation class DeepLinkScreen {
    companion object {
        const val Todo = 1
        const val TodoDetail = 2
        const val Message = 3
    }
}
