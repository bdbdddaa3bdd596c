package be.weltedex.solucall.ui.main.fragment.todo

import androidx.lifecycle.Observer

import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.FragmentTodoHistoryBinding
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.model.history.HistoryResponse
import be.weltedex.solucall.service.viewModel.TodoViewModel
import be.weltedex.solucall.ui.base.BaseFragment
import be.weltedex.solucall.ui.main.adapter.TodoListHistoryAdapter

import kotlinx.android.synthetic.main.fragment_todo_history.view.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class TodoHistoryFragment : BaseFragment<FragmentTodoHistoryBinding>() {

    override fun getLayout(): Int {
        return R.layout.fragment_todo_history
    }

    private var isVisibleFragment = false
    private val mTodoViewModel: TodoViewModel by viewModel()
    private val mTodoHistoryAdapter = TodoListHistoryAdapter()

    /**
     * Both ids stay -1 until their setters run, and each load sends whatever values they hold at
     * that moment.
     */
    private var mTodoId = -1
    private var mComingCallId = -1


    override fun layoutLoader() {
        setupView()
        onDataObserverChange()
    }

    override fun onResume() {
        super.onResume()
        // Loads with reload left false on every resume; only the swipe refresh passes true.
        loadTodoHistory()
    }


    private fun onDataObserverChange() {
        mTodoViewModel.historyResponse.observe(this, Observer { response ->
            when (response.status) {
                RequestStatus.SUCCESS -> {
                    onGetHistorySuccess(response)
                }
                RequestStatus.ERROR -> {
                    onGetHistoryFailed(response)
                }
                RequestStatus.LOADING -> {
                    // During a swipe refresh the layout's own spinner already shows progress, so
                    // the dialog is skipped to avoid two indicators.
                    if (!view!!.todoHistory_swipeLayout.isRefreshing) {
                        showLoadingDialog()
                    }
                }
                RequestStatus.TOKEN_EXPIRED -> {
                    hideLoadingDialog()
                    isExpiredToken(response)
                }
            }
        })
    }

    private fun onGetHistoryFailed(response: Resource<HistoryResponse>) {
        hideLoadingDialog()
        // Stops the swipe spinner on failure as on success, so it does not keep spinning after the
        // request ends.
        view!!.todoHistory_swipeLayout.isRefreshing = false
        showMessageDialog(response.requestMessage)
    }

    private fun onGetHistorySuccess(response: Resource<HistoryResponse>) {
        hideLoadingDialog()
        view!!.todoHistory_swipeLayout.isRefreshing = false
        response.data?.let {
            // Null data leaves the list unchanged, while a null histories list is passed on to the
            // adapter as null.
            mTodoHistoryAdapter.setNewInstance(it.histories?.toMutableList())
        }
    }

    fun loadTodoHistory(reload: Boolean = false) {
        mTodoViewModel.getTodoHistory(mTodoId, mComingCallId, reload)
    }


    private fun setupView() {
        view!!.todoHistory_recyclerView.adapter = mTodoHistoryAdapter
        view!!.todoHistory_swipeLayout.setOnRefreshListener {
            loadTodoHistory(true)
        }
    }

    fun setTodoDetailId(todoId: Int) {
        mTodoId = todoId
    }

    fun setTodoDetailIncomingCallId(comingCallId: Int) {
        mComingCallId = comingCallId
    }

}
