package be.weltedex.solucall.ui.main.fragment.todo

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.FragmentTodoDetailBinding
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.base.Resource
import be.weltedex.solucall.service.model.entity.FileResponse
import be.weltedex.solucall.service.model.entity.IncomingMessageFile
import be.weltedex.solucall.service.model.incomingMessage.ChatSocials
import be.weltedex.solucall.service.model.outgoing.OutgoingActionsResponse
import be.weltedex.solucall.service.model.todoDetail.Note
import be.weltedex.solucall.service.model.todoDetail.TodoDetailResponse
import be.weltedex.solucall.service.model.user.UserDetailResponse
import be.weltedex.solucall.service.model.user.enableFinishConfirmation
import be.weltedex.solucall.service.viewModel.TodoListSharedViewModel
import be.weltedex.solucall.service.viewModel.TodoViewModel
import be.weltedex.solucall.ui.base.BaseFragment
import be.weltedex.solucall.ui.dialog.AddNewNoteDialog
import be.weltedex.solucall.ui.main.activity.SendTodoActivity
import be.weltedex.solucall.ui.main.activity.TodoDetailManagerActivity
import be.weltedex.solucall.ui.main.activity.TodoDetailManagerActivityDirections
import be.weltedex.solucall.ui.main.activity.ViewAllMessageActivity
import be.weltedex.solucall.ui.main.activity.ViewAllNoteActivity
import be.weltedex.solucall.ui.main.activity.ViewAllOutGoingActionsActivity
import be.weltedex.solucall.ui.main.adapter.InComingChatAdapter
import be.weltedex.solucall.ui.main.adapter.OutgoingCallAdapter
import be.weltedex.solucall.ui.main.adapter.TodoDetailNawFormAdapter
import be.weltedex.solucall.ui.main.adapter.TodoDetailNoteAdapter
import be.weltedex.solucall.ui.main.fragment.outgoingEmail.OutgoingActionDetailFragment
import be.weltedex.solucall.ui.media.PhotoViewActivity
import be.weltedex.solucall.utils.TodoStatus
import be.weltedex.solucall.utils.dialog.ConfirmationBottomSheet
import be.weltedex.solucall.utils.extensions.getUserDetail
import be.weltedex.solucall.utils.extensions.navigateActionSafes
import be.weltedex.solucall.utils.extensions.popBackStackSafe
import be.weltedex.solucall.utils.extensions.safeSubList

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils

import java.io.Serializable

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment is its own click listener. setupView hands this instance to the binding, so every
 * clickable view in the layout reaches onClick.
 */
class TodoDetailFragment : BaseFragment<FragmentTodoDetailBinding>(), View.OnClickListener {

    /**
     * Data
     */
    private var mIncomingEmail: OutgoingActionsResponse? = null
    /**
     * Holds the full outgoing action list from the last detail load. The adapter only gets a slice
     * of it, and the whole list goes to ViewAllOutGoingActionsActivity.
     */
    private var mAllOutGoingLst: java.util.ArrayList<OutgoingActionsResponse>? = null
    private var mOutgoingEmail: OutgoingActionsResponse? = null
    /**
     * Holds the full note list, newest first after a local save. Its size decides whether "see
     * all" is shown after a save.
     */
    private var mAllNoteLst: java.util.ArrayList<Note>? = null
    /**
     * Kept so that doViewAllMessage can flatten every chat, not only the three-message preview.
     */
    private var mChatSocials: ChatSocials? = null
    /**
     * Taken from the last detail response and passed on unchanged to the send screen.
     */
    private var mAllEmployeesLst: java.util.ArrayList<UserDetailResponse>? = null
    private var mCompanyId = 0
    /**
     * Read only once, when setupView copies it into the binding, so setting it later does not
     * change the layout.
     */
    private var mScreenType: TodoStatus? = null

    private val mTodoViewModel: TodoViewModel by viewModel()
    private val mTodoListSharedViewModel by sharedViewModel<TodoListSharedViewModel>()
    private val mOutgoingCallAdapter: OutgoingCallAdapter = OutgoingCallAdapter()
    private val mTodoDetailNoteAdapter = TodoDetailNoteAdapter()
    /**
     * Two instances of the same adapter class exist, one for the caller form and one for the
     * custom form. Both send email and phone taps to openEmail and openDial.
     */
    private val mTodoDetailNawFormAdapter = TodoDetailNawFormAdapter(::openEmail, ::openDial)

