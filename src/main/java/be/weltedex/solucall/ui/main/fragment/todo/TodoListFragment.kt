package be.weltedex.solucall.ui.main.fragment.todo

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.FragmentTodoListBinding
import be.weltedex.solucall.service.model.TodoFilterOptions
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.todoDetail.TodoDetailResponse
import be.weltedex.solucall.service.model.todoDetail.incomingType
import be.weltedex.solucall.service.model.typeCall.TypeCallResponse
import be.weltedex.solucall.service.viewModel.NotificationViewModel
import be.weltedex.solucall.service.viewModel.TodoListSharedViewModel
import be.weltedex.solucall.service.viewModel.TodoViewModel
import be.weltedex.solucall.ui.base.BaseFragment
import be.weltedex.solucall.ui.dialog.AppFilterDialog
import be.weltedex.solucall.ui.dialog.ArchiveFilterDialog
import be.weltedex.solucall.ui.dialog.PendingFilterDialog
import be.weltedex.solucall.ui.dialog.SentToFilterDialog
import be.weltedex.solucall.ui.main.activity.MainActivity
import be.weltedex.solucall.ui.main.activity.TodoDetailManagerActivity
import be.weltedex.solucall.ui.main.adapter.TodoListAdapter
import be.weltedex.solucall.utils.AppConstant
import be.weltedex.solucall.utils.TodoStatus
import be.weltedex.solucall.utils.extensions.navigateActionSafes
import be.weltedex.solucall.utils.extensions.getUserDetail
import be.weltedex.solucall.widget.recyclerview.CustomLoadMoreView
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TodoListFragment : BaseFragment<FragmentTodoListBinding>() {

    companion object{
        const val KEY_SCREEN_TYPE = "screen_type"
    }

    /**
     * Stays null if no argument sets it. While it is null, the title is empty, no list is
     * requested, markAsRead does nothing and setupFilterOptions keeps the current options.
     */
    private var mScreenType: TodoStatus? = null

    /**
     * Set once in getData and stays false when getUserDetail returns null.
     */
    private var isSuperUser: Boolean = false

    private val mTodoViewModel: TodoViewModel by viewModel()
    private val mNotificationViewModel: NotificationViewModel by viewModel()
    /**
     * Obtained with sharedViewModel, so it is scoped to the activity and other screens can post
     * reload requests that this fragment observes.
     */
    private val mTodoListSharedViewModel: TodoListSharedViewModel by sharedViewModel()
    /**
     * One adapter lives as long as the fragment. Each call to setupView sets its listeners and
     * options again on this same instance.
     */
    private val mTodoListAdapter = TodoListAdapter()

    /**
     * Always replaced with a new instance, never changed in place. Each new instance only reaches
     * the adapter through a later setOptions call.
     */
    private var todoFilterOptions = TodoFilterOptions()
    /**
     * Both type-call lists keep their last values unless a page response carries a non-null list.
     * They are handed to every filter dialog.
     */
    private val mAllTypeCalls = arrayListOf<TypeCallResponse>()
    private val mMyTypeCalls = arrayListOf<TypeCallResponse>()

    override fun getLayout(): Int = R.layout.fragment_todo_list

    /**
     * getData must run before setupFilterOptions because that step reads mScreenType and
     * isSuperUser. setupFilterOptions must run before setupView so the adapter gets the new
     * options. setupView needs the view to exist, since it calls requireView.
     */
    override fun layoutLoader() {
        getData()
        setupToolbar()
        setupFilterOptions()
        setupView()
        markAsRead()
        loadListTodo()
        registerObserve()
    }

    override fun onResume() {
        super.onResume()
        // Sets the title again each time the fragment resumes, so it matches mScreenType.
        setupToolbar()
    }

    //=================================================================
    //  SỬ LÝ VÀ HIỂN THỊ DỮ LIỆU
    //=================================================================
    private fun getData(){
        arguments?.let {
            // When there are no arguments, mScreenType keeps its current value.
            mScreenType = it.getSerializable(KEY_SCREEN_TYPE) as TodoStatus?
        }

        getUserDetail()?.let {
            isSuperUser = it.role.isSuperUser
        }

    }

    private fun setupToolbar(){
        // If the activity has no support action bar, nothing is set.
        mActivity.supportActionBar?.let {
            it.title = when(mScreenType){
                TodoStatus.PENDING -> {
                    getString(R.string.todo_title)
                }
                TodoStatus.SENT -> {
                    getString(R.string.sent_title)
                }
                TodoStatus.ARCHIVE -> {
                    getString(R.string.archive_title)
                }
                else -> {
                    ""
                }
            }
        }
    }

    /**
     * Super users start with mode 1 (all), everyone else with 0 (my). In mode 1 each list shows its
     * own extra column and filter: send-to (pending), sent-by (sent), archived-by (archive).
     */
    private fun setupFilterOptions(){
        when(mScreenType){
            TodoStatus.PENDING -> {
                todoFilterOptions = TodoFilterOptions(
                    mode = if (isSuperUser) AppConstant.Todo.MODE_ALL else AppConstant.Todo.MODE_MY,
                    showSendTo = isSuperUser
                )
            }
            TodoStatus.SENT -> {
                todoFilterOptions = TodoFilterOptions(
                    mode = if (isSuperUser) AppConstant.Todo.MODE_ALL else AppConstant.Todo.MODE_MY,
                    showSentBy = isSuperUser
                )
            }
            TodoStatus.ARCHIVE -> {
                todoFilterOptions = TodoFilterOptions(
                    mode = if (isSuperUser) AppConstant.Todo.MODE_ALL else AppConstant.Todo.MODE_MY,
                    showArchived = isSuperUser
                )
            }
            else -> {}
        }
    }

    private fun registerObserve(){
        // Page 1 replaces the adapter contents and later pages are appended. For example,
        // currentPage 3 with lastPage 3 calls loadMoreEnd(true), which stops further load-more
        // requests; currentPage 2 of 3 only completes the current load.
        mTodoViewModel.pendingTodoResponse.observe(this){
            when(it.status){
                RequestStatus.SUCCESS -> {
                    hideLoadingDialog()
                    // The pull-to-refresh spinner is stopped on both success and error, so a
                    // refresh never stays spinning.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.todoList_swipeLayout).isRefreshing = false
                    if (it.data != null){
                        if (it.data.currentPage == 1){
                            mTodoListAdapter.setNewInstance(it.data.todo.toMutableList())
                        }
                        else{
                            mTodoListAdapter.addData(it.data.todo.toMutableList())
                        }

                        if (it.data.currentPage == it.data.lastPage){
                            mTodoListAdapter.loadMoreModule.loadMoreEnd(true)
                        }
                        else{
                            mTodoListAdapter.loadMoreModule.loadMoreComplete()
                        }

                        // A null list in the response leaves the stored type calls as they were.
                        it.data.allTypeCalls?.let { types ->
                            mAllTypeCalls.clear()
                            mAllTypeCalls.addAll((types))
                        }

                        it.data.myTypeCalls?.let { types ->
                            mMyTypeCalls.clear()
                            mMyTypeCalls.addAll((types))
                        }
                    }
                    else{
                        // With no data, load-more is still completed so the next scroll can try
                        // again.
                        mTodoListAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
                RequestStatus.LOADING -> {
                    // A pull-to-refresh already shows its own spinner, so the dialog appears only
                    // for other loads.
                    if (!requireView().findViewById<SwipeRefreshLayout>(R.id.todoList_swipeLayout).isRefreshing){
                        showLoadingDialog()
                    }
                }
                RequestStatus.TOKEN_EXPIRED -> {
                    hideLoadingDialog()
                    isExpiredToken(it)
                }
                RequestStatus.ERROR ->{
                    hideLoadingDialog()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.todoList_swipeLayout).isRefreshing = false
                    showMessageDialog(it.requestMessage)
                    mTodoListAdapter.loadMoreModule.loadMoreComplete()
                }
                else -> {}
            }
        }

        mTodoViewModel.todoDetailResponse.observe(this){
            when(it.status){
                RequestStatus.SUCCESS -> {
                    // The detail opens 200 ms after the dialog is hidden. Because this runs in
                    // lifecycleScope, the wait is cancelled if the fragment's lifecycle ends
                    // first.
                    lifecycleScope.launch {
                        hideLoadingDialog()
                        delay(200)
                        openTodoDetail(it.data)
                    }
                }
                RequestStatus.LOADING -> {
                    showLoadingDialog()
                }
                RequestStatus.TOKEN_EXPIRED -> {
                    hideLoadingDialog()
                    isExpiredToken(it)
                }
                else -> {
                    // ERROR and any other status land here, hide the loading dialog and show a
                    // generic message, not the server's requestMessage.
                    hideLoadingDialog()
                    showMessageDialog(getString(R.string.unknown_error))
                }
            }
        }

        // Observed with the fragment, as layoutLoader runs once while the view comes back from a
        // todo's detail.
        mTodoViewModel.channelResponse.observe(this){
            when(it.status){
                RequestStatus.SUCCESS -> {
                    hideLoadingDialog()
                    // Passing true skips the cached-channel check, so the dialog opens even if
                    // channelResponseData is still null.
                    setUpFilterByScreenType(true)
                }
                RequestStatus.ERROR -> {
                    hideLoadingDialog()
                    showMessageDialog(it.requestMessage)
                }
                RequestStatus.LOADING -> {
                    showLoadingDialog()
                }
                RequestStatus.TOKEN_EXPIRED -> {
                    hideLoadingDialog()
                    isExpiredToken(it)
                }
                else -> {}
            }
        }

        mTodoListSharedViewModel.reloadTodoListScreen.observe(this){
            // A null type is ignored inside reloadScreenByNewType.
            reloadScreenByNewType(it)
        }

        (mActivity as MainActivity).getTodoFilterDestination().observe(this){
            // Called without an argument, so the channels are fetched first if none are cached.
            setUpFilterByScreenType()
        }

        (mActivity as MainActivity).getNotificationNavigation().observe(this){
            // These codes follow the same 0, 1, 2 order that markAsRead sends for pending, sent
            // and archive. Any other value is ignored.
            when(it){
                "0" -> {
                    reloadScreenByNewType(TodoStatus.PENDING)
                }
                "1" -> {
                    reloadScreenByNewType(TodoStatus.SENT)
                }
                "2" -> {
                    reloadScreenByNewType(TodoStatus.ARCHIVE)
                }
                else ->{}
            }
        }

        (mActivity as MainActivity).getTodoId().observe(this){
            // A link asks again for a todo this screen opened before.
            mTodoViewModel.getTodoDetail(it, reload = true)
        }
    }

    private fun openTodoDetail(response: TodoDetailResponse?){
        if(response != null && response.todo != null){
            val bundle = Bundle()
            bundle.putInt(TodoDetailManagerActivity.TODO_DETAIL_ID, response.id.toInt())
            bundle.putInt(TodoDetailManagerActivity.TODO_DETAIL_INCOMING_CALL, response.todo!!.id)
            bundle.putString(TodoDetailManagerActivity.TODO_DETAIL_TYPE_CALL, response.todo!!.typeCall?.typeCall ?: "")
            bundle.putSerializable(TodoDetailManagerActivity.TODO_DETAIL_SCREEN_TYPE, response.todo!!.incomingType())
            // The detail receives only the items loaded so far, not the whole server list.
            bundle.putSerializable(TodoDetailManagerActivity.TODO_LIST, mTodoListAdapter.data as Serializable)

            findNavController().navigateActionSafes(TodoListFragmentDirections.actionGotoDetailManagerActivity(), bundle)
        }
    }

    /**
     * Resets the state before loading: the old items and type calls are cleared, the options are
     * rebuilt before setupView hands them to the adapter, and the load runs with isReload set to
     * true.
     */
    private fun reloadScreenByNewType(newType: TodoStatus?){
        newType?.let {
            mScreenType = it
            clearData()
            setupFilterOptions()
            setupToolbar()
            setupView()
            markAsRead()
            loadListTodo(true)
        }
    }

    private fun clearData(){
        mAllTypeCalls.clear()
        mMyTypeCalls.clear()
        // After this the adapter is empty, so the next page-1 response fills it from scratch.
        mTodoListAdapter.setNewInstance(arrayListOf())
    }

    /**
     * When isReload is true, refreshCurrentPage runs before the request. Load-more calls pass
     * false and so use the page that incrementPage advanced.
     */
    private fun loadListTodo(isReload: Boolean = false){
        if (isReload){
            mTodoViewModel.refreshCurrentPage()
        }
        when(mScreenType){
            TodoStatus.PENDING -> {
                loadListPendingTodo()
            }
            TodoStatus.SENT -> {
                loadSendTodo()
            }
            TodoStatus.ARCHIVE -> {
                loadArchivedTodo()
            }
            else -> {}
        }
    }

    private fun setupView(){
        // preLoadNumber 3 starts the next load when the list is 3 items from its end. The
        // not-full-page flag lets load-more fire even when the first page does not fill the
        // screen.
        mTodoListAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        mTodoListAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        mTodoListAdapter.loadMoreModule.isEnableLoadMore = true
        mTodoListAdapter.loadMoreModule.preLoadNumber = 3
        mTodoListAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before the request so that loadListTodo asks for the next page.
            mTodoViewModel.incrementPage()
            loadListTodo()
        }

        mTodoListAdapter.setOptions(todoFilterOptions)
        mTodoListAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putInt(TodoDetailManagerActivity.TODO_DETAIL_ID, mTodoListAdapter.getItem(position).id)
            bundle.putInt(TodoDetailManagerActivity.TODO_DETAIL_INCOMING_CALL, mTodoListAdapter.getItem(position).incomingCallId)
            bundle.putString(TodoDetailManagerActivity.TODO_DETAIL_TYPE_CALL, mTodoListAdapter.getItem(position).typeCall)
            bundle.putSerializable(TodoDetailManagerActivity.TODO_DETAIL_SCREEN_TYPE, mScreenType)
            bundle.putSerializable(TodoDetailManagerActivity.TODO_LIST, mTodoListAdapter.data as Serializable)

            findNavController().navigateActionSafes(TodoListFragmentDirections.actionGotoDetailManagerActivity(), bundle)
        }
        // The sent list hides the send-to column here. A later filter result sets this again:
        // false for pending and archive, true for sent.
        mTodoListAdapter.forceHideSendTo(mScreenType == TodoStatus.SENT)

        requireView().findViewById<RecyclerView>(R.id.todoList_rc).adapter = mTodoListAdapter

        // refreshCurrentPage runs here and again inside loadListTodo(true). Both calls happen
        // before the request.
        requireView().findViewById<SwipeRefreshLayout>(R.id.todoList_swipeLayout).setOnRefreshListener {
            mTodoViewModel.refreshCurrentPage()
            loadListTodo(true)
        }

    }

    private fun setUpFilterByScreenType(loadingCompleted: Boolean = false){
        // Example: on the first tap no channels are cached and the flag is false, so only
        // getChannel runs. Its SUCCESS observer then calls back with true and the dialog opens.
        // Later taps find the cached data and open the dialog directly.
        if(mTodoViewModel.channelResponseData == null && loadingCompleted == false){
            mTodoViewModel.getChannel()
        }
        else{
            when(mScreenType){
                TodoStatus.PENDING -> {
                    showFilterPendingListDialog()
                }
                TodoStatus.SENT -> {
                    showFilterSentListDialog()
                }
                TodoStatus.ARCHIVE -> {
                    showFilterArchivedListDialog()
                }
                else -> {}
            }
        }
    }

    private fun showFilterPendingListDialog(){
        PendingFilterDialog.newInstance()
                .showAllOptions(isSuperUser)
                .setOptions(todoFilterOptions)
                .setChannel(mTodoViewModel.channelResponseData)
                .setTypeCalls(requireContext(), mAllTypeCalls, mMyTypeCalls)
                .setOnFilterDialogListener(object: AppFilterDialog.OnFilterDialogListener{
                    override fun doFilter(dialog: DialogFragment, mode: Int, vararg field: String?) {
                        dialog.dismiss()

                        // The filter dialog returns its values by position: 0 type call, 1 request
                        // by, 2 clip info, 3 sender, 4 channel, 5 company. This index order has to
                        // match what PendingFilterDialog sends. Mode 1 also shows the send-to column.
                        todoFilterOptions = TodoFilterOptions(
                            mode = mode,
                            typeCall = field[0],
                            requestBy = field[1],
                            clipInfo = field[2],
                            sender = field[3],
                            channelId = field[4],
                            showSendTo = mode == AppConstant.Todo.MODE_ALL,
                            company = field[5]
                        )

                        // The send-to column is shown again for the pending list; only the sent
                        // list keeps it hidden.
                        mTodoListAdapter.forceHideSendTo(false)
                        mTodoListAdapter.setOptions(todoFilterOptions)

                        // Reloads so paging starts over with the new filters.
                        loadListTodo(true)
                    }
                }).show(parentFragmentManager, "")
    }

    private fun showFilterSentListDialog(){
        SentToFilterDialog.newInstance()
                .showAllOptions(isSuperUser)
                .setOptions(todoFilterOptions)
                .setChannel(mTodoViewModel.channelResponseData)
                .setTypeCalls(requireContext(), mAllTypeCalls, mMyTypeCalls)
                .setOnFilterDialogListener(object: AppFilterDialog.OnFilterDialogListener{
                    override fun doFilter(dialog: DialogFragment, mode: Int, vararg field: String?) {
                        dialog.dismiss()

                        // The sent dialog sends one more value: 3 sender, 4 sent by, 5 channel, 6
                        // company. An index here is not interchangeable with the pending mapping.
                        todoFilterOptions = TodoFilterOptions(
                            mode = mode,
                            typeCall = field[0],
                            requestBy = field[1],
                            clipInfo = field[2],
                            sender = field[3],
                            sentBy = field[4],
                            channelId = field[5],
                            company = field[6],
                            showSentBy = mode == AppConstant.Todo.MODE_ALL
                        )

                        mTodoListAdapter.forceHideSendTo(true)
                        mTodoListAdapter.setOptions(todoFilterOptions)

                        loadListTodo(true)
                    }
                }).show(parentFragmentManager, "")
    }

    private fun showFilterArchivedListDialog(){
        ArchiveFilterDialog.newInstance()
                .showAllOptions(isSuperUser)
                .setOptions(todoFilterOptions)
                .setChannel(mTodoViewModel.channelResponseData)
                .setTypeCalls(requireContext(), mAllTypeCalls, mMyTypeCalls)
                .setOnFilterDialogListener(object: AppFilterDialog.OnFilterDialogListener{
                    override fun doFilter(dialog: DialogFragment, mode: Int, vararg field: String?) {
                        dialog.dismiss()
                        // In the archive dialog, index 3 is the archived-by text rather than a
                        // sender, and mode 1 shows the archived-by column.
                        todoFilterOptions = TodoFilterOptions(
                            mode = mode,
                            typeCall = field[0],
                            archivedBy = field[3],
                            channelId = field[4],
                            company = field[5],
                            requestBy = field[1],
                            clipInfo = field[2],
                            showArchived = mode == AppConstant.Todo.MODE_ALL
                        )

                        mTodoListAdapter.forceHideSendTo(false)
                        mTodoListAdapter.setOptions(todoFilterOptions)

                        loadListTodo(true)
                    }
                }).show(parentFragmentManager, "")
    }

    private fun loadListPendingTodo(){
        mTodoViewModel.getPendingTodo(todoFilterOptions)
    }

    private fun loadSendTodo(){
        mTodoViewModel.getSentTodo(todoFilterOptions)
    }

    private fun loadArchivedTodo(){
        mTodoViewModel.getArchivedTodo(todoFilterOptions)
    }

    private fun markAsRead(){
        // The codes 0, 1 and 2 match the notification navigation codes. -1 stands for no screen
        // type, and in that case no call is made.
        val type = when(mScreenType){
            TodoStatus.PENDING -> 0
            TodoStatus.SENT -> 1
            TodoStatus.ARCHIVE -> 2
            else -> -1
        }
        if (type != -1){
            mNotificationViewModel.markAsRead(type)
        }
    }
}
