package be.weltedex.solucall.ui.main.fragment.more

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.FragmentMoreBinding
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.model.todoDetail.TodoDetailResponse
import be.weltedex.solucall.service.model.todoDetail.incomingType
import be.weltedex.solucall.service.viewModel.NotificationViewModel
import be.weltedex.solucall.service.viewModel.TodoViewModel
import be.weltedex.solucall.service.viewModel.UserViewModel
import be.weltedex.solucall.ui.base.BaseFragment
import be.weltedex.solucall.ui.login.activity.LoginActivity
import be.weltedex.solucall.ui.main.activity.MainActivity
import be.weltedex.solucall.ui.main.activity.TodoDetailManagerActivity
import be.weltedex.solucall.ui.main.fragment.todo.TodoListFragment
import be.weltedex.solucall.utils.TodoStatus
import be.weltedex.solucall.utils.extensions.canView
import be.weltedex.solucall.utils.extensions.canViewTodoDetail
import be.weltedex.solucall.utils.extensions.navigateActionSafes
import be.weltedex.solucall.utils.extensions.todoPermission
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreFragment : BaseFragment<FragmentMoreBinding>(), View.OnClickListener {
    private val mTodoViewModel: TodoViewModel by viewModel()
    private val mUserViewModel: UserViewModel by sharedViewModel()
    private val mNotificationViewModel: NotificationViewModel by viewModel()

    override fun getLayout(): Int {
        return R.layout.fragment_more
    }

    /**
     * Sets up the views before the observers are registered.
     */
    override fun layoutLoader() {
        setupView()
        onDataObserverChange()
    }

    /**
     * Runs on every resume, so the notification data is fetched again each time the user comes
     * back to this screen.
     */
    override fun onResume() {
        super.onResume()
        loadNotifications()
    }

    private fun setupView() {
        mBinding.apply {
            // mBinding can be null, so every binding call here uses a safe call. The setOnClick
            // variable sends the rows' clicks to onClick below.
            this?.setOnClick(this@MoreFragment)
            this?.notification = mNotificationViewModel.notificationResponse
            // The permission is read once, when the view is set up, and is not read again while
            // the view exists.
            this?.canViewTodo = todoPermission().canView()

            this?.moreRootRefresh?.setOnRefreshListener { loadNotifications() }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.more_root_pendingTodo -> {
                // checkPermissionViewTodoDetail has already shown the refusal message, so this
                // only has to stop.
                if (!checkPermissionViewTodoDetail()) {
                    return
                }

                findNavController().navigateActionSafes(
                        MoreFragmentDirections.gotoTodoList(), bundleOf(
                        TodoListFragment.KEY_SCREEN_TYPE to TodoStatus.PENDING
                )
                )
            }
            R.id.more_root_sendTodo -> {
                if (!checkPermissionViewTodoDetail()) {
                    return
                }

                findNavController().navigateActionSafes(
                        MoreFragmentDirections.gotoTodoList(), bundleOf(
                        TodoListFragment.KEY_SCREEN_TYPE to TodoStatus.SENT
                )
                )
            }
            R.id.more_root_archiveTodo -> {
                if (!checkPermissionViewTodoDetail()) {
                    return
                }

                findNavController().navigateActionSafes(
                        MoreFragmentDirections.gotoTodoList(), bundleOf(
                        TodoListFragment.KEY_SCREEN_TYPE to TodoStatus.ARCHIVE
                )
                )
            }
            // Only sends the request. The dialogs and the switch to the login screen come from the
            // userLogoutResponse observer.
            R.id.more_root_logOut -> doLogout()
            R.id.more_root_changeLanguage -> doChangeLanguage()
        }
    }

    private fun loadNotifications() {
        mNotificationViewModel.getNewNotification()
    }

    private fun onDataObserverChange() {
        mUserViewModel.userLogoutResponse.observe(this) { result ->
            when (result.status) {
                // The loading dialog is hidden inside onLogoutSuccess, which is why this branch
                // has no hideLoadingDialog call.
                RequestStatus.SUCCESS -> onLogoutSuccess()
                RequestStatus.ERROR -> {
                    hideLoadingDialog()
                    showMessageDialog(result.requestMessage)
                }
                RequestStatus.LOADING -> showLoadingDialog()
                RequestStatus.TOKEN_EXPIRED -> {
                    hideLoadingDialog()
                    isExpiredToken(result)
                }
                else -> { }
            }
        }

        mNotificationViewModel.notificationResponse.observe(this) {
            when (it.status) {
                // The spinner stops only on a final status. LOADING and any other status leave it
                // spinning.
                RequestStatus.ERROR, RequestStatus.SUCCESS -> {
                    mBinding?.moreRootRefresh?.isRefreshing = false
                }
                else -> {}
            }
        }

        mTodoViewModel.todoDetailResponse.observe(this) { result ->
            when (result.status) {
                RequestStatus.LOADING -> showLoadingDialog()
                RequestStatus.SUCCESS -> {
                    // Give the loading dialog time to close before navigating
                    lifecycleScope.launch {
                        hideLoadingDialog()
                        // The 200 ms wait runs in lifecycleScope, so it is cancelled if the
                        // fragment's lifecycle is destroyed first.
                        delay(200)
                        openTodoDetail(result)
                    }
                }
                RequestStatus.TOKEN_EXPIRED -> {
                    hideLoadingDialog()
                    isExpiredToken(result)
                }
                else -> {
                    // ERROR and every other status land here, hide the loading dialog and show a
                    // generic message instead of the server's text.
                    hideLoadingDialog()
                    showMessageDialog(getString(R.string.unknown_error))
                }
            }
        }

        // A notification opens the todo list matching its type
        (mActivity as MainActivity).getNotificationNavigation().observe(this) {
            // A null value is skipped, so no row click is replayed.
            if (it == null) return@observe

            when (it) {
                "0" -> {
                    // performClick goes through onClick, so the permission check still applies.
                    // view!! needs the fragment's view to exist when a value arrives.
                    view!!.findViewById<RelativeLayout>(R.id.more_root_pendingTodo).performClick()
                }
                "1" -> {
                    view!!.findViewById<RelativeLayout>(R.id.more_root_sendTodo).performClick()
                }
                "2" -> {
                    view!!.findViewById<RelativeLayout>(R.id.more_root_archiveTodo).performClick()
                }
                else -> {}
            }
        }

        (mActivity as MainActivity).getTodoId().observe(this) {
            // A link asks again for a todo this screen opened before.
            mTodoViewModel.getTodoDetail(it, reload = true)
        }
    }

    private fun openTodoDetail(result: Resource<TodoDetailResponse>) {
        val dataResponse = result.data
        val todo = dataResponse?.todo
        if (dataResponse != null && todo != null) {
            val todoId = dataResponse.id.toInt()
            val typeCall = todo.typeCall?.typeCall ?: ""
            val incomingCallId = todo.id
            val screenType = todo.incomingType()
            findNavController().navigateActionSafes(
                MoreFragmentDirections.goDetailManagerActivity(), bundleOf(
                TodoDetailManagerActivity.TODO_DETAIL_ID to todoId,
                TodoDetailManagerActivity.TODO_DETAIL_SCREEN_TYPE to screenType,
                TodoDetailManagerActivity.TODO_DETAIL_TYPE_CALL to typeCall,
                TodoDetailManagerActivity.TODO_DETAIL_INCOMING_CALL to incomingCallId
            ))
        }
    }

    /**
     * User data and the Firebase token are removed before the login screen starts. finishAffinity
     * then closes every activity in the task, so pressing back cannot reach the signed-in screens.
     */
    private fun onLogoutSuccess() {
        hideLoadingDialog()
        mUserViewModel.removeAllUserData()
        mUserViewModel.removeFirebaseToken()
        startActivity(LoginActivity::class.java)
        mActivity.finishAffinity()
    }

    private fun doLogout() {
        mUserViewModel.logout()
    }

    private fun doChangeLanguage() {
        findNavController().navigateActionSafes(
                MoreFragmentDirections.actionGoToLanguageFragment()
        )
    }

    private fun checkPermissionViewTodoDetail(): Boolean {
        if (!todoPermission().canViewTodoDetail()) {
            showMessageDialog(getString(R.string.more_you_have_note_permission))
            return false
        }
        return true
    }
}
