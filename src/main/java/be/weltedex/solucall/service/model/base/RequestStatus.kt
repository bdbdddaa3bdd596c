package be.weltedex.solucall.service.model.base

/*
 * Statuses for the network requests
 */
enum class RequestStatus {
    SUCCESS,
    ERROR,
    LOADING,
    /**
     * Kept apart from ERROR so that an expired session can be told apart.
     */
    TOKEN_EXPIRED
}
