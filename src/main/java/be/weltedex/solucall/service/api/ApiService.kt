/*
 * Declares the Retrofit endpoints that ApiRepository calls. All but refreshTokenAsync return a
 * Deferred of Response<ApiResponseBound<T>>, which the repository awaits. Keeping the Response
 * wrapper means HTTP error statuses arrive as values with an errorBody rather than as exceptions,
 * which the repository's safeApiResult relies on. Depending on the annotation, parameters travel
 * as a body map, a query map, path segments, url-encoded fields or multipart parts.
 */
package be.weltedex.solucall.service.api

import be.weltedex.solucall.service.model.base.ApiResponseBound
import be.weltedex.solucall.service.model.base.PagingResponse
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
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap
import java.util.HashMap

interface ApiService {

    @POST("api/v1/auth/logout")
    fun logoutAsync(@Body requestParams: HashMap<String, String>): Deferred<Response<ApiResponseBound<Any>>>

    @POST("api/v1/auth/login")
    fun loginAsync(@Body requestParams: HashMap<String, String>): Deferred<Response<ApiResponseBound<UserResponse>>>

    @POST("api/v1/auth/forgot-password")
    fun forgotPasswordAsync(@Body requestParams: HashMap<String, String>): Deferred<Response<ApiResponseBound<UserResponse>>>

    /**
     * Uses PUT, while the other body-carrying auth calls use POST.
     */
    @PUT("api/v1/auth/update-profile")
    fun editProfileAsync(@Body requestParams: HashMap<String, String>): Deferred<Response<ApiResponseBound<UserResponse>>>

    @GET("api/v1/auth/profile")
    fun userProfileAsync(): Deferred<Response<ApiResponseBound<UserResponse>>>

    @POST("api/v1/auth/update-token")
    fun updateFireBaseTokenAsync(@Body requestParams: HashMap<String, String>): Deferred<Response<ApiResponseBound<UserResponse>>>

    @GET("api/v1/dashboard/statistic")
    fun getExternalDashboardAsync(): Deferred<Response<ApiResponseBound<DashboardResponse>>>

    @GET("api/v1/todo/list")
    fun getTodoByModelAsync(@QueryMap requestParams: HashMap<String, String>): Deferred<Response<ApiResponseBound<TodoResponse>>>

    @GET("api/v1/todo/detail/{id}")
    fun todoDetailAsync(@Path("id") todoId: Int): Deferred<Response<ApiResponseBound<TodoDetailResponse>>>

    @POST("api/v1/todo/add-note/{id}")
    fun addNoteAsync(@Path("id") todoId: Int,
                     @Body requestParams: HashMap<String, String>
    ): Deferred<Response<ApiResponseBound<Note>>>

    @POST("api/v1/todo/contact-solutel/{id}")
    fun contactSolutel(@Path("id") todoId: Int,
                       @Body requestParams: HashMap<String, String>
    ): Deferred<Response<ApiResponseBound<Any>>>

    @POST("api/v1/todo/send-to/{id}")
    fun sendTodoAsync(
        @Path("id") comingCallId: Int,
        @Body requestParams: HashMap<String, String>
    ): Deferred<Response<ApiResponseBound<Note>>>

    @GET("api/v1/todo/history/call/{comingCallId}/send/{id}")
    fun getTodoDetailHistoryAsync(
        @Path("id") todoId: Int,
        @Path("comingCallId") comingCallId :Int): Deferred<Response<ApiResponseBound<HistoryResponse>>>

    @POST("api/v1/todo/thumb")
    fun thumbUpAsync(
        @Body requestParams: HashMap<String, String>): Deferred<Response<ApiResponseBound<Any>>>

    /**
     * Declared suspend and returning Response directly, so a caller invokes it inside a coroutine
     * with no await. It is the only endpoint here not wrapped in a Deferred.
     */
    @POST("api/v1/auth/refresh-token")
    suspend fun refreshTokenAsync(): Response<ApiResponseBound<UserResponse>>

    @POST("api/v1/todo/finished/{id}")
    fun finishAsync(
        @Path("id") todoId: Int): Deferred<Response<ApiResponseBound<Any>>>

    @POST("api/v1/auth/change-status")
    fun changeUserStatusAsync(@Body requestParams: HashMap<String, String>): Deferred<Response<ApiResponseBound<UserResponse>>>

    @POST("api/v1/auth/change-password")
    fun changePasswordAsync(@Body requestParams: HashMap<String, String>): Deferred<Response<ApiResponseBound<UserResponse>>>

    @GET("api/v1/channels")
    fun getChannelsAsync(): Deferred<Response<ApiResponseBound<PagingResponse<List<ChannelResponse>>>>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, replacing any path
     * part of the base URL. The other paths resolve relative to the base URL.
     */
    @GET("/api/v1/notification/get-all")
    fun getAllNotificationsAsync(): Deferred<Response<ApiResponseBound<List<NotificationDetailResponse>>>>

    @POST("api/v1/auth/upload-avatar")
    @Multipart
    fun updateAvatarAsync(@Part pathBody: MultipartBody.Part): Deferred<Response<ApiResponseBound<UserResponse>>>

    @POST("api/v1/notification/mark-read")
    fun markAsReadAsync(
        @Body requestParams: HashMap<String, String>): Deferred<Response<ApiResponseBound<Any>>>

    @GET("api/v1/chat/conversations")
    fun getConversationAsync(): Deferred<Response<ApiResponseBound<ConversationWrapperResponse>>>

    @FormUrlEncoded
    @POST("api/v1/chat/conversations/store")
    fun createNewConversationAsync(@Field("created_by") createdBy: Int, @Field("receiver_id") receiverId : Int): Deferred<Response<ApiResponseBound<ConversationResponse>>>

    /**
     * Searches by the keyword, which is sent as a url-encoded form field.
     */
    @FormUrlEncoded
    @POST("api/v1/chat/search-user")
    fun getConversationEmployeesAsync(@Field("keyword") keyword: String): Deferred<Response<ApiResponseBound<ConversationWrapperResponse>>>

    @GET("api/v1/chat/messages")
    fun getConversationMessagesAsync(
        @QueryMap requestParams: HashMap<String, String>
    ): Deferred<Response<ApiResponseBound<ConversationMessageResponse>>>

    /**
     * The named RequestBody parts become text fields. The unnamed list adds one part per
     * attachment, and an empty list adds none.
     */
    @POST("api/v1/chat/messages/store")
    @Multipart
    fun createNewMessageAsync(
        @Part("local_id") localId: RequestBody,
        @Part("conversation_id") conversationId: RequestBody,
        @Part("to_user_id") toUserId: RequestBody,
        @Part("from_user_id") fromUserId: RequestBody,
        @Part("message") message: RequestBody,
        @Part pathBody: List<MultipartBody.Part>
    ): Deferred<Response<ApiResponseBound<Message>>>

    @POST("api/v1/chat/mark-as-read-last-message")
    fun markLastMessageAsReadAsync(
        @Body requestParams: HashMap<String, String>): Deferred<Response<ApiResponseBound<ConversationMessageResponse>>>

    /**
     * conversationId fills the {id} segment of this DELETE.
     */
    @DELETE("api/v1/chat/conversation/delete/{id}")
    fun removeConversationAsync(
        @Path("id") conversationId: Int): Deferred<Response<ApiResponseBound<Any>>>
}
