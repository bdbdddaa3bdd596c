/*
 * Wraps each ApiService endpoint in a callback-style method. Each method builds its request
 * parameters and hands a lambda to safeApiCall, which launches a coroutine on the main dispatcher
 * and delivers one Resource to the callback. The Response-based safeApiResult turns the Retrofit
 * reply into success, server-declared error, token-expired or HTTP error, and maps thrown socket
 * and other exceptions to fixed codes. safeResourceCall, with its own safeApiResult overload,
 * serves lambdas that already yield a Resource: it sends loading first, runs the lambda on the IO
 * dispatcher, then sends the result. One ApiService is created when the repository is constructed.
 */
package be.weltedex.solucall.service.api

import be.weltedex.solucall.service.factory.HttpCode
import be.weltedex.solucall.service.factory.ProgressRequestBody
import be.weltedex.solucall.service.factory.RetrofitFactory
import be.weltedex.solucall.service.model.base.ApiResponseBound
import be.weltedex.solucall.service.model.base.PagingResponse
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.model.channel.ChannelResponse
import be.weltedex.solucall.service.model.conversation.ConversationResponse
import be.weltedex.solucall.service.model.conversation.ConversationWrapperResponse
import be.weltedex.solucall.service.model.dashboard.DashboardResponse
import be.weltedex.solucall.service.model.history.HistoryResponse
import be.weltedex.solucall.service.model.message.ConversationMessageResponse
import be.weltedex.solucall.service.model.message.Message
import be.weltedex.solucall.service.model.notifications.NotificationDetailResponse
import be.weltedex.solucall.service.model.todo.TodoResponse
import be.weltedex.solucall.service.model.todoDetail.Note
import be.weltedex.solucall.service.model.todoDetail.TodoDetailResponse
import be.weltedex.solucall.service.model.user.UserResponse
import be.weltedex.solucall.utils.extensions.getMessage
import be.weltedex.solucall.utils.extensions.getTimezoneId
import be.weltedex.solucall.utils.extensions.getUUID

import com.blankj.utilcode.util.NetworkUtils

import java.io.File
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Response

class ApiRepository{