    private val mTodoDetailCustomFormAdapter = TodoDetailNawFormAdapter(::openEmail, ::openDial)
    /**
     * File taps open a chooser and image taps open PhotoViewActivity.
     */
    private val mIncomingMessageAdapter = InComingChatAdapter(::openFile, ::openImage)

    /**
     * Stays -1 until setTodoDetailIncomingCallId runs. It identifies the call for finishing, thumb
     * feedback and note saving, and it is passed to the send and notes screens.
     */
    private var mIncomingCallId: Int = -1
    private var mTodoId: Int = -1

    /**
     * setupView runs before the observers are attached, so every adapter is bound to its
     * RecyclerView before a detail result can fill it.
     */
    override fun layoutLoader() {
        setupView()
        onDataObserverChange()
    }

    /**
     * Reloading on every resume refreshes the screen after returning from the notes, send or other
     * started screens.
     */
    override fun onResume() {
        super.onResume()
        loadTodoDetail()
    }


    override fun getLayout(): Int {
        return R.layout.fragment_todo_detail
    }

    /**
     * A null view or an unknown id falls through the when without any action.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.todoDetail_tv_sendTo -> goingSendTodo()

            R.id.todoDetail_tv_finish -> doFinishTodo()

            R.id.todoDetail_tv_seeAllNote -> doViewAllNotes()

            R.id.todoDetail_tv_addNotes -> doAddNote()

            R.id.todoDetail_tv_seeAllOutGoing -> doViewAllOutGoing()

            R.id.todoDetail_incomingEmail -> doViewIncomingEmail()

            R.id.todoDetail_outComingEmail -> doViewOutComingEmail()

            R.id.todoDetail_tv_seeAllMessage -> doViewAllMessage()
        }
    }

    /**
     * The outgoing email is put in the bundle only once a detail response exists. Otherwise
     * navigation goes ahead with an empty bundle.
     */
    private fun doViewOutComingEmail() {
        val bundle = Bundle()
        mTodoViewModel.todoDetailResponse.value?.let {
            bundle.putSerializable(OutgoingActionDetailFragment.DATA, mOutgoingEmail as Serializable)
        }
        findNavController().navigateActionSafes(
            TodoDetailManagerActivityDirections.viewOutComingEmailAction(),
            args = bundle
        )
    }

    /**
     * Uses the same destination and DATA key as the outgoing email, but with no check that a
     * detail has loaded.
     */
    private fun doViewIncomingEmail() {
        val bundle = Bundle()
        bundle.putSerializable(OutgoingActionDetailFragment.DATA, mIncomingEmail as Serializable)
        findNavController().navigateActionSafes(
            TodoDetailManagerActivityDirections.viewOutComingEmailAction(),
            args = bundle
        )
    }

    /**
     * The finish request always goes out. When finish confirmation is off, the callback gets null,
     * so no thumb feedback is sent.
     */
    private fun doFinishTodo() = confirmFinished { feedback, reason ->
        mTodoViewModel.finish(mIncomingCallId)
        feedback?.let {
            // The feedback is a separate view-model call with the same incoming call id, issued
            // right after the finish request.
            mTodoViewModel.thumbLike(
                comingCallId = mIncomingCallId,
                thumbUp = it,
                action = "finish",
                reason = reason
            )
        }
    }

    /**
     * All three observers use the fragment itself as lifecycle owner. LOADING shows the loading
     * dialog, and every other status hides it first.
     */
    private fun onDataObserverChange() {
        mTodoViewModel.todoDetailResponse.observe(this, Observer {
            when (it.status) {
                RequestStatus.SUCCESS -> onGetTodoDetailSuccess(it)
                RequestStatus.ERROR -> onGetTodoDetailFailed(it)
                RequestStatus.LOADING -> showLoadingDialog()
                RequestStatus.TOKEN_EXPIRED -> {
                    hideLoadingDialog()
                    isExpiredToken(it)
                }
            }
        })
        mTodoViewModel.saveNoteResponse.observe(this, Observer {
            when (it.status) {
                RequestStatus.SUCCESS -> onSaveNoteSuccess(it)
                RequestStatus.ERROR -> onSaveNoteFailed(it)
                RequestStatus.LOADING -> showLoadingDialog()
                RequestStatus.TOKEN_EXPIRED -> {
                    hideLoadingDialog()
                    isExpiredToken(it)
                }
            }
        })

        // On success, the message's positive button first returns to the list and then dismisses
        // the dialog.
        mTodoViewModel.finishTodoResponse.observe(this, Observer {
            when (it.status) {
                RequestStatus.SUCCESS -> {
                    hideLoadingDialog()

                    mActivity.showMessage(
                        message = it.requestMessage,
                        positiveClick = {
                            backToListSendTo()

                            it.dismiss()
                        }
                    )
                }
                RequestStatus.ERROR -> {
                    hideLoadingDialog()

                    showMessageDialog(message = it.requestMessage)
                }
                RequestStatus.LOADING -> showLoadingDialog()
                RequestStatus.TOKEN_EXPIRED -> {
                    hideLoadingDialog()
                    isExpiredToken(it)
                }
            }
        })
    }

