package be.weltedex.solucall.ui.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.ActivityTodoDetailManagerBinding
import be.weltedex.solucall.service.model.todoDetail.Note
import be.weltedex.solucall.service.model.todo.Todo
import be.weltedex.solucall.ui.base.BaseFragment
import be.weltedex.solucall.ui.main.fragment.todo.TodoDetailFragment
import be.weltedex.solucall.ui.main.fragment.todo.TodoHistoryFragment
import be.weltedex.solucall.utils.TodoStatus
import be.weltedex.solucall.utils.extensions.popBackStackSafe
import be.weltedex.solucall.widget.viewpager.adapter.ViewPagerAdapter

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Built on BaseFragment; it gets taps on the two task-stepping buttons through the binding click
 * handler set in setupView.
 */
class TodoDetailManagerActivity : BaseFragment<ActivityTodoDetailManagerBinding>(), View.OnClickListener {

    companion object {

        const val TODO_DETAIL_ID = "todo_detail_activity_id"
        const val TODO_DETAIL_TYPE_CALL = "todo_detail_activity_type_call"
        const val TODO_DETAIL_SCREEN_TYPE = "todo_detail_activity_screen_type"
        const val TODO_DETAIL_INCOMING_CALL = "todo_detail_activity_incoming_call"
        /**
         * onActivityResult uses returned notes only when both REQUEST_CODE and RESULT_CODE match.
         */
        const val REQUEST_CODE = 153

        const val TODO_LIST = "todo_list"
        const val RESULT_CODE = 152
        /**
         * Marks an unknown id, incoming call id or list position; a current index left at this
         * value blocks stepping in both directions.
         */
        const val NO_POSITION = -1

        /**
         * Indexes into mFragment, which match the pager pages because setupView adds the fragments
         * in this order.
         */
        const val FRAGMENT_DETAIL = 0
        const val FRAGMENT_HISTORY = 1
    }

    private var mCurrentTabSelected: Int = 0
    private var mScreenType: TodoStatus? = null
    private var mTodoList: List<Todo>? = null
    private var mCurrentTaskIndex: Int = NO_POSITION
    private var mTodoDetailId: Int = NO_POSITION
    private var mTodoIncomingCall: Int = NO_POSITION
    private var mCanNext = true
    private var mCanBack = true
    private var mTodoTypeCall = ""

    /**
     * Both pages are created once with this object, so later calls reach the same instances that
     * were handed to the pager adapter.
     */
    private var mFragment: List<BaseFragment<out ViewDataBinding>> = listOf(
        TodoDetailFragment(), TodoHistoryFragment()
    )

    override fun onResume() {
        super.onResume()
        loadLabelOfTitle()
    }

    override fun onDestroy() {
        super.onDestroy()
        (mActivity as MainActivity).getBottomBar().visibility = View.VISIBLE
    }

