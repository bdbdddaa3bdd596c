/*
 * Pairs a name and key with a mutable selection flag that defaults to false.
 */
package be.weltedex.solucall.service.model.entity

data class Language(
    val name: String,
    val key: String,
    var isSelected: Boolean = false
)