    internal fun backToListSendTo() {
        // Only a list below this screen is turned into the pending list, not the next one opened.
        if (findNavController().previousBackStackEntry?.destination?.id == R.id.main_more_sentTodo)
            mTodoListSharedViewModel.reloadTodoListScreen.value = TodoStatus.PENDING
        // The reload value is set before the pop, so the list below sees it as soon as it is back
        // on screen.
        findNavController().popBackStackSafe()
    }

    private fun onGetTodoDetailFailed(response: Resource<TodoDetailResponse>) {
        hideLoadingDialog()
        showMessageDialog(response.requestMessage)
    }

    /**
     * When data is null, the only effect is that the loading dialog is hidden and every field
     * keeps its old value.
     */
    private fun onGetTodoDetailSuccess(response: Resource<TodoDetailResponse>) {
        hideLoadingDialog()
        response.data?.let { data ->


            mCompanyId = data.todo?.companyId ?: 0


            // The file path is set before the items, so the adapter has it when the new rows bind.
            mTodoDetailNawFormAdapter.setFilePath(data.filePath)
            mTodoDetailNawFormAdapter.setNewInstance(
                mTodoViewModel.processNawCaller(
                    data.todo?.title ?: "", data.nawCaller
                )?.toMutableList()
            )

            mTodoDetailCustomFormAdapter.setFilePath(data.filePath)
            mTodoDetailCustomFormAdapter.setNewInstance(
                mTodoViewModel.processNawCaller(
                    raw = data.customForm
                )?.toMutableList()
            )
            mAllEmployeesLst = data.employees

            // Absent notes, outgoing actions or chats leave the earlier list and adapter as they
            // were.
            data.notes?.let {
                updateNewNotes(it)
            }

            data.outgoingActions?.let {
                updateNewOutgoing(it)
            }

            // The company id is given to the adapter before its messages are replaced.
            data.chatSocials?.let {
                mIncomingMessageAdapter.setCompanyId(data.todo?.companyId)
                updateSocialMessage(it)
            }

            // Both emails are only stored here and are read later by the email click handlers.
            data.todo?.let {
                mOutgoingEmail = it.outgoingEmail
                mIncomingEmail = it.incomingEmail

            }
        }
    }

    /**
     * incomingChats is a map of chats. Its values are flattened into one list and null chats are
     * skipped. For example, chats holding 2 and 4 messages give a list of 6 in the map's value
     * order, and only the safeSubList(0, 3) slice reaches the adapter.
     */
    private fun updateSocialMessage(chatSocials: ChatSocials) {
        mChatSocials = chatSocials
        chatSocials.incomingChats?.values?.toMutableList()?.flatMap { it ?: emptyList() }
            ?.safeSubList(0, 3)
            ?.toMutableList()
            ?.let {

                mIncomingMessageAdapter.setNewInstance(it)
            }
    }

    /**
     * Joins the inner arrays in order, for example [[1, 2], [3]] gives [1, 2, 3]. Being a member
     * extension, it is only usable inside this fragment.
     */
    fun <T> Array<Array<T>>.flatten(): List<T> {
        val list = mutableListOf<T>()
        for (v in this) {
            list.addAll(v)
        }
        return list
    }

