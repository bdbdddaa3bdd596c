/*
 * Checks how ApiRepository.safeApiResult turns a Retrofit Response, or an exception thrown while
 * calling, into the Resource whose status, requestCode and requestMessage the screens read, and
 * what safeResourceCall hands its callback. Every reply is built by hand with Response.success or
 * Response.error, so these cases send no request. result runs each suspending call with
 * runBlocking on the test thread. The last test instead polls the main looper, because it does not
 * assume the callback has run by the time safeResourceCall returns.
 */
package be.weltedex.solucall.service.api

import be.weltedex.solucall.AppTest
import be.weltedex.solucall.service.factory.HttpCode
import be.weltedex.solucall.service.model.base.ApiResponseBound
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.base.Resource
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import java.net.SocketException
import java.net.SocketTimeoutException

/** ApiRepository.safeApiResult: how a reply's status and body become the Resource every screen reads. */
class SafeApiResultTest : AppTest() {

    /**
     * Built directly; the tests only hand it prepared replies or thrown exceptions.
     */
    private val repository = ApiRepository()

    /**
     * runBlocking holds the test thread until safeApiResult has produced its Resource.
     */
    private fun <T : Any> result(call: suspend () -> Response<ApiResponseBound<T>>): Resource<T> =
        runBlocking { repository.safeApiResult(call) }

    /**
     * Packing the three fields into one Triple lets a single assertEquals compare them and report
     * all three on a failure.
     */
    private fun <T> Resource<T>.summary() = Triple(status, requestCode, requestMessage)

    @Test
    fun bodiesAndFailuresMapToTheirResource() {
        // The body is always labelled JSON, so the 503 case shows what happens when that body is
        // not in fact JSON.
        fun error(code: Int, body: String) =
            Response.error<ApiResponseBound<String>>(code, ResponseBody.create(MediaType.parse("application/json"), body))

        assertEquals(
            Triple(RequestStatus.SUCCESS, HttpCode.OK, "Done."),
            result { Response.success(ApiResponseBound("x", "Done.", true)) }.summary()
        )
        // A missing message does not stop the data from coming through.
        assertEquals("x", result { Response.success(ApiResponseBound("x", null, true)) }.data)
        // 2xx with success false, or no body at all
        assertEquals(
            Triple(RequestStatus.ERROR, HttpCode.OK, "Refused."),
            result { Response.success(ApiResponseBound<String>(null, "Refused.", false)) }.summary()
        )
        // A 2xx reply with no body at all is an error that keeps the OK code.
        assertEquals(
            Triple(RequestStatus.ERROR, HttpCode.OK, "Unknown error(1000)"),
            result { Response.success<ApiResponseBound<String>>(null) }.summary()
        )
        // 401 maps to TOKEN_EXPIRED whatever the body holds; here it is an empty object.
        assertEquals(RequestStatus.TOKEN_EXPIRED, result { error(401, "{}") }.status)
        // other statuses: the body's message, "" without one, the status's text for a body that is not JSON
        assertEquals(
            Triple(RequestStatus.ERROR, HttpCode.FORBIDDEN, "Not yours."),
            result { error(403, """{"success":false,"message":"Not yours."}""") }.summary()
        )
        // A JSON body with no message field gives an empty message, not a default text.
        assertEquals("", result { error(400, """{"success":false}""") }.requestMessage)
        assertEquals(
            Triple(RequestStatus.ERROR, HttpCode.SERVICE_UNAVAILABLE, "Service Unavailable"),
            result { error(503, "<html>down</html>") }.summary()
        )
        // A status with no mapping, 418 here, gives the UNKNOWN code and a fixed message, whatever
        // the body says.
        assertEquals(
            Triple(RequestStatus.ERROR, HttpCode.UNKNOWN, "Unknown error (-9999)"),
            result { error(418, "teapot") }.summary()
        )
        // thrown while calling
        assertEquals(
            Triple(RequestStatus.ERROR, HttpCode.REQUEST_TIMEOUT, "Request time out"),
            result<String> { throw SocketTimeoutException() }.summary()
        )
        // A plain SocketException is reported as no connection, apart from the timeout case above.
        assertEquals(
            Triple(RequestStatus.ERROR, HttpCode.NO_INTERNET, "Disconnect to server"),
            result<String> { throw SocketException() }.summary()
        )
        // Any other exception, such as a parse failure, maps to INTERNAL_SERVER_ERROR.
        assertEquals(
            Triple(RequestStatus.ERROR, HttpCode.INTERNAL_SERVER_ERROR, "Unknown error(1002)"),
            result<String> { throw IllegalStateException("bad JSON") }.summary()
        )
    }

    @Test
    fun aResourceCallThatThrowsReportsLoadingThenAnError() {
        // Collects every Resource the callback receives, in order.
        val seen = mutableListOf<Resource<String>>()
        repository.safeResourceCall<String>({ seen += it }) { throw SocketException() }
        // Waits for exactly two deliveries: one LOADING before the call and one ERROR for its
        // failure.
        idleUntil { seen.size == 2 }
        assertEquals(listOf(RequestStatus.LOADING, RequestStatus.ERROR), seen.map { it.status })
        assertEquals(HttpCode.NO_INTERNET, seen[1].requestCode)
    }
}
