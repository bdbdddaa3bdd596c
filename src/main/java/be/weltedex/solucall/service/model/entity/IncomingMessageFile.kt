/*
 * Holds an optional path, live path and caption, each null by default.
 */
package be.weltedex.solucall.service.model.entity

import java.io.Serializable

data class IncomingMessageFile(
        val filePath: String? = null,
        val filePathLive: String? = null,
        val fileCaption: String? = null
): Serializable {
}
