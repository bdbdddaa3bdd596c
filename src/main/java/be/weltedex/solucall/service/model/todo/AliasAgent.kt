package be.weltedex.solucall.service.model.todo

import java.io.Serializable

/**
 * A JSON null still replaces the "" default, so alias stays nullable.
 */
data class AliasAgent(
        val alias: String? = ""
) : Serializable
