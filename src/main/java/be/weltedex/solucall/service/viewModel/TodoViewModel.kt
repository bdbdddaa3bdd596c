package be.weltedex.solucall.service.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import be.weltedex.solucall.service.api.ApiRepository
import be.weltedex.solucall.service.model.TodoFilterOptions
import be.weltedex.solucall.service.model.base.PagingResponse
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.model.channel.ChannelResponse
import be.weltedex.solucall.service.model.history.HistoryResponse
import be.weltedex.solucall.service.model.todo.TodoResponse
import be.weltedex.solucall.service.model.todoDetail.NawCaller
import be.weltedex.solucall.service.model.todoDetail.Note
import be.weltedex.solucall.service.model.todoDetail.TodoDetailResponse
import be.weltedex.solucall.utils.AppConstant
import be.weltedex.solucall.utils.SingleLiveEvent

import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.launch

class TodoViewModel(
    private val apiRepository: ApiRepository
) : ViewModel() {
    /**
     * Page numbers start at 1. Each successful list reply overwrites this with the server's page.
     */
    private var currentPage = 1
    /**
     * Caps incrementPage. It starts at 1, so the page cannot advance until a successful reply
     * reports more pages.
     */
    private var theLastPage = 1

    /**
     * -1 means no detail has loaded yet. It is public, so code outside this class can read or
     * change it.
     */
    var currentTodoId: Int = -1
    private var currentHistoryTodoId: Int = -1

    /**
     * The pending, sent and archived lists all post here, so an observer cannot tell from the
     * value which list was loaded.
     */
    val pendingTodoResponse = SingleLiveEvent<Resource<TodoResponse>>()
    val channelResponse = SingleLiveEvent<Resource<PagingResponse<List<ChannelResponse>>>>()
    val todoDetailResponse = MutableLiveData<Resource<TodoDetailResponse>>()
    val saveNoteResponse = MutableLiveData<Resource<Note>>()
    val historyResponse = MutableLiveData<Resource<HistoryResponse>>()
    val sendTodoResponse = MutableLiveData<Resource<Any>>()
    val finishTodoResponse = MutableLiveData<Resource<Any>>()

    /**
     * Inner channel list from the last posted channel reply. It is null if no reply has arrived or
     * the reply carried no data.
     */
    val channelResponseData get() = channelResponse.value?.data?.data

    fun getPendingTodo(todoFilterOptions: TodoFilterOptions) {
        apiRepository.getTodoList(
            mode = todoFilterOptions.mode,
            index = AppConstant.Todo.INDEX_PENDING,
            filterByTypeCall = todoFilterOptions.typeCall,
            filterByChannel = todoFilterOptions.channelId,
            searchForSendTo = todoFilterOptions.sender,
            searchForRequestBy = todoFilterOptions.requestBy,
            searchClipInfo = todoFilterOptions.clipInfo,
            searchByCompany = todoFilterOptions.company,
            page = currentPage,
            limit = PAGE_LIMIT,
        ) {
            // The request uses currentPage as it stands, so a fresh search needs
            // refreshCurrentPage first and the next page needs incrementPage.
            handleLoadingTodo(it)
        }
    }

    /**
     * Unlike the pending query, this one also filters by sentBy.
     */
    fun getSentTodo(todoFilterOptions: TodoFilterOptions) {
        apiRepository.getTodoList(
            mode = todoFilterOptions.mode,
            index = AppConstant.Todo.INDEX_SENT_TODO,
            filterByTypeCall = todoFilterOptions.typeCall,
            filterByChannel = todoFilterOptions.channelId,
            searchForSendTo = todoFilterOptions.sender,
            searchForRequestBy = todoFilterOptions.requestBy,
            searchForSendBy = todoFilterOptions.sentBy,
            searchClipInfo = todoFilterOptions.clipInfo,
            searchByCompany = todoFilterOptions.company,
            page = currentPage,
            limit = PAGE_LIMIT,
        ) {
            handleLoadingTodo(it)
        }
    }

    /**
     * Archived lists filter by archivedBy and send no sendTo search.
     */
    fun getArchivedTodo(todoFilterOptions: TodoFilterOptions) {
        apiRepository.getTodoList(
            mode = todoFilterOptions.mode,
            index = AppConstant.Todo.INDEX_ARCHIVED,
            filterByTypeCall = todoFilterOptions.typeCall,
            filterByChannel = todoFilterOptions.channelId,
            searchForRequestBy = todoFilterOptions.requestBy,
            searchForArchivedBy = todoFilterOptions.archivedBy,
            searchClipInfo = todoFilterOptions.clipInfo,
            searchByCompany = todoFilterOptions.company,
            page = currentPage,
            limit = PAGE_LIMIT,
        ) {
            handleLoadingTodo(it)
        }
    }

    fun getTodoDetail(todoId: Int, reload: Boolean = false) {
        // For example, after getTodoDetail(7) succeeds, a second getTodoDetail(7) returns without
        // a request, while getTodoDetail(7, reload = true) fetches again.
        if (currentTodoId == todoId && !reload) {
            return
        } else {
            apiRepository.getTodoDetail(todoId) {
                // The id is recorded only once the detail has loaded, so a repeat call made before
                // then, or after a failure, sends a new request.
                if (it.status == RequestStatus.SUCCESS) currentTodoId = todoId
                todoDetailResponse.postValue(it)
            }
        }
    }

    fun saveNote(incomingCallId: Int, content: String) {
        apiRepository.saveNote(incomingCallId, content) {
            saveNoteResponse.postValue(it)
        }
    }

    fun sendTodo(incomingCallId: Int, mode: Int, note: String, sendTo: IntArray?) {
        // Recipient ids are joined with commas, so [3, 8] is sent as "3,8". A null array is sent
        // as an empty string.
        apiRepository.sendTodo(mode, incomingCallId, sendTo?.joinToString(",") ?: "", note) {
            sendTodoResponse.postValue(it)
        }
    }

    fun getTodoHistory(todoId: Int, comingCallId: Int, reload: Boolean = false) {
        if (currentHistoryTodoId == todoId && !reload) {
            return
        } else {
            apiRepository.getTodoHistory(todoId, comingCallId) {
                if (it.status == RequestStatus.SUCCESS) currentHistoryTodoId = todoId
                historyResponse.postValue(it)
            }
        }
    }

    fun finish(comingCallId: Int) {
        apiRepository.finish(comingCallId) {
            finishTodoResponse.postValue(it)
        }
    }

    /**
     * The result is only logged and nothing is posted. Note that thumbUp is passed after reason.
     */
    fun thumbLike(comingCallId: Int, thumbUp: Boolean, action: String, reason: String?) {
        apiRepository.thumbUp(
            comingCallId,
            action,
            reason,
            thumbUp,
            callback = {
                LogUtils.e(it)
            }
        )
    }

    fun getChannel() {
        viewModelScope.launch {
            apiRepository.getAllChannel {
                channelResponse.postValue(it)
            }
        }
    }

    // Checkbox entries sharing a field are merged into one entry holding all their values.
    fun processNawCaller(title: String? = null, raw: List<NawCaller>?): List<NawCaller>? {
        if (raw.isNullOrEmpty())
            return null

        // Keyed by field, so a later non-Checkbox entry with the same field replaces an earlier
        // one. The map keeps first-insertion order.
        val nawCallerResult = mutableMapOf<String?, NawCaller>()
        raw.forEach {
            // For example, Checkbox entries with values A, B and C become one entry, the first
            // input object, with values [A, B, C]. The input objects themselves are modified.
            if (it.field == "Checkbox" && nawCallerResult[it.field] != null) {
                val values = nawCallerResult[it.field]?.values
                if (values.isNullOrEmpty()) {
                    nawCallerResult[it.field]?.values = arrayListOf(it.value)
                } else {
                    nawCallerResult[it.field]?.values?.add(it.value)
                }
            } else {
                if (it.field == "Checkbox") {
                    it.values = arrayListOf(it.value)
                }
                nawCallerResult[it.field] = it
            }
        }
        // Null or empty input gives null, never an empty list.
        return nawCallerResult.values.toMutableList()
    }

    fun incrementPage() {
        // With currentPage 2 and theLastPage 3, this moves to page 3. A later call leaves it at 3.
        if (currentPage < theLastPage) {
            currentPage += 1
        }
    }

    fun refreshCurrentPage() {
        // Only resets the counter. No request is made until a list method is called.
        currentPage = 1
    }


    private fun handleLoadingTodo(requestResponse: Resource<TodoResponse>) {
        // Statuses other than success and error change no paging and are only posted.
        if (requestResponse.status == RequestStatus.SUCCESS) {
            requestResponse.data?.let {
                // The page comes from the server reply, not from what was requested. Empty replies
                // leave paging as it was.
                currentPage = it.currentPage
                theLastPage = it.lastPage
            }
        } else if (requestResponse.status == RequestStatus.ERROR && currentPage > 1) {
            // A next page that failed is asked for again by the next incrementPage.
            currentPage -= 1
        }
        pendingTodoResponse.postValue(requestResponse)
    }

    companion object {
        /**
         * Sent as the limit on every list request.
         */
        private const val PAGE_LIMIT = 15
    }
}