    /**
     * The callback fires twice per request, first with loading and then with the outcome, both on
     * the main thread. The lambda must build the Resource itself, because no Response is inspected
     * on this path.
     */
    fun <T : Any> safeResourceCall(
        callback: (Resource<T>) -> Unit, call: suspend () -> Resource<T>
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            callback.invoke(Resource.loading())

            // the request itself runs off the main thread
            val output: Resource<T> = withContext(Dispatchers.IO) {
                safeApiResult(call)
            }

            callback.invoke(output)
        }
    }

    /**
     * This overload only maps thrown exceptions. It does no connectivity check, unlike the
     * Response overload, and whatever Resource the lambda returns passes through unchanged.
     */
    suspend fun <T : Any> safeApiResult(call: suspend () -> Resource<T>): Resource<T> {
        // A call that throws reports an error, read as the Retrofit overload below reads it.
        return try {
            call.invoke()
        } catch (e: SocketTimeoutException) {
            // Both socket catches must stay above the catch-all Exception, or they would never be
            // reached.
            Resource.error(code = HttpCode.REQUEST_TIMEOUT, message = "Request time out")
        } catch (e: SocketException) {
            Resource.error(code = HttpCode.NO_INTERNET, message = "Disconnect to server")
        } catch (e: Exception) {
            Resource.error(code = HttpCode.INTERNAL_SERVER_ERROR, message = "Unknown error(1002)")
        }
    }



    /**
     * Built once per repository instance. Because the repository is a Koin single, every request
     * shares this service.
     */
    private var apiService: ApiService = RetrofitFactory.createRetrofit()


    /**
     * Sends the credentials together with the caller-supplied device id and push token in a single
     * body.
     */
    fun login(
        email: String,
        password: String,
        deviceId: String,
        firebaseToken: String,
        callback: (resource: Resource<UserResponse>) -> Unit
    ) {

        val requestParams = HashMap<String, String>()
        requestParams["email"] = email
        requestParams["password"] = password
        requestParams["device_id"] = deviceId
        requestParams["token"] = firebaseToken

        // The lambda runs inside safeApiResult, so a failed await is caught there and becomes an
        // error Resource instead of propagating.
        safeApiCall(callback) { apiService.loginAsync(requestParams).await() }
    }

    fun logout(
        callback: (resource: Resource<Any>) -> Unit
    ) {

        val requestParams = HashMap<String, String>()
        // Here the device id comes from getUUID(), not from a parameter as in login and
        // updateFirebaseToken.
        requestParams["device_id"] = getUUID()

        safeApiCall(callback) { apiService.logoutAsync(requestParams).await() }
    }

    fun getUserProfile(
        callback: (resource: Resource<UserResponse>) -> Unit
    ) {

        safeApiCall(callback) { apiService.userProfileAsync().await() }
    }

    /**
     * Each argument maps to one body key. The optional arguments are normalised as traced below,
     * so only strings are sent.
     */
    fun editProfile(
        firstName: String,
        lastName: String,
        gender: Int? = null,
        internalNr: String,
        gsmNumber: String,
        email: String,
        function: String,
        department: String,
        description: String? = null,
        birthdayDisplay: String,
        reminderEmail: Int,
        reminderApp: Int,
        reminderWebsite: Int,
        finishConfirmation: Int,
        forward_to: IntArray? = null,
        callback: (resource: Resource<UserResponse>) -> Unit
    ) {

        val requestParams = HashMap<String, String>()
        requestParams["email"] = email
        requestParams["first_name"] = firstName
        requestParams["last_name"] = lastName
        requestParams["internal_NR"] = internalNr
        requestParams["gsm_number"] = gsmNumber
        requestParams["functions"] = function
        requestParams["department"] = department
        // A null description is sent as an empty value, so the key is always present.
        requestParams["description"] = description ?: ""
        requestParams["birthday_display"] = birthdayDisplay
        requestParams["reminder_email"] = reminderEmail.toString()
        requestParams["reminder_app"] = reminderApp.toString()
        requestParams["reminder_website"] = reminderWebsite.toString()
        requestParams["finish_confirmation"] = finishConfirmation.toString()
        // forward_to is joined with commas, so intArrayOf(3, 7) is sent as "3,7". A null array
        // sends an empty value.
        requestParams["forward_to"] = forward_to?.joinToString(",") ?: ""
        // Unlike the other optional fields, a null gender leaves its key out of the body entirely.
        gender?.let { requestParams["gender"] = it.toString() }

        safeApiCall(callback) { apiService.editProfileAsync(requestParams).await() }
    }

    fun changePassword(
        currentPassword: String,
        newPassword: String,
        passwordConfirmation: String,
        callback: (resource: Resource<UserResponse>) -> Unit
    ) {

        val requestParams = HashMap<String, String>()
        requestParams["current_password"] = currentPassword
        requestParams["new_password"] = newPassword
        requestParams["password_confirmation"] = passwordConfirmation

        safeApiCall(callback) { apiService.changePasswordAsync(requestParams).await() }
    }

    fun forgotPassword(
        email: String,
        callback: (resource: Resource<UserResponse>) -> Unit
    ) {

        val requestParams = HashMap<String, String>()
        requestParams["email"] = email

        safeApiCall(callback) { apiService.forgotPasswordAsync(requestParams).await() }
    }

    fun changeUserStatus(
        status_id: Int,
        callback: (resource: Resource<UserResponse>) -> Unit
    ) {
        val requestParams = HashMap<String, String>()
        requestParams["status_id"] = status_id.toString()

        safeApiCall(callback) { apiService.changeUserStatusAsync(requestParams).await() }
    }

    fun updateFirebaseToken(
        deviceId: String,
        token: String,
        callback: (resource: Resource<UserResponse>) -> Unit
    ) {

        val requestParams = HashMap<String, String>()
        requestParams["device_id"] = deviceId
        requestParams["token"] = token

        safeApiCall(callback) { apiService.updateFireBaseTokenAsync(requestParams).await() }
    }

    fun getExternalDashboard(
        callback: (resource: Resource<DashboardResponse>) -> Unit
    ) {

        safeApiCall(callback) { apiService.getExternalDashboardAsync().await() }
    }

    /**
     * Every filter key is sent on each request, so the server always sees the full parameter set.
     * A filter left null goes as an empty value.
     */
    fun getTodoList(
        mode: Int,
        index: String,
        filterByTypeCall: String? = null,
        filterByChannel: String? = null,
        searchForSendTo: String? = null,
        searchForSendBy: String? = null,
        searchForRequestBy: String? = null,
        searchForArchivedBy: String? = null,
        searchClipInfo: String? = null,
        searchByCompany: String? = null,
        page: Int? = 1,
        limit: Int? = 3,
        callback: (resource: Resource<TodoResponse>) -> Unit
    ) {

        val requestParams = HashMap<String, String>()
        requestParams["mode"] = mode.toString()
        requestParams["index"] = index
        // page defaults to 1, and an explicit null also gives "1".
        requestParams["page"] = page?.toString() ?: "1"
        // limit defaults to 3 when omitted, but an explicit null falls back to "15". For example,
        // getTodoList(1, "x", callback = cb) sends limit=3, while passing limit = null sends
        // limit=15.
        requestParams["limit"] = limit?.toString() ?: "15"
        requestParams["filter_by_typecall"] = filterByTypeCall ?: ""
        requestParams["filter_by_chanel"] = filterByChannel ?: ""
        requestParams["search_for_send_to"] = searchForSendTo ?: ""
        requestParams["search_for_send_by"] = searchForSendBy ?: ""
        requestParams["search_for_request_by"] = searchForRequestBy ?: ""
        requestParams["search_for_archived_by"] = searchForArchivedBy ?: ""
        requestParams["search_clip_info"] = searchClipInfo ?: ""
        requestParams["search_by_company"] = searchByCompany ?: ""

        // The map goes out as query parameters, one per entry, because the endpoint is a GET.
        safeApiCall(callback) { apiService.getTodoByModelAsync(requestParams).await() }
    }

    fun getTodoDetail(
        todoId: Int,
        callback: (resource: Resource<TodoDetailResponse>) -> Unit
    ) {

        safeApiCall(callback) { apiService.todoDetailAsync(todoId).await() }
    }

    fun getTodoHistory(
        todoId: Int,
        comingCallId: Int,
        callback: (resource: Resource<HistoryResponse>) -> Unit
    ) {
        // The order of the path segments is fixed by the @Path names in ApiService, not by the
        // argument order here.
        safeApiCall(callback) { apiService.getTodoDetailHistoryAsync(todoId, comingCallId).await() }
    }

    /**
     * Rates the call identified by comingCallId, which is sent under the key call_id.
     */
    fun thumbUp(
        comingCallId: Int,
        action: String,
        reason: String?=null,
        thumb: Boolean?=null,
        callback: (resource: Resource<Any>) -> Unit
    ) {
        val requestParams = HashMap<String, String>()
        requestParams["action"] = action
        requestParams["reason"] = reason ?: ""
        requestParams["call_id"] = comingCallId.toString()
        // Only true sends "1"; both null and false send "0".
        requestParams["thumb"] = if (thumb == true) "1" else "0"

        safeApiCall(callback) { apiService.thumbUpAsync(requestParams).await() }
    }

    fun contactSolutel(
        companyId: Int,
        message: String,
        callback: (resource: Resource<Any>) -> Unit
    ) {

        val requestParams = HashMap<String, String>()
        requestParams["message"] = message
        // Uses the default zone id, an IANA id such as Europe/Paris, read at call time. saveNote
        // and sendTodo use getTimezoneId() instead.
        requestParams["timezone"] = TimeZone.getDefault().id

        // companyId fills the {id} path slot of the contact endpoint.
        safeApiCall(callback) { apiService.contactSolutel(companyId, requestParams).await() }
    }

    fun saveNote(
        todoId: Int,
        content: String,
        callback: (resource: Resource<Note>) -> Unit
    ) {

        val requestParams = HashMap<String, String>()
        requestParams["note"] = content
        requestParams["timezone"] = getTimezoneId()

        safeApiCall(callback) { apiService.addNoteAsync(todoId, requestParams).await() }
    }


    fun sendTodo(
        mode: Int,
        comingCallId: Int,
        sendTo: String,
        note: String,
        callback: (resource: Resource<Note>) -> Unit
    ) {

        val requestParams = HashMap<String, String>()
        requestParams["mode"] = mode.toString()
        requestParams["send_to"] = sendTo
        requestParams["note"] = note
        requestParams["timezone"] = getTimezoneId()

        // comingCallId goes into the path, and the remaining fields go in the body.
        safeApiCall(callback) { apiService.sendTodoAsync(comingCallId, requestParams).await() }
    }


    fun finish(
        comingCallId: Int,
        callback: (resource: Resource<Any>) -> Unit
    ) {

        safeApiCall(callback) { apiService.finishAsync(comingCallId).await() }
    }

    fun updateUserAvatar(
        photo: File,
        callback: (resource: Resource<UserResponse>) -> Unit
    ) {

        // The multipart body is built inside the lambda, so an exception while building it is also
        // caught by safeApiResult.
        safeApiCall(callback) {
            val avatar = ProgressRequestBody(photo)
            // The server receives this part under the form name file, with the photo's own file
            // name.
            val avatarPart = MultipartBody.Part.createFormData("file", photo.name, avatar)
            apiService.updateAvatarAsync(avatarPart).await()
        }
    }

    fun getAllNotifications(
        callback: (resource: Resource<List<NotificationDetailResponse>>) -> Unit
    ) {

        safeApiCall(callback) { apiService.getAllNotificationsAsync().await() }
    }

    fun markAsRead(
        type: Int,
        callback: (resource: Resource<Any>) -> Unit
    ) {

        val requestParams = HashMap<String, String>()
        requestParams["type"] = type.toString()

        safeApiCall(callback) { apiService.markAsReadAsync(requestParams).await() }
    }

    fun getConversations(
        callback: (resource: Resource<ConversationWrapperResponse>) -> Unit
    ) {

        safeApiCall(callback) { apiService.getConversationAsync().await() }
    }

    fun findConversationEmployees(
        keyword: String,
        callback: (resource: Resource<ConversationWrapperResponse>) -> Unit
    ) {

        safeApiCall(callback) { apiService.getConversationEmployeesAsync(keyword).await() }
    }

    fun createNewConversation(
        fromUserId: Int,
        toUserId: Int,
        callback: (resource: Resource<ConversationResponse>) -> Unit
    ) {

        safeApiCall(callback) { apiService.createNewConversationAsync(fromUserId, toUserId).await() }
    }

    fun getConversationMessage(
        conversationId: Int,
        page: Int = 1,
        limit: Int = 15,
        callback: (resource: Resource<ConversationMessageResponse>) -> Unit
    ) {

        // Sent as a query map. page and limit default to 1 and 15 and are always included.
        val requestParams = HashMap<String, String>()
        requestParams["conversation_id"] = conversationId.toString()
        requestParams["page"] = page.toString()
        requestParams["limit"] = limit.toString()

        safeApiCall(callback) { apiService.getConversationMessagesAsync(requestParams).await() }
    }

    fun markLastMessageAsRead(
        readBy: Int,
        lastMessageId: Int,
        callback: (resource: Resource<Any>) -> Unit
    ) {

        val requestParams = HashMap<String, String>()
        requestParams["read_by"] = readBy.toString()
        requestParams["id"] = lastMessageId.toString()

        safeApiCall(callback) { apiService.markLastMessageAsReadAsync(requestParams).await() }
    }

    fun createNewMessage(
        fromUserId: Int,
        toUserId: Int,
        conversationId: Int,
        message: String? = null,
        localId: String,
        attachments: List<File>? = null,
        callback: (resource: Resource<Message>) -> Unit
    ) {
        // These parts are built when the method is called, before the coroutine starts and outside
        // the lambda that safeApiResult guards.
        val files = ArrayList<MultipartBody.Part>()
        attachments?.forEachIndexed { index, file ->
            val media = ProgressRequestBody(file)
            // Attachments are numbered by list position, so two files go out as files[0] and
            // files[1]. Null or empty attachments send no file parts.
            files.add(MultipartBody.Part.createFormData("files[$index]", file.name, media))
        }

        safeApiCall(callback) {
            // Each scalar field becomes its own form-data text part. A null message is sent as an
            // empty value.
            apiService.createNewMessageAsync(
                RequestBody.create(MultipartBody.FORM, localId),
                RequestBody.create(MultipartBody.FORM, conversationId.toString()),
                RequestBody.create(MultipartBody.FORM, toUserId.toString()),
                RequestBody.create(MultipartBody.FORM, fromUserId.toString()),
                RequestBody.create(MultipartBody.FORM, message ?: ""),
                files
            ).await()
        }
    }

    fun removeConversation(
        conversationId: Int,
        callback: (resource: Resource<Any>) -> Unit
    ) {

        safeApiCall(callback) { apiService.removeConversationAsync(conversationId).await() }
    }

    fun getAllChannel(
        callback: (resource: Resource<PagingResponse<List<ChannelResponse>>>) -> Unit
    ) {

        safeApiCall(callback) { apiService.getChannelsAsync().await() }
    }

    //
