package be.weltedex.solucall.ui.main.activity

import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.ActivitySendTodoBinding
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.model.user.UserDetailResponse
import be.weltedex.solucall.service.viewModel.TodoListSharedViewModel
import be.weltedex.solucall.service.viewModel.TodoViewModel
import be.weltedex.solucall.service.viewModel.UserViewModel
import be.weltedex.solucall.ui.base.BaseFragment
import be.weltedex.solucall.ui.main.adapter.EmployeesListAdapter
import be.weltedex.solucall.utils.TodoStatus
import be.weltedex.solucall.utils.extensions.getSendTodoTo
import be.weltedex.solucall.utils.extensions.navigateActionSafes
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nex3z.flowlayout.FlowLayout
import com.robertlevonyan.views.chip.Chip
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Receives every click routed through the binding's onClick variable, so the layout's clickable
 * views share one dispatcher.
 */
class SendTodoActivity : BaseFragment<ActivitySendTodoBinding>(), View.OnClickListener {

    /**
     * Assigned in setupView; until then it is null and hideBottomSheet and the delayed expand do
     * nothing.
     */
    private var sheetBehavior: BottomSheetBehavior<*>? = null


    internal val mUserViewModel: UserViewModel by viewModel()
    private val mTodoViewModel: TodoViewModel by viewModel()
    private val mTodoListSharedViewModel: TodoListSharedViewModel by sharedViewModel()

    /**
     * Stays -1 when the argument is absent.
     */
    private var mTodoId: Int = -1
    /**
     * Passed unchanged as incomingCallId to sendTodo and as comingCallId to thumbLike, so it is -1
     * when the argument was missing.
     */
    private var mComingCallId: Int = -1
    /**
     * Employee list passed in through the arguments and handed to loadLocalEmployees together with
     * the user's forwardTo.
     */
    private var mEmployees: java.util.ArrayList<UserDetailResponse>? = null
    /**
     * Three states: true for thumbs up, false for thumbs down, null for no feedback, and null
     * makes doSendTodo skip feedback entirely.
     */
    private var isThumbUpSelected: Boolean? = null


    internal val mEmployeesListAdapter = EmployeesListAdapter()
    /**
     * Keyed by employee id and mirrors the chips shown; validate treats an empty map as no
     * recipient chosen.
     */
    internal val mChipViewStore = HashMap<Int, Pair<Chip, UserDetailResponse>>()


    override fun getLayout(): Int = R.layout.activity_send_todo

