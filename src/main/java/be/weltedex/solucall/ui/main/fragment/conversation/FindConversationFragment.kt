/*
 * Lets the user search employees and pick one for a conversation. Each non-empty search text calls
 * the activity-shared view model's findConversation, and the observer shows the users from a
 * successful response in the adapter. An item click posts the chosen employee back through the
 * same view model, clears the search result and pops this screen off the back stack. Posting null
 * to mFindEmployeesResponse is how the fragment resets the search, so the observer must skip null.
 */
package be.weltedex.solucall.ui.main.fragment.conversation

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import be.weltedex.solucall.R
import be.weltedex.solucall.databinding.FragmentConversationFindBinding
import be.weltedex.solucall.service.model.base.RequestStatus
import be.weltedex.solucall.service.viewModel.ConversationListViewModel
import be.weltedex.solucall.ui.base.BaseFragment
import be.weltedex.solucall.ui.main.adapter.ConversationFindEmployeesAdapter
import be.weltedex.solucall.widget.editText.searchEditText.OnSearchTextChangeListener
import be.weltedex.solucall.widget.editText.searchEditText.SearchEditTextView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FindConversationFragment : BaseFragment<FragmentConversationFindBinding>(),
        OnSearchTextChangeListener, OnItemClickListener {

    /**
     * Scoped to the host activity rather than this fragment, so the selection and search state
     * outlive this screen and the receiving fragment reads the same instance.
     */
    private val mConversationViewModel: ConversationListViewModel by sharedViewModel()

    private val mConversationEmployeesAdapter = ConversationFindEmployeesAdapter()

    override fun getLayout(): Int {
        return R.layout.fragment_conversation_find
    }

    override fun layoutLoader() {
        setupView()
        showSoftKeyboard()
        registerObserverChange()
    }

    private fun showSoftKeyboard() {
        KeyboardUtils.showSoftInput()
    }

    override fun onDestroy() {
        // The shared LiveData keeps its last value and would replay it to the next observer, so
        // the result is cleared before this fragment goes away.
        mConversationViewModel.mFindEmployeesResponse.postValue(null)
        super.onDestroy()
    }

    private fun setupView() {
        mBinding?.employeesData = mConversationViewModel.mFindEmployeesResponse
        requireView().findViewById<SearchEditTextView>(R.id.conversation_edt_search).setOnSearchTextChangeListener(this)
        mConversationEmployeesAdapter.setOnItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.conversation_rv_employees).adapter =
            mConversationEmployeesAdapter
    }

    private fun registerObserverChange() {
        // Observes with the fragment as owner. Null means the search was reset, and any status
        // other than the three handled here changes nothing on screen.
        mConversationViewModel.mFindEmployeesResponse.observe(this) {
            if (it == null)
                return@observe
            when (it.status) {
                RequestStatus.SUCCESS -> {
                    it.data?.run {
                        // A null data or null users list leaves the adapter as it is, while an
                        // empty list clears it.
                        mConversationEmployeesAdapter.setNewInstance(this.users?.toMutableList())
                    }
                }

                RequestStatus.ERROR -> {
                    showMessageDialog(it.requestMessage)
                }
                RequestStatus.TOKEN_EXPIRED -> {
                    isExpiredToken(it)
                }
                else -> {
                }
            }
        }
    }

    override fun onTextChanged(text: String) {
        // A cleared field resets the result and empties the list instead of sending a search for
        // an empty string.
        if (!text.isNullOrEmpty())
            mConversationViewModel.findConversation(text)
        else {
            mConversationViewModel.mFindEmployeesResponse.postValue(null)
            mConversationEmployeesAdapter.setNewInstance(ArrayList())
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Read from the adapter field rather than the callback's generic adapter, so the item
        // keeps its concrete type.
        val instance = mConversationEmployeesAdapter.getItem(position)
        if (view.id == R.id.forwardTo_root) {
            view.findViewById<View>(R.id.forwardTo_img_selected).visibility = View.VISIBLE
        }

        // Post user selected to receiver fragment
        mConversationViewModel.mSelectedEmployeesConversation.postValue(instance)
        // The result is cleared before leaving, so reopening the search does not show the previous
        // list.
        mConversationViewModel.mFindEmployeesResponse.postValue(null)

        // Back to receiver fragment
        findNavController().popBackStack()
    }
}
