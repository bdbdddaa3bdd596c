/*
 * Maps HttpCode values to short English messages for display. Any code not listed falls to the
 * else branch, which gives a fixed unknown-error text.
 */
package be.weltedex.solucall.utils.extensions

import be.weltedex.solucall.service.factory.HttpCode

fun HttpCode.getMessage(): String {
    return when (this) {
        HttpCode.BAD_REQUEST -> "Bad Request"
        HttpCode.UNAUTHORIZED -> "Unauthorized"
        HttpCode.FORBIDDEN -> "Forbidden"
        HttpCode.NOT_FOUND -> "Not Found"
        HttpCode.METHOD_NOT_ALLOWED -> "Method Not Allowed"
        HttpCode.REQUEST_TIMEOUT -> "Request Timeout"
        HttpCode.UNPROCESSABLE_ENTIRY -> "Unprocessable Entity"
        HttpCode.INTERNAL_SERVER_ERROR -> "Internal Server Error"
        HttpCode.SERVICE_UNAVAILABLE -> "Service Unavailable"
        HttpCode.GATEWAY_TIMEOUT -> "Gateway Timeout"
        HttpCode.NO_INTERNET -> "No connect internet"
        else -> "Unknown error (-9999)"
    }
}
