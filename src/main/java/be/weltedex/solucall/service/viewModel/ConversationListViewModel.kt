/*
 * Gives the conversation screen its data through LiveData fields, which repository callbacks fill
 * with postValue, and through a Laravel Echo socket that pushes live changes. registerSocket must
 * run first, because registerSocketEven and unRegisterSocket use the lateinit Echo field and throw
 * if it was never set. A chat notification that carries data reloads the whole list into
 * mConversation. A deletion event posts the deleted conversation id to mRemoveConversation.
 */
package be.weltedex.solucall.service.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import be.weltedex.solucall.BuildConfig
import be.weltedex.solucall.service.api.ApiRepository
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.model.conversation.ConversationResponse
import be.weltedex.solucall.service.model.conversation.ConversationWrapperResponse
import be.weltedex.solucall.utils.SingleLiveEvent
import be.weltedex.solucall.utils.extensions.getIntFromRaw
import be.weltedex.solucall.utils.extensions.getTokenWithBearer
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import net.mrbin99.laravelechoandroid.Echo
import net.mrbin99.laravelechoandroid.EchoCallback
import net.mrbin99.laravelechoandroid.EchoOptions
import org.json.JSONObject

class ConversationListViewModel(private val apiRepository: ApiRepository) : ViewModel() {

    val mConversation = MutableLiveData<Resource<ConversationWrapperResponse>>()
    /**
     * One-shot event carrying a conversation id, posted only by processDeleteConversation when a
     * socket deletion event arrives.
     */
    val mRemoveConversation = SingleLiveEvent<Int>()
    val mSelectedEmployeesConversation = SingleLiveEvent<ConversationResponse>()
    val mFindEmployeesResponse = MutableLiveData<Resource<ConversationWrapperResponse>>()
    val mCreateNewConversationResponse = MutableLiveData<Resource<ConversationResponse>>()
    val mRemoveConversationResponse = MutableLiveData<Resource<Any>>()

    fun getConversationsList() {
        apiRepository.getConversations {
            // postValue hands the result to the main thread, so the callback may run on any
            // thread; if several results arrive before delivery, observers see only the last.
            mConversation.postValue(it)
        }
    }

    fun findConversation(keyword: String) {
        apiRepository.findConversationEmployees(keyword) {
            mFindEmployeesResponse.postValue(it)
        }
    }

    /**
     * Laravel Echo
     */
    private lateinit var mLaravelEcho: Echo
    fun registerSocket() {
        val options = EchoOptions()
        options.host = BuildConfig.SOCKET_URL
        // The Authorization header carries the stored token in bearer form for the socket
        // connection.
        options.headers["Authorization"] = getTokenWithBearer()
        // Each call builds a new Echo and replaces the field, so later listen and disconnect calls
        // act on the newest instance.
        mLaravelEcho = Echo(options)
        // Both connect outcomes are only logged; no LiveData reflects the socket state.
        mLaravelEcho.connect({ LogUtils.e("Connect socket successfully, msg = ${Gson().toJson(it)}") },
            { LogUtils.e("Connect socket failed, msg = ${Gson().toJson(it)}") })
    }


    fun registerSocketEven() {
        // The payload is read as a JSONObject from the second callback argument; a non-null data
        // field triggers a full reload through getConversationsList rather than an in-place list
        // change.
        mLaravelEcho.listen("notification", "ChatNotification", EchoCallback { arguments ->
            if (arguments.isNotEmpty()) {
                arguments[1].let {
                    val messageReceiver = it as JSONObject
                    if (!messageReceiver.isNull("data")) {
                        getConversationsList()
                    }
                }

            }
        })

        // Deletion payloads go to processDeleteConversation, which pulls out the conversation id.
        mLaravelEcho.listen("conversationDeletedChannel", "ConversationDeleted", EchoCallback { arguments ->
            if (arguments.isNotEmpty()) {
                if (arguments.isNotEmpty()) {
                    arguments[1].let {
                        val messageReceiver = it as JSONObject
                        processDeleteConversation(messageReceiver)
                    }
                }
            }
        })
    }

    fun unRegisterSocket() {
        mLaravelEcho.disconnect()
    }


    fun createNewConversation(fromUserId: Int, toUserId: Int) {
        apiRepository.createNewConversation(fromUserId, toUserId) {
            mCreateNewConversationResponse.postValue(it)
        }
    }

    fun removeConversation(conversationId: Int) {
        // Only the server result goes to mRemoveConversationResponse; mRemoveConversation is
        // filled only by the socket deletion event.
        apiRepository.removeConversation(conversationId) {
            mRemoveConversationResponse.postValue(it)
        }
    }

    private fun processDeleteConversation(messageReceiver: JSONObject?) {
        messageReceiver?.let {
            // A payload without a conversation key is ignored.
            if (messageReceiver.has("conversation")) {
                val conversationId = messageReceiver.getJSONObject("conversation").getIntFromRaw("id", -1)
                // -1 is the fallback passed to getIntFromRaw, and a result of -1 is dropped, so no
                // removal event is posted for it.
                if (conversationId != -1) {
                    mRemoveConversation.postValue(conversationId)
                }
            }
        }
    }

}