    override fun getLayout(): Int {
        return R.layout.activity_todo_detail_manager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled for this fragment's lifecycle, so it takes every back press
        // while shown. On the history tab it switches to the detail tab; on the detail tab it
        // leaves the screen, as the toolbar's up button does.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentItem =
                    requireView().findViewById<ViewPager>(R.id.todoDetail_viewPager).currentItem
                if (currentItem == 1) {
                    requireView().findViewById<ViewPager>(R.id.todoDetail_viewPager).currentItem =
                        0
                } else {
                    findNavController().popBackStackSafe()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun layoutLoader() {
        // Must run first: the button visibility in setupView reads the list and index set here,
        // and the pages get their ids before the pager attaches them.
        prepareTodoDetailData()
        setupView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> findNavController().popBackStackSafe()
        }
        return super.onOptionsItemSelected(item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reads only a result with request code 153, result code 152 and a non-null Intent; its
        // note list goes to the detail page.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            data.extras?.apply {
                val notes = (getSerializable(ViewAllNoteActivity.SHOW_ALL_NOTE) as ArrayList<Note>?)
                notes?.let { (mFragment[FRAGMENT_DETAIL] as TodoDetailFragment).updateNewNotes(it) }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.todoNextTask -> nextTask()
            R.id.todoPreviousTask -> previousTask()
        }
    }

    private val onTabChange: ViewPager.SimpleOnPageChangeListener = object :
        ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Kept so setCurrentDetail knows which page to reload and setupView restores the same
            // tab.
            mCurrentTabSelected = position
        }
    }

    private fun prepareTodoDetailData() {
        val bundle = arguments
        val todoList: List<Todo>?
        if (bundle != null) {
            mTodoDetailId = bundle.getInt(TODO_DETAIL_ID, NO_POSITION)
            mTodoTypeCall = bundle.getString(TODO_DETAIL_TYPE_CALL, "")
            mScreenType =
                bundle.getSerializable(TODO_DETAIL_SCREEN_TYPE) as TodoStatus?
            mTodoIncomingCall = bundle.getInt(TODO_DETAIL_INCOMING_CALL, NO_POSITION)
            todoList = bundle.getSerializable(TODO_LIST) as List<Todo>?
            todoList?.apply { calculateIndexOfList(this) }
            mTodoList = todoList
        }
        // Runs even without arguments, passing the default NO_POSITION ids to both pages without
        // loading.
        setCurrentDetail(false)
    }

    private fun loadLabelOfTitle() {
        (mActivity as MainActivity).apply {
            getBottomBar().visibility = View.GONE
            supportActionBar?.title = mTodoTypeCall
        }
    }

    private fun setCurrentDetail(reload: Boolean) {
        (mFragment[FRAGMENT_DETAIL] as TodoDetailFragment).apply {
            setTodoDetailIncomingCallId(mTodoIncomingCall)
            setTodoDetailId(mTodoDetailId)
            setScreenType(mScreenType)
            // Only the page on screen reloads now; the other page just receives the new ids.
            if (reload && mCurrentTabSelected == FRAGMENT_DETAIL) {
                loadTodoDetail()
            }
        }
        (mFragment[FRAGMENT_HISTORY] as TodoHistoryFragment).apply {
            setTodoDetailIncomingCallId(mTodoIncomingCall)
            setTodoDetailId(mTodoDetailId)
            if (reload && mCurrentTabSelected == FRAGMENT_HISTORY) {
                loadTodoHistory()
            }
        }


    }

    private fun setupView() {
        mBinding?.setOnClick(this)
        val adapter = ViewPagerAdapter(childFragmentManager)

        adapter.addFragment(mFragment[FRAGMENT_DETAIL])
        adapter.addFragment(mFragment[FRAGMENT_HISTORY])
        with(requireView().findViewById<ViewPager>(R.id.todoDetail_viewPager)) {
            this.adapter = adapter
            currentItem = mCurrentTabSelected
            // A limit equal to the page count, 2, keeps both pages alive while the user swipes.
            offscreenPageLimit = adapter.count
            addOnPageChangeListener(onTabChange)
        }

        with(requireView().findViewById<ViewPagerIndicator>(R.id.todoDetail_indicator)) {
            setupWithViewPager(requireView().findViewById(R.id.todoDetail_viewPager))
            setPageCount(adapter.count)
            setSelectedIndex(0)
        }

        showHideButton()
    }

    private fun nextTask() {
        if (!mCanNext) return
        mCanNext = false
        // Re-enable the button after a short delay to ignore rapid repeated taps
        lifecycleScope.launch {
            delay(200)
            mCanNext = true
        }
        if ((mTodoList?.size ?: 0) > mCurrentTaskIndex && mCurrentTaskIndex != NO_POSITION) {
            // Order matters: the fields copied by getTodoDetailByIndex feed both the title and
            // setCurrentDetail.
            mCurrentTaskIndex++
            getTodoDetailByIndex()
            loadLabelOfTitle()
            setCurrentDetail(true)
            showHideButton()
        }
    }

    private fun previousTask() {
        if (!mCanBack) return
        mCanBack = false
        // Re-enable the button after a short delay to ignore rapid repeated taps
        lifecycleScope.launch {
            delay(200)
            mCanBack = true
        }
        // Backward stepping stops at index 0, and an unknown start position blocks it too.
        if (mCurrentTaskIndex > 0 && mCurrentTaskIndex != NO_POSITION) {
            mCurrentTaskIndex--
            getTodoDetailByIndex()
            loadLabelOfTitle()
            setCurrentDetail(true)
            showHideButton()
        }
    }

    private fun showHideButton() {
        // A null or single-item list hides both buttons, since there is nothing to step to.
        if ((mTodoList ?: emptyList<Todo>()).size <= 1) {
            with(requireView().findViewById<AppCompatTextView>(R.id.todoPreviousTask)) {
                visibility = View.GONE
            }
            with(requireView().findViewById<AppCompatTextView>(R.id.todoNextTask)) {
                visibility = View.GONE
            }
            return
        }

        with(requireView().findViewById<AppCompatTextView>(R.id.todoPreviousTask)) {
            visibility = View.VISIBLE
        }
        with(requireView().findViewById<AppCompatTextView>(R.id.todoNextTask)) {
            visibility = View.VISIBLE
        }

        when {
            mCurrentTaskIndex <= 0 -> {
                with(requireView().findViewById<AppCompatTextView>(R.id.todoPreviousTask)) {
                    visibility = View.GONE
                }

                with(requireView().findViewById<AppCompatTextView>(R.id.todoNextTask)) {
                    visibility = View.VISIBLE
                }
            }
            // The non-null assertion holds because a null list already returned at the size check.
            mCurrentTaskIndex>=mTodoList!!.size-1 -> {
                with(requireView().findViewById<AppCompatTextView>(R.id.todoPreviousTask)) {
                    visibility = View.VISIBLE
                }

                with(requireView().findViewById<AppCompatTextView>(R.id.todoNextTask)) {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun getTodoDetailByIndex() {
        if (mCurrentTaskIndex == NO_POSITION || (mTodoList != null && mTodoList!!.isEmpty()) || mCurrentTaskIndex < 0 && mCurrentTaskIndex >= mTodoList!!.size) {
            return
        }
        mTodoList?.let {
            it[mCurrentTaskIndex].apply {
                mTodoDetailId = id
                mTodoTypeCall = typeCall
                mTodoIncomingCall = incomingCallId
            }
        }
    }

    private fun calculateIndexOfList(todos: List<Todo>?) {
        var index = NO_POSITION
        try {
            todos?.forEachIndexed { i: Int, todo: Todo ->
                if (index == NO_POSITION && todo.id == mTodoDetailId) {
                    index = i
                }
            }
        } catch (e: Exception) {

        }
        mCurrentTaskIndex = index
    }
}