    /**
     * requireView is used here, so this must run only after the fragment's view exists.
     */
    private fun setupView() {
        mBinding?.apply {
            onClick = this@TodoDetailFragment
            todoDetail = mTodoViewModel.todoDetailResponse
            screenType = mScreenType
        }

        mBinding?.apply {

            // Nested scrolling is turned off on each list so that it moves with the outer page
            // instead of scrolling on its own.
            ViewCompat.setNestedScrollingEnabled(todoDetailRvMessage, false)
            todoDetailRvMessage.adapter = mIncomingMessageAdapter
        }
        // Apart from the message list, the lists are found by id through requireView rather than
        // through the binding.
        mTodoDetailNawFormAdapter.apply {
            requireView().findViewById<RecyclerView>(R.id.todoDetail_rv_nawCaller).let {
                ViewCompat.setNestedScrollingEnabled(it, false)
                it.adapter = this
            }
        }

        mTodoDetailCustomFormAdapter.apply {
            requireView().findViewById<RecyclerView>(R.id.todoDetail_rv_customForm).let {
                ViewCompat.setNestedScrollingEnabled(it, false)
                it.adapter = this
            }
        }

        mTodoDetailNoteAdapter.apply {
            requireView().findViewById<RecyclerView>(R.id.todoDetail_rv_note).let {
                ViewCompat.setNestedScrollingEnabled(it, false)
                it.adapter = this
            }
        }

        mOutgoingCallAdapter.apply {
            requireView().findViewById<RecyclerView>(R.id.todoDetail_rv_outGoing).let {
                ViewCompat.setNestedScrollingEnabled(it, false)
                it.adapter = this
            }
        }
    }

    /**
     * Passes both ids and the employee list. The cast is to Serializable?, so a null list is
     * allowed here.
     */
    private fun goingSendTodo() {
        val bundle = Bundle()
        bundle.putInt(SendTodoActivity.TODO_ID, mTodoId)
        bundle.putInt(SendTodoActivity.INCOMING_CALL, mIncomingCallId)
        bundle.putSerializable(SendTodoActivity.EMPLOYEES, mAllEmployeesLst as Serializable?)

        findNavController().navigateActionSafes(
            TodoDetailManagerActivityDirections.sendTodo(),
            args = bundle
        )
    }


