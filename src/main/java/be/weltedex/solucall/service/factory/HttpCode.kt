package be.weltedex.solucall.service.factory

/**
 * The outcome of a request: the HTTP status codes the app tells apart, plus NO_INTERNET for a
 * request that never reached the server and UNKNOWN for any other status.
 */
enum class HttpCode(val code: Int) {
    OK(200),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    METHOD_NOT_ALLOWED(405),
    REQUEST_TIMEOUT(408),
    UNPROCESSABLE_ENTIRY(422),
    INTERNAL_SERVER_ERROR(500),
    SERVICE_UNAVAILABLE(503),
    GATEWAY_TIMEOUT(504),
    NO_INTERNET(-1),
    UNKNOWN(-9999);

    companion object {
        /**
         * The constant carrying this status; a status without its own constant gives UNKNOWN.
         */
        fun value(code: Int): HttpCode = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