    /**
     * getData runs first so mEmployees is set before the userMediator observer passes it to
     * loadLocalEmployees, and setupView attaches the adapter before observers can deliver data to
     * it.
     */
    override fun layoutLoader() {
        getData()
        setupView()
        onDataObserverChange()
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.todoDetail_tv_sendTo -> {
                doSendTodo()
            }

            // Toggles thumbs up; either way thumbs down is cleared and the note is emptied and
            // hidden, since a note goes only with thumbs down.
            R.id.icThumbUp -> {
                val binding = mBinding ?: return
                with(binding.icThumbUp) {
                    isSelected = !isSelected
                    if (isSelected) {
                        isThumbUpSelected = true
                        setImageResource(R.drawable.ic_thumb_up_selected)
                    } else {
                        isThumbUpSelected = null
                        setImageResource(R.drawable.ic_thumb_up)
                    }
                }

                with(binding.confirmNote) {
                    text = null
                    visibility = View.GONE
                }

                with(binding.icThumbDown) {
                    isSelected = false
                    setImageResource(R.drawable.ic_thumbdown)
                }

            }

            // Toggles thumbs down and always resets thumbs up; the note field is shown only while
            // thumbs down is selected and is cleared when it is deselected.
            R.id.icThumbDown -> {
                val binding = mBinding ?: return
                with(binding.icThumbDown) {
                    isSelected = !isSelected
                }

                with(binding.icThumbUp) {
                    isSelected = false
                }

                with(binding) {
                    if (icThumbDown.isSelected) {
                        isThumbUpSelected = false
                        with(icThumbDown) {
                            setImageResource(R.drawable.ic_thumbdown_selected)
                        }

                        with(confirmNote) {
                            visibility = View.VISIBLE
                        }

                    } else {
                        isThumbUpSelected = null
                        with(icThumbDown) {
                            setImageResource(R.drawable.ic_thumbdown)
                        }

                        with(confirmNote) {
                            text = null
                            visibility = View.GONE
                        }
                    }

                    with(icThumbUp) {
                        setImageResource(R.drawable.ic_thumb_up)
                    }
                }
            }

            R.id.todoSend_btn_cancel -> {
                hideBottomSheet()
            }

            R.id.todoDetail_edt_employees -> {
                openToSelectEmployeesDialog()
            }

        }

    }

    /**
     * The sheet is made non-hideable while expanded, so hideability is restored first so that the
     * hidden state can take effect.
     */
    private fun hideBottomSheet() {
        sheetBehavior?.apply {
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun setupView() {
        // Routes the layout's click bindings to onClick.
        mBinding?.onClick = this


        // Todo for Radio Button choice List SendTo
        requireView().findViewById<AppCompatRadioButton>(R.id.todoSend_rd_sendTodo)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                // Checking this radio button reveals the employee picker and its label; unchecking
                // hides them, and validate then no longer requires chips.
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    if (isChecked) {
                        requireView().findViewById<RelativeLayout>(R.id.todoSend_root_employees).visibility =
                            View.VISIBLE
                        requireView().findViewById<AppCompatTextView>(R.id.todoSend_tv_sendTo).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.todoSend_root_employees).visibility =
                            View.GONE
                        requireView().findViewById<AppCompatTextView>(R.id.todoSend_tv_sendTo).visibility =
                            View.GONE
                    }
                }
            })




        // todo for bottom sheet
        sheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById<LinearLayout>(R.id.bottom_sheet))

        sheetBehavior?.apply {
            // The sheet starts hidden until the employees field is tapped.
            isHideable = true
            state =
                BottomSheetBehavior.STATE_HIDDEN

            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                // The dim overlay is visible in every state except collapsed and hidden, so
                // dragging and settling keep it shown.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            requireView().findViewById<View>(R.id.sendTodo_view_dim).visibility =
                                View.VISIBLE
                        }
                        BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                            requireView().findViewById<View>(R.id.sendTodo_view_dim).visibility =
                                View.INVISIBLE
                        }
                        else -> {
                            requireView().findViewById<View>(R.id.sendTodo_view_dim).visibility =
                                View.VISIBLE
                        }
                    }
                }

            })
        }

        mEmployeesListAdapter.apply {
            // Each tap flips the employee's selection flag and mirrors it in the view model; the
            // chip row is rebuilt from selectedEmployees when that data emits, and
            // notifyItemChanged redraws only the tapped row.
            setOnItemClickListener { _, _, position ->
                val employee = getItem(position)
                employee.isSelectedAutomaticForward = !employee.isSelectedAutomaticForward
                if (employee.isSelectedAutomaticForward) {
                    mUserViewModel.addSelectedEmployees(employee)
                } else {
                    mUserViewModel.removeSelectedEmployees(employee)
                }
                notifyItemChanged(position)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.sendTodo_rv).adapter = mEmployeesListAdapter

    }

    private fun doSendTodo() {
        // Nothing is sent unless validate passes, and validate has already shown its own dialog.
        if (!validate()) return

        with(mTodoViewModel) {
            // mode comes from the checked radio in the group; sendTo is the ids of the selected
            // employees, or null when there is no selection value.
            sendTodo(
                incomingCallId = mComingCallId,
                mode = requireView().findViewById<RadioGroup>(R.id.todoSend_root).getSendTodoTo(),
                note = requireView().findViewById<AppCompatEditText>(R.id.todoDetail_edt_note).text.toString(),
                sendTo = mUserViewModel.selectedEmployees.value?.keys?.toIntArray()
            )

            // Thumb feedback
            isThumbUpSelected?.let { isThumbUp ->
                val note = mBinding?.confirmNote?.editableText.toString()
                if (isThumbUp || note.isNotEmpty()) {
                    thumbLike(
                        comingCallId = mComingCallId,
                        thumbUp = isThumbUp,
                        action = "send_to_solucall",
                        reason = note
                    )
                } else {
                    mActivity.showMessage(
                        message = getString(R.string.todo_empty_feedback_1)
                    )
                }
            }
        }
    }


    private fun onDataObserverChange() {
        // Each user update reloads employees from that user's forwardTo together with the list
        // from the arguments.
        mUserViewModel.userMediator.observe(this, Observer {
            mUserViewModel.loadLocalEmployees(it.forwardTo, mEmployees)
        })

        /**
         * get All Employees
         */
        mUserViewModel.employees.observe(this, Observer {
            // A null list is passed through as null instead of becoming an empty list.
            mEmployeesListAdapter.setNewInstance(it?.toMutableList())
        })


        /**
         * get Selected Employees
         */
        mUserViewModel.selectedEmployees.observe(this, Observer {
            loadChipView(it)
        })


        /**
         * Get Response
         */
        mTodoViewModel.sendTodoResponse.observe(this, Observer {
            // LOADING opens the loading dialog, and each other status closes it before showing its
            // own result.
            when (it.status) {
                RequestStatus.SUCCESS -> {
                    hideLoadingDialog()
                    // Navigation back happens only once the success dialog's positive button is
                    // pressed.
                    mActivity.showMessage(
                        message = it.requestMessage,
                        positiveClick = { dialog ->
                            backToListSendTo()
                            dialog.dismiss()
                        }
                    )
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
                    // An expired token is handed to the base class's isExpiredToken.
                    isExpiredToken(it)
                }
            }
        })

    }

    private fun getData() {
        // Without arguments the ids stay -1 and mEmployees stays null; the serializable is cast
        // without a type check.
        arguments?.let {
            mTodoId = it.getInt(TODO_ID, -1)
            mComingCallId = it.getInt(INCOMING_CALL, -1)
            mEmployees =
                it.getSerializable(EMPLOYEES) as java.util.ArrayList<UserDetailResponse>?
        }
    }


    private fun loadChipView(selectedEmployees: HashMap<Int, UserDetailResponse>?) {
        // A null or empty selection only clears the chips shown, e.g. after the last selected
        // employee is tapped again in the sheet.
        if (selectedEmployees.isNullOrEmpty()) {
            requireView().findViewById<FlowLayout>(R.id.todoSend_flowLayout)?.removeAllViews()
            mChipViewStore.clear()
            return
        }

        val chipContainer =
            requireView().findViewById<FlowLayout>(R.id.todoSend_flowLayout) ?: return
        // Clears before re-adding, so each emission shows every selected employee exactly once,
        // and mChipViewStore holds the chips shown.
        chipContainer.removeAllViewsInLayout()
        mChipViewStore.clear()
        // Chip order follows HashMap iteration, which is not the order of selection.
        selectedEmployees.forEach { (_, employee) ->
            val chip = setupChipView(employee)
            chipContainer.addView(chip)
            mChipViewStore[employee.id] = Pair(chip, employee)
        }
    }

    private fun openToSelectEmployeesDialog() {
        KeyboardUtils.hideSoftInput(mActivity)

        // Hides the soft keyboard, then expands the sheet 500 ms later, unless the screen was
        // left meanwhile.
        Handler().postDelayed({
            if (view == null) return@postDelayed
            sheetBehavior?.apply {
                // While expanded the sheet is non-hideable, so swiping down cannot hide it; cancel
                // restores hideability.
                isHideable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }, 500L)

    }

    /**
     * The chip takes the employee's id as its view id, which its close listener uses to find the
     * entry in mChipViewStore.
     */
    private fun setupChipView(employee: UserDetailResponse): Chip {
        return Chip(context).apply {
            text = employee.name
            id = employee.id
            isClosable = true
            chipCloseColor = Color.WHITE
            chipTextColor = Color.WHITE
            chipBackgroundColor = Color.parseColor("#F18500")
            chipSelectedBackgroundColor = Color.parseColor("#F18500")
            cornerRadius = resources.getDimension(R.dimen.padding_small).toInt()

            // Removes the chip view at once; the view model and adapter are updated only when the
            // id is still in mChipViewStore, so a chip whose entry is already gone does not
            // deselect anything.
            setOnCloseClickListener {
                val chipContainer =
                    requireView().findViewById<FlowLayout>(R.id.todoSend_flowLayout)
                chipContainer?.removeView(it)
                mChipViewStore.remove(it.id)?.let { pair ->
                    val emp = pair.second
                    mUserViewModel.removeSelectedEmployees(emp)
                    // Inside apply, id is the chip's id, which equals the employee id set above.
                    mEmployeesListAdapter.removeSelectEmployee(id)
                }
            }
        }
    }


    internal fun backToListSendTo() {
        // Sets SENT on the shared view model before popping, so the list screen finds the new
        // status when it shows again.
        mTodoListSharedViewModel.reloadTodoListScreen.value = TodoStatus.SENT
        findNavController().navigateActionSafes(SendTodoActivityDirections.popToListTodo())
    }


    private fun validate(): Boolean {
        // Recipients are required only when the send-to-employees radio is checked, and emptiness
        // is judged from the chips shown rather than the view model.
        if (mChipViewStore.isEmpty()
            && requireView().findViewById<AppCompatRadioButton>(R.id.todoSend_rd_sendTodo).isChecked
        ) {
            showMessageDialog(getString(R.string.send_todo_require_employees))
            return false
        }

        // A note is always required; whitespace alone counts as blank.
        if (requireView().findViewById<AppCompatEditText>(R.id.todoDetail_edt_note).text.isNullOrBlank()) {
            showMessageDialog(getString(R.string.send_todo_require_note))
            return false
        }
        return true
    }


    /**
     * Argument keys read by getData; callers must put values under these exact keys.
     */
    companion object {
        const val INCOMING_CALL = "send_todo_incoming_call_id"
        const val EMPLOYEES = "send_todo_employees"
        const val TODO_ID = "send_todo_id"
    }
}
