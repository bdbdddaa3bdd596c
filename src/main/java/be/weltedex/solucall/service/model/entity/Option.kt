/*
 * Holds a named choice whose key, key name and selection flag have defaults.
 */
package be.weltedex.solucall.service.model.entity

data class Option(
        var key: Int = 0,
        var keyName: String = "",
        var optionName: String,
        var isSelected: Boolean = false
)