    private fun doViewAllNotes() {
        val intent = Intent(requireContext(), ViewAllNoteActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable(ViewAllNoteActivity.SHOW_ALL_NOTE, mAllNoteLst as Serializable)
        bundle.putSerializable(ViewAllNoteActivity.SHOW_ALL_NOTE_INCOMING_CALL, mIncomingCallId)
        bundle.putInt(ViewAllNoteActivity.SHOW_ALL_NOTE_ID, mTodoId)
        intent.putExtras(bundle)

        // This is started from the hosting activity, so REQUEST_CODE comes back to that
        // activity's result handler, not to this fragment.
        requireActivity().startActivityForResult(intent, TodoDetailManagerActivity.REQUEST_CODE)
    }

    /**
     * Sends the full outgoing list, not the adapter's slice.
     */
    private fun doViewAllOutGoing() {
        val intent = Intent(requireContext(), ViewAllOutGoingActionsActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable(ViewAllOutGoingActionsActivity.SHOW_ALL_OUT_GOING_ACTIONS, mAllOutGoingLst as Serializable)
        intent.putExtras(bundle)

        startActivity(intent)
    }

    /**
     * Does nothing until chats have been loaded. Unlike the preview, the whole flattened list is
     * sent.
     */
    private fun doViewAllMessage() {
        mChatSocials?.incomingChats?.values?.toMutableList()?.let { chats ->
            val messageList = chats.flatMap { it ?: emptyList() }
            val intent = Intent(requireContext(), ViewAllMessageActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(ViewAllMessageActivity.SHOW_ALL_MESSAGE, messageList as Serializable)
            bundle.putInt(ViewAllMessageActivity.COMPANY_ID, mCompanyId)
            intent.putExtras(bundle)

            startActivity(intent)
        }
    }


    /**
     * The note dialog is dismissed before saving starts, so only the loading dialog stays on
     * screen.
     */
    private fun doAddNote() {
        AddNewNoteDialog().setAddNewNoteDialogListener(object :
            AddNewNoteDialog.AddNewNoteDialogListener {
            override fun onSubmit(dialog: Dialog?, content: String) {
                dialog?.dismiss()

                saveNewNotes(content)
            }
        }).show(parentFragmentManager, "")
    }

    private fun saveNewNotes(content: String) {
        mTodoViewModel.saveNote(mIncomingCallId, content = content)
    }

    private fun onSaveNoteFailed(response: Resource<Note>) {
        hideLoadingDialog()

        showMessageDialog(response.requestMessage)
    }

    private fun onSaveNoteSuccess(response: Resource<Note>) {
        hideLoadingDialog()
        response.data?.let {
            // A null or empty list is replaced with a fresh one, so the add below always has a
            // list to insert into.
            if (mAllNoteLst.isNullOrEmpty()) {
                mAllNoteLst = ArrayList()
            }
            // The new note goes first. For example, with 3 notes the list grows to 4, and the
            // preview shows the new note plus the first two old ones.
            mAllNoteLst?.add(0, it)
            mAllNoteLst?.safeSubList(0, 3)
                ?.toMutableList()
                ?.let {

                    // Every existing note moves one position down, so the collapsed cache is
                    // cleared before the new slice is set.
                    mTodoDetailNoteAdapter.clearCollapsedCache()
                    mTodoDetailNoteAdapter.setNewInstance(it)
                }

            // "See all" appears only when more than the three previewed notes exist. For example,
            // 4 notes show it and 3 hide it.
            requireView().findViewById<AppCompatTextView>(R.id.todoDetail_tv_seeAllNote).visibility =
                if (mAllNoteLst!!.size > 3) View.VISIBLE else View.GONE
        }
    }

    fun loadTodoDetail() {
        if (mTodoId != -1) {
            mTodoViewModel.getTodoDetail(mTodoId)
        }
    }

    /**
     * Replaces the full list and shows only its slice.
     */
    private fun updateNewOutgoing(outgoingActions: ArrayList<OutgoingActionsResponse>) {
        mAllOutGoingLst = outgoingActions
        outgoingActions.safeSubList(0, 3)?.toMutableList()?.let {
            mOutgoingCallAdapter.setNewInstance(it)
        }
    }

    /**
     * The id must be set before the first resume, or no detail is requested.
     */
    fun setTodoDetailId(todoId: Int) {
        this.mTodoId = todoId
    }

    fun setTodoDetailIncomingCallId(incomingCallId: Int) {
        this.mIncomingCallId = incomingCallId
    }

    /**
     * Must be called before setupView, which copies it into the binding only once.
     */
    fun setScreenType(screenType: TodoStatus?) {
        this.mScreenType = screenType
    }

    /**
     * Replaces the whole note list, unlike a local save. It leaves the "see all" visibility
     * untouched.
     */
    fun updateNewNotes(newNote: java.util.ArrayList<Note>) {
        mAllNoteLst = newNote
        mAllNoteLst?.safeSubList(0, 3)?.toMutableList()?.let {

            mTodoDetailNoteAdapter.setNewInstance(it)
        }
    }

    private fun openFile(item: IncomingMessageFile?) {
        // Does nothing when there is no item or it has no live path. Otherwise a chooser is always
        // shown.
        val url = item?.filePathLive ?: return

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(Intent.createChooser(intent, getString(R.string.common_open_file_thrown_intent)))
    }

    private fun openImage(url: String) {
        val item = FileResponse(-1, "image/*", "", "", url, 0L)
        val intent = Intent(requireContext(), PhotoViewActivity::class.java)
        intent.putExtra(PhotoViewActivity.KEY_FILE_VIEWER, mutableListOf(item) as Serializable)
        intent.putExtra(PhotoViewActivity.KEY_FILE_VIEWER_INDEX, 0)
        startActivity(intent)
    }

    private fun openDial(phoneNumber: String) {
        // PhoneUtils.dial opens the dialer with the number filled in and does not place the call.
        PhoneUtils.dial(phoneNumber)
    }

    /**
     * When no app handles mailto, ActivityNotFoundException is caught, logged and shown as a toast
     * instead of crashing.
     */
    private fun openEmail(email: String) {

        try {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:") // only email apps should handle this
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                // NEW_TASK is set on the intent before it is started from the context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            requireContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogUtils.e("Send Email", e)
            ToastUtils.showShort("Can not open email")
        }
    }

    /**
     * With no stored user detail, or with finish confirmation disabled, this calls back at once
     * with (null, null). Otherwise the bottom sheet decides, and the callback runs only once the
     * sheet accepts the input.
     */
    private fun confirmFinished(confirmed: (Boolean?, String?) -> Unit) {
        val userDetailResponse = getUserDetail()
        if (userDetailResponse == null || !userDetailResponse.enableFinishConfirmation()) {
            confirmed(null, null)
        } else {
            ConfirmationBottomSheet().setFinishedListener { dialog, isSuccess, reason ->
                // A negative feedback needs a reason
                if (isSuccess == false && reason.isEmpty()) {
                    mActivity.showMessage(message = getString(R.string.todo_empty_feedback_1))

                } else {

                    // The callback runs before the sheet is dismissed. Positive feedback is
                    // accepted with any reason, including an empty one.
                    confirmed(isSuccess, reason)
                    dialog.dismiss()
                }

            }
                .show(parentFragmentManager, "")
        }
    }
}
