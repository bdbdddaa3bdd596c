/*
 * Wraps the outcome of a network call as a status, an optional payload, an HTTP code and a
 * message, normally built through the companion factories. Each factory fixes the status and a
 * default code, so callers choose the outcome by which factory they call rather than by setting
 * fields. Because T is declared out, a Resource of a subtype can be passed where one of its
 * supertype is expected.
 */
package be.weltedex.solucall.service.model.base

import be.weltedex.solucall.service.factory.HttpCode

/*
 * A simple class that governs the network call
 */
data class Resource<out T>(
    val status: RequestStatus,
    val data: T?,
    val requestCode: HttpCode? = HttpCode.OK,
    val requestMessage: String?

) {
    companion object {

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(
                status = RequestStatus.LOADING,
                data = data,
                requestCode = HttpCode.OK,
                requestMessage = null
            )
        }

        fun <T> success(data: T? = null): Resource<T> {
            return Resource(
                status = RequestStatus.SUCCESS,
                data = data,
                requestCode = HttpCode.OK,
                requestMessage = null
            )
        }

        /**
         * Same as the one-argument success but carries a message; msg has no default, so a call
         * with only data resolves to the overload above.
         */
        fun <T> success(data: T? = null, msg: String?): Resource<T> {
            return Resource(
                status = RequestStatus.SUCCESS,
                data = data,
                requestCode = HttpCode.OK,
                requestMessage = msg
            )
        }

        fun <T> error(
            data: T? = null,
            code: HttpCode = HttpCode.INTERNAL_SERVER_ERROR,
            message: String?
        ): Resource<T> {
            return Resource(
                status = RequestStatus.ERROR,
                data = data,
                requestCode = code,
                requestMessage = message
            )
        }

        fun <T> tokenExpired(
            data: T? = null,
            code: HttpCode = HttpCode.UNAUTHORIZED,
            message: String?
        ): Resource<T> {
            return Resource(
                status = RequestStatus.TOKEN_EXPIRED,
                data = data,
                requestCode = code,
                requestMessage = message
            )
        }

        /**
         * Reports a timeout under status ERROR rather than its own status, so consumers can tell
         * it apart from other errors only by requestCode.
         */
        fun <T> requestTimeout(
            data: T? = null,
            code: HttpCode = HttpCode.REQUEST_TIMEOUT,
            msg: String
        ): Resource<T> {
            return Resource(
                status = RequestStatus.ERROR,
                data = data,
                requestCode = code,
                requestMessage = msg
            )
        }
    }
}
