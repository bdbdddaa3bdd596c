/*
 * Profile status option holding integer code, name and color plus a mutable selection flag.
 */
package be.weltedex.solucall.service.model

data class ProfileStatusResponse(
    val code: Int,
    val name: Int,
    val color: Int,
    var selected: Boolean? = false
) {
    /**
     * The four status codes, numbered consecutively from 0.
     */
    companion object {
        const val STATUS_AVAILABLE_INTERNALLY = 0
        const val STATUS_AVAILABLE_EXTERNALLY = 1
        const val STATUS_VACATION = 2
        const val STATUS_NOT_AVAILABLE = 3
    }
}