// Request useCase
//
    private fun <T : Any> safeApiCall(
        callback: (resource: Resource<T>) -> Unit,
        call: suspend () -> Response<ApiResponseBound<T>>
    ): Job =
        CoroutineScope(Dispatchers.Main).launch {
            // Each call launches in a fresh scope, and the callback runs on the main thread with
            // no loading state sent first. The methods above discard the returned Job, so none of
            // them can cancel a request once it has started.
            callback(safeApiResult(call))
        }

    /**
     * Turns one Retrofit reply into one Resource by checking, in order, connectivity, HTTP success
     * with the success flag, 401, and then any other HTTP status. Thrown exceptions map to fixed
     * codes.
     */
    internal suspend fun <T : Any> safeApiResult(
        call: suspend () -> Response<ApiResponseBound<T>>
    ): Resource<T> {
        // This runs before the lambda, so with no network the request is never sent and the caller
        // gets NO_INTERNET at once.
        if (!NetworkUtils.isConnected())
            return Resource.error(
                code = HttpCode.NO_INTERNET,
                message = "Error, no internet connection "
            )
        try {
            // Awaiting the Deferred is where transport failures surface as exceptions, which the
            // catches below handle.
            val response = call.invoke()
            return if (response.isSuccessful) {
                val data = response.body()
                // A 2xx reply counts as success only when its body parsed and the body's success
                // flag is set. The body's own message is passed along with the data.
                if (data != null && data.success) {
                    Resource.success(data.data, data.message)
                } else {
                    val msg = response.body()?.message ?: "Unknown error(1000)"
                    // A 2xx reply whose success flag is false comes back as an error with code OK,
                    // which lets callers tell a server-declared failure from an HTTP failure. A
                    // missing body gives the fixed fallback message.
                    Resource.error(code = HttpCode.OK, message = msg)
                }
            } else if (HttpCode.value(response.code()) == HttpCode.UNAUTHORIZED) {
                // A 401 is reported as tokenExpired rather than as an error, so callers can handle
                // an expired session separately.
                val data = response.body()
                Resource.tokenExpired(data?.data,message = data?.message)
            } else {
                try {
                    // string() consumes the OkHttp error body, so it can be read only once. The
                    // message field of its JSON is taken, and only a missing error body gives the
                    // fixed fallback.
                    val msg = response.errorBody()?.let {
                        JSONObject(it.string()).optString("message")
                    } ?: "Unknown error(1003)"

                    // For example, a 422 whose error body holds a message field gives
                    // error(HttpCode.value(422), that message).
                    Resource.error(
                        code = HttpCode.value(response.code()),
                        message = msg
                    )
                } catch (e: Exception) {
                    // An error body that is not JSON, such as an HTML page on a 500, makes
                    // JSONObject throw and ends up here, using the message HttpCode supplies for
                    // that status.
                    Resource.error(
                        code = HttpCode.value(response.code()),
                        message = HttpCode.value(response.code()).getMessage()
                    )
                }
            }
        } catch (e: SocketTimeoutException) {
            // These catches cover exceptions thrown while the request runs. They use the same
            // codes and texts as the Resource-based safeApiResult overload.
            return Resource.error(
                code = HttpCode.REQUEST_TIMEOUT,
                message = "Request time out"
            )
        } catch (e: SocketException) {
            // Both socket catches must stay above the catch-all Exception, or they would never be
            // reached.
            return Resource.error(
                code = HttpCode.NO_INTERNET,
                message = "Disconnect to server"
            )
        } catch (e: Exception) {
            return Resource.error(
                code = HttpCode.INTERNAL_SERVER_ERROR,
                message = "Unknown error(1002)"
            )
        }
    }
}
